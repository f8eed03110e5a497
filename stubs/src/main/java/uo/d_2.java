// Stands for Universal Image Loader's ImageScaleType (shrunk name); each constant carries the real one.
package uo;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum d_2 {
    NONE(ImageScaleType.NONE),
    NONE_SAFE(ImageScaleType.NONE_SAFE),
    IN_SAMPLE_POWER_OF_2(ImageScaleType.IN_SAMPLE_POWER_OF_2),
    IN_SAMPLE_INT(ImageScaleType.IN_SAMPLE_INT),
    EXACTLY(ImageScaleType.EXACTLY),
    EXACTLY_STRETCHED(ImageScaleType.EXACTLY_STRETCHED);

    public final ImageScaleType real;

    d_2(ImageScaleType real) {
        this.real = real;
    }
}
