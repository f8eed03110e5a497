/*
 * Applies flavor-dependent styling to views and circular progress bars through the single Styler
 * instance. Flavor 1 gets a white background, a thicker progress stroke with black text, and black
 * as its mode color. Every other flavor leaves views and bars untouched and maps to white.
 */
package app.util;

import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.ui.CircularProgressBar;

import static app.ext.CommonExtensionsKt.colorOf;
import static app.ext.CommonExtensionsKt.dpToPx;
import static app.ext.CommonExtensionsKt.dpToPxFloat;

public final class ThemeHelper {
    public static final Styler styler = new Styler();


    public final static class Styler{
        private Styler(){
            super();
        }

        public final int getColorForMode(int flavor){
            // Only flavor 1 maps to black; 0, 2 or any other value returns white.
            return flavor == 1 ? colorOf(R.color.pure_black) : colorOf(R.color.pure_white);
        }

        public final void applyViewStyle(final int flavor, final View view){
            switch (flavor){
                case 1: {
                    // The 15dp value is converted to float pixels before it is passed along with
                    // the white color.
                    BackgroundBuilder.companion.forView(view)
                            .withColor(colorOf(R.color.pure_white), dpToPxFloat(15));
                    break;
                }

                default:break;
            }
        }

        public final void applyProgressStyle(final int flavor, final CircularProgressBar bar){
            switch (flavor){
                case 1: {
                    // The 7dp stroke is converted to whole pixels.
                    bar.setStrokeWidth(dpToPx(7));
                    bar.setSecondCircleColor(R.color.color_8E8593_20);
                    bar.setFontColor(colorOf(R.color.pure_black));
                    bar.applyFont();
                    break;
                }

                default:break;
            }
        }
    }
}
