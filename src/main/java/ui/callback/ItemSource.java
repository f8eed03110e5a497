/*
 * Item data by position: count, size, label, and a boxed Boolean selection that may be null.
 */
package ui.callback;

public interface ItemSource {

    int getCount();

    int getSize();

    CharSequence getItemLabel(int position);

    Boolean isItemSelected(int position);

}
