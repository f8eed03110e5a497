// Stands for androidx.palette.graphics.Palette (not served) under the renamed package the callers import: colour swatches of a bitmap.
package n3;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike androidx Palette, which merges colours by median cut and gives each swatch the average of
 * the colours it merged, this stub keeps the 16 most common 5-bit buckets as they are, each
 * coloured by its bucket's midpoint, and applies no default filter, so near-black and near-white
 * swatches can win.
 */
public final class Palette {
    private static final int RESIZE_AREA = 112 * 112;
    private static final int MAX_COLORS = 16;

    private final List<Swatch> swatches;
    private final Swatch dominant;

    private Palette(List<Swatch> swatches) {
        this.swatches = swatches;
        Swatch best = null;
        for (Swatch s : swatches) {
            if (best == null || s.population > best.population) {
                best = s;
            }
        }
        this.dominant = best;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    /** The most common colour (getDominantSwatch), or null for an empty bitmap. */
    public Swatch f() {
        return dominant;
    }

    /** The swatch scoring best for target by saturation, lightness and population, or null when none fits its ranges. */
    public Swatch getSwatchForTarget(Target target) {
        Swatch best = null;
        float bestScore = 0;
        int maxPopulation = dominant != null ? dominant.population : 1;
        // The stub scores every swatch on each call, while androidx Palette picks one swatch per
        // target during generate and does not give the same swatch to two exclusive targets.
        for (Swatch s : swatches) {
            float[] hsl = s.getHsl();
            if (hsl[1] < target.minSaturation || hsl[1] > target.maxSaturation
                    || hsl[2] < target.minLightness || hsl[2] > target.maxLightness) {
                continue;
            }
            float score = Target.WEIGHT_SATURATION * (1 - Math.abs(hsl[1] - target.targetSaturation))
                    + Target.WEIGHT_LUMA * (1 - Math.abs(hsl[2] - target.targetLightness))
                    + Target.WEIGHT_POPULATION * (s.population / (float) maxPopulation);
            if (best == null || score > bestScore) {
                best = s;
                bestScore = score;
            }
        }
        return best;
    }

    public static final class Builder {
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** Scales the bitmap down to about 112x112, counts its colours at 5 bits a channel and keeps the 16 most common. */
        public Palette generate() {
            Bitmap scaled = bitmap;
            int area = bitmap.getWidth() * bitmap.getHeight();
            if (area > RESIZE_AREA) {
                double scale = Math.sqrt(RESIZE_AREA / (double) area);
                scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) Math.ceil(bitmap.getWidth() * scale)),
                        Math.max(1, (int) Math.ceil(bitmap.getHeight() * scale)), false);
            }
            int w = scaled.getWidth();
            int h = scaled.getHeight();
            int[] pixels = new int[w * h];
            scaled.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<Integer, int[]> counts = new HashMap<>();
            for (int p : pixels) {
                if (Color.alpha(p) < 128) {
                    continue;
                }
                int key = (Color.red(p) >> 3) << 10 | (Color.green(p) >> 3) << 5 | (Color.blue(p) >> 3);
                int[] c = counts.get(key);
                if (c == null) {
                    counts.put(key, new int[]{1});
                } else {
                    c[0]++;
                }
            }
            List<Swatch> swatches = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : counts.entrySet()) {
                int key = e.getKey();
                int r = ((key >> 10) & 0x1f) << 3 | 4;
                int g = ((key >> 5) & 0x1f) << 3 | 4;
                int b = (key & 0x1f) << 3 | 4;
                swatches.add(new Swatch(Color.rgb(r, g, b), e.getValue()[0]));
            }
            Collections.sort(swatches, (a, b) -> Integer.compare(b.population, a.population));
            return new Palette(new ArrayList<>(swatches.subList(0, Math.min(MAX_COLORS, swatches.size()))));
        }
    }

    public static final class Swatch {
        private final int rgb;
        private final int population;

        Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        /** Hue (0-360), saturation and lightness (0-1); a new array each call. */
        public float[] getHsl() {
            float[] hsl = new float[3];
            ColorUtils.colorToHSL(rgb, hsl);
            return hsl;
        }

        /** The colour (getRgb). */
        public int e() {
            return rgb;
        }
    }
}
