/*
 * Callback that receives one selected value of type T.
 */
package app.item;

public interface ItemSelectListener<T> {
    void onItemSelect(T value);
}
