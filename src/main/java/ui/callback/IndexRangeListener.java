/*
 * Single-method callback reporting the first and last index of a range.
 */
package ui.callback;

public interface IndexRangeListener {

    void onRangeChanged(int firstIndex, int lastIndex);

}
