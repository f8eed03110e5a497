/*
 * Callback receiving an RcDialog and the position of the changed item.
 */
package ui.callback;

import dialog.RcDialog;

public interface ItemChangeListener {

    void onItemChanged(RcDialog dialog, int position);

}
