/*
 * Single-method interface whose build call produces a result of type T.
 */
package app.util.builder;

@FunctionalInterface
public interface ResultBuilder<T> {

  T build();
}
