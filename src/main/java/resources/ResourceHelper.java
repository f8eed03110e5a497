package resources;

import android.content.Context;

import com.fensalin.singlite.App;

/**
 * Looks up the app's resources by name.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    /**
     * The drawable named prefix + id, for example "emoji_3". 0 when there is none, so a later
     * getDrawable(0) throws Resources.NotFoundException.
     */
    public static int getDrawableId(String prefix, int id) {
        Context context = App.getContext();
        return context.getResources().getIdentifier(prefix + id, "drawable", context.getPackageName());
    }
}
