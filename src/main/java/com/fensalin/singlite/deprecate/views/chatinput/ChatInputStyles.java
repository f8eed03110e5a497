/*
 * Supplies the chat input's look from an integer style code through one shared styler instance:
 * text size, colors and hint for the edit field, a rounded tinted background, and the bar's
 * background color. The chat panel layout calls these once while it builds its views.
 */
package com.fensalin.singlite.deprecate.views.chatinput;

import android.util.TypedValue;
import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.emoji.EmojiEditText;

import app.ext.CommonExtensionsKt;

import app.util.BackgroundBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatInputStyles {

    /**
     * Single shared instance; the null marker argument only routes to the private no-argument
     * constructor.
     */
    public static final ChatInputStyler styler = new ChatInputStyler(null);

    public static final class ChatInputStyler {
        public ChatInputStyler(DefaultConstructorMarker marker) {
            this();
        }

        public final void styleEditText(EmojiEditText editText, int style) {
            // Sizes are set in pixels converted from dp. Style 0 gives 16 dp, style 3 gives 15 dp,
            // and any other code, such as 1 or 4, gives 14 dp.
            switch (style) {
                case 0:
                    if (editText != null) editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonExtensionsKt.dpToPxFloat(16));
                    break;
                case 3:
                    if (editText != null) editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonExtensionsKt.dpToPxFloat(15));
                    break;
                default:
                    if (editText != null) editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonExtensionsKt.dpToPxFloat(14));
                    break;
            }
            if (editText != null) editText.setHintTextColor(CommonExtensionsKt.colorOf(R.color.color_8E8593));
            if (editText != null) editText.setTextColor(CommonExtensionsKt.colorOf(R.color.font_black));
            if (editText != null) editText.setHint(CommonExtensionsKt.getStringRes(R.string.im_send_msg));
        }

        public final void styleBackground(View view, int style) {
            BackgroundBuilder.Companion.forView(view)
                    .withColor(CommonExtensionsKt.colorOf(R.color.color_9E90A5_10), CommonExtensionsKt.dpToPxFloat((20)));
        }

        /**
         * Styles 3 and 4 give an opaque white bar; every other code leaves the bar transparent.
         */
        public final int getBackgroundColor(int style) {
            switch (style) {
                case 3:
                case 4:
                    return CommonExtensionsKt.colorOf(R.color.pure_white);
                default:
                    return CommonExtensionsKt.colorOf(R.color.transparent);
            }
        }

        private ChatInputStyler() {
        }

    }

}
