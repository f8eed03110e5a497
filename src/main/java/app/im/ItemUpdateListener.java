/*
 * Notified when the MediaBean at a list position is updated, with one further int argument.
 */
package app.im;

import app.data2.MediaBean;

public interface ItemUpdateListener {
    void onItemUpdated(int position, MediaBean msgItem, int i);
}
