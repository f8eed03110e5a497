/*
 * Mutable photo entry with a URI, width, height and selected flag; one constructor sets only the
 * URI, the other only the flag.
 */
package publish;

import android.net.Uri;

public final class PhotoItem {
    private int width;
    private int height;
    private boolean isSelected;
    private Uri uri;

    public final int getHeight() {
        return height;
    }

    public final Uri getUri() {
        return uri;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean isSelected() {
        // Has no setter, so the flag is fixed by the boolean constructor, and the Uri constructor
        // leaves it false.
        return isSelected;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public PhotoItem(Uri uri) {
        this.uri = uri;
    }

    public PhotoItem(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
