package mk.ebar.management;

/**
 * The app's data-binding variable ids, as the generated bindings' setVariable numbers read them
 * (7 the row's item, 14 the screen's presenter, 9 the row layouts' extra LiveData flag).
 */
public class BR {
    public static final int _all = 0;
    public static final int loading = 9;
    public static final int presenter = 14;
    public static final int reorder = 9;
}
