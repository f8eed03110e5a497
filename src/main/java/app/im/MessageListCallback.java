/*
 * Hands back a loaded list of MediaBean messages in a single call.
 */
package app.im;

import java.util.List;

import app.data2.MediaBean;

public interface MessageListCallback {
    public void onListLoaded(List<MediaBean> messageList);
}
