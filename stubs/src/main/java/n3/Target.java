// Stands for androidx.palette.graphics.Target (not served) under the renamed package the callers import: a swatch goal by saturation and lightness.
package n3;

public class Target {
    public static final Target DARK_VIBRANT = new Target(0.35f, 1f, 1f, 0f, 0.26f, 0.45f);

    /** Palette's weights for saturation, lightness and population in a swatch's score. */
    static final float WEIGHT_SATURATION = 0.24f;
    static final float WEIGHT_LUMA = 0.52f;
    static final float WEIGHT_POPULATION = 0.24f;

    final float minSaturation;
    final float targetSaturation;
    final float maxSaturation;
    final float minLightness;
    final float targetLightness;
    final float maxLightness;

    private Target(float minS, float targetS, float maxS, float minL, float targetL, float maxL) {
        minSaturation = minS;
        targetSaturation = targetS;
        maxSaturation = maxS;
        minLightness = minL;
        targetLightness = targetL;
        maxLightness = maxL;
    }

    protected Target(Target from) {
        this(from.minSaturation, from.targetSaturation, from.maxSaturation, from.minLightness, from.targetLightness, from.maxLightness);
    }
}
