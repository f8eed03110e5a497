/*
 * Connects a FragmentActivity's LoaderManager to AlbumMediaLoader and relays the results to a
 * MediaLoaderListener. init must run first: it holds the activity weakly, fetches its
 * LoaderManager and sets the listener. load then packs the album and capture flag into a Bundle
 * and restarts loader 2, and onCreateLoader reads that Bundle back to build the query. Results and
 * resets reach the listener only while the activity is still referenced.
 */
package app.media.picker;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.fensalin.singlite.deprecate.mediapicker.photopicker.entity.Album;

import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

public class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    private WeakReference<Context> contextRef;
    private LoaderManager loaderManager;
    private MediaLoaderListener callbacks;
    // 加载器的ID
    private int loaderId = 2;

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (contextRef.get() == null) {
            return;
        }
        callbacks.onMediaReset();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        // These keys must match those written in load; a missing album produces no loader.
        Album album = bundle.getParcelable("args_album");
        if (album == null) {
            return null;
        }
        return AlbumMediaLoader.create(context, album, bundle.getBoolean("args_enable_capture", false));
    }

    public void load(Album album, boolean enableCapture) {
        // args_album列表中当前专辑类型（全部/图片/视频）、args_enable_capture是否可展示相机
        Bundle bundle = new Bundle();
        // 加载当前选中专辑
        bundle.putParcelable("args_album", album);
        // 是否能够加载相机
        bundle.putBoolean("args_enable_capture", enableCapture);
        // 开启数据库查询，查询当前专辑下的所有图片、视频
        loaderManager.restartLoader(loaderId, bundle, this);
    }

    public void init(FragmentActivity fragmentActivity, MediaLoaderListener mediaLoaderListener) {
        contextRef = new WeakReference<>(fragmentActivity);
        loaderManager = fragmentActivity.getSupportLoaderManager();
        callbacks = mediaLoaderListener;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (contextRef.get() == null) {
            return;
        }
        callbacks.onMediaLoaded(cursor);
    }

    public interface MediaLoaderListener {
        void onMediaReset();

        void onMediaLoaded(Cursor cursor);
    }

}
