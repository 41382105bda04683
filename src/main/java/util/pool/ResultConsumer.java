package util.pool;

/** Receives one result; FontFetcher keeps these per pending request and calls each once. */
public interface ResultConsumer<T> {
    void accept(T value);
}
