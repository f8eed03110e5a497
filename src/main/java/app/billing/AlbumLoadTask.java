/*
 * Reads an album's stored media files from the local user-album table on whichever thread runs
 * this task, and posts the outcome as event 105 with the album id in payloadG.
 */
package app.billing;

import com.fensalin.singlite.App;

import app.db.UserAlbumDao;
import app.eventbus.EventDispatcher;
import app.eventbus.EventDispatcher.Event;
import app.model.MediaFile;

import java.util.ArrayList;

public class AlbumLoadTask implements Runnable {
    private int albumId;
    private Event loadMessage;

    public AlbumLoadTask(int albumId) {
        this.albumId = albumId;
        this.loadMessage = new Event(105);
        this.loadMessage.payloadG = this.albumId;
    }

    @Override
    public void run() {
        // ignoreResult is cleared first and set only when the query returns a list, so a null
        // result still posts the event, flagged false and without files.
        this.loadMessage.ignoreResult = false;
        ArrayList<MediaFile> files = UserAlbumDao.getInstance(App.getInstance())
                .listByUid(this.albumId);
        if (files != null) {
            this.loadMessage.ignoreResult = true;
            this.loadMessage.payloadI = files;
        }
        EventDispatcher.getInstance().post(this.loadMessage);
    }
}
