/*
 * Turns each MediaFile in a list into a detail page fragment for a pager, built from the file's
 * path and thumbnail path. The state adapter destroys pages that are off screen and calls getItem
 * again when they come back.
 */
package app.album;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fensalin.singlite.function.mine.album.old.AlbumDetailFragment;

import java.util.ArrayList;

import app.model.MediaFile;

public class AlbumPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<MediaFile> albums;

    public AlbumPagerAdapter(FragmentManager fm, ArrayList<MediaFile> items) {
        super(fm);
        this.albums = items;
    }

    @Override
    public int getCount() {
        // Reads the list's size at call time, so changes to the caller's list show once the pager
        // is notified.
        return albums.size();
    }

    @Override
    public Fragment getItem(int position) {
        MediaFile item = albums.get(position);
        return AlbumDetailFragment.newInstance(item.filePath, item.thumbPath);
    }
}
