/*
 * Holds picker configuration in one process-wide instance, created lazily by the holder class.
 * newInstance does not create an object; it resets and returns that same instance, so any earlier
 * reference sees the new values. Callers set the public fields after newInstance, and the
 * selectable checks combine multiSelect with allowedTypes.
 */
package app.picker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import app.image.api.Compressor;
import app.image.api.ImageLoaderMarker;

import java.util.List;
import java.util.Set;

public final class PickerOptions {
    public String cacheKey;
    public List<Object> extraItems;
    public int requestCode;
    public Drawable placeholder;
    public Set<MediaType> allowedTypes;
    public Bundle extras;
    public boolean cameraEnabled;
    public boolean multiSelect;
    public boolean previewEnabled;
    public boolean enabled;
    public boolean cropEnabled;
    public int minSelection;
    public int initialIndex;
    public int maxSelection;
    public String title;
    public boolean showDivider;
    public boolean hasTitle;
    public int width;
    public int height;
    public float viewportRatio;
    public boolean compressEnabled;
    public int maxWidth;
    public int maxHeight;
    public int gridColumns;
    public float thumbnailScale;
    public Compressor compressor;
    public int themeRes;

    public static PickerOptions newInstance() {
        PickerOptions opts = getInstance();
        opts.reset();
        return opts;
    }

    /**
     * Returns the shared instance without resetting it, keeping whatever fields the last caller
     * set.
     */
    public static PickerOptions getInstance() {
        return _Singleton.instance;
    }

    private void reset() {
        this.requestCode = 0;
        this.placeholder = null;
        this.allowedTypes = null;
        this.cacheKey = null;
        this.extras = null;
        this.cameraEnabled = true;
        this.multiSelect = true;
        this.cropEnabled = false;
        this.minSelection = 1;
        this.initialIndex = 0;
        this.maxSelection = 0;
        this.title = null;
        this.extraItems = null;
        this.showDivider = false;
        this.hasTitle = false;
        this.themeRes = 0;
        this.viewportRatio = -1f;
        this.width = 250;
        this.height = 250;
        this.maxWidth = 720;
        this.maxHeight = 720;
        this.compressEnabled = false;
        this.gridColumns = 3;
        this.thumbnailScale = 0.8f;
        // A new compressor object is created on each reset, while the options object itself is
        // reused.
        this.compressor = new ImageLoaderMarker();
        this.enabled = true;
        this.previewEnabled = false;
    }

    public boolean isImageSelectable() {
        // Requires allowedTypes to equal the image set exactly; a subset or null gives false,
        // unlike the video and audio checks.
        return multiSelect && MediaType.imageTypes().equals(allowedTypes);
    }

    public boolean isVideoSelectable() {
        // Any subset of the video types passes, while a null allowedTypes gives false.
        return multiSelect && allowedTypes != null && MediaType.videoTypes().containsAll(allowedTypes);
    }

    public boolean isAudioSelectable() {
        return multiSelect && allowedTypes != null && MediaType.audioTypes().containsAll(allowedTypes);
    }

    private PickerOptions() {}

    private static final class _Singleton {
        private static final PickerOptions instance = new PickerOptions();
    }
}
