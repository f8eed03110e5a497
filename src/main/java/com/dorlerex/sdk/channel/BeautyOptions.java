package com.dorlerex.sdk.channel;

/**
 * Holds beautification parameters. No field is range-checked here.
 */
public class BeautyOptions {

    /**
     * The contrast level, used with <code>lighteningContrast</code>.
     */

    public static final int CONTRAST_LOW = 0;
    /**
     * The contrast level, used with <code>lighteningContrast</code>.
     */

    public static final int CONTRAST_NORMAL = 1;
    /**
     * The contrast level, used with <code>lighteningContrast</code>.
     */

    public static final int CONTRAST_HIGH = 2;

    /**
     * The contrast level.
     */
    public int lighteningContrast;
    /**
     * The brightness level.
     */

    public float lightening;
    /**
     * The smoothness level.
     */

    public float smoothness;
    /**
     * The redness level.
     */

    public float redness;
    /**
     * The sharpness level.
     */

    public float sharpness;

    /**
     * contrast is meant to be one of the CONTRAST_ constants. It is stored unchecked.
     */
    public BeautyOptions(int contrast, float lightening, float smoothness,
                         float redness, float sharpness) {
        this.lighteningContrast = contrast;
        this.lightening = lightening;
        this.smoothness = smoothness;
        this.redness = redness;
        this.sharpness = sharpness;
    }

    /**
     * Default preset: normal contrast, with the float levels given below.
     */
    public BeautyOptions() {
        this.lighteningContrast = CONTRAST_NORMAL;
        this.lightening = 0.6f;
        this.smoothness = 0.5f;
        this.redness = 0.1f;
        this.sharpness = 0.3f;
    }
}
