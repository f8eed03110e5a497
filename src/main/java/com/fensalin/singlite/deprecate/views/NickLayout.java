/*
 * Wraps an inflated nick layout whose nickText view, a UserNickTextView, gets its text, colour,
 * size and typeface from these methods. The binding is made in the constructor, and every method
 * reaches nickText through null checks on the binding and the view, doing nothing when either is
 * missing. applyStyle$default replaces masked arguments with zero before calling applyStyle, where
 * a size of zero or less and a colour of zero leave that property unchanged.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import app.databinding.NickLayoutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NickLayout extends ConstraintLayout {
    public static final NickLayout.Companion Companion = new NickLayout.Companion(null);
    public static final int FIXED_LINES = 8;
    /**
     * Read once at construction; used for non-VIP users when nickText reports no default colour.
     */
    private final int defaultTextColor;
    private NickLayoutBinding binding;

    public final void setNickText(CharSequence nickText) {
        NickLayoutBinding currentBinding = this.binding;
        TextView nickView;
        if (currentBinding != null) {
            nickView = currentBinding.nickText;
        } else {
            nickView = null;
        }

        if (nickView != null) {
            nickView.setText(nickText);
        }
    }

    /**
     * VIP users get red, and other users get nickText's own default colour, or defaultTextColor
     * when that is 0; userInfo is read directly, so it must not be null.
     */
    private final void setUserTextView(UserInfo2 userInfo) {
        NickLayoutBinding currentBinding = this.binding;
        TextView nickView;
        if (currentBinding != null) {
            nickView = currentBinding.nickText;
        } else {
            nickView = null;
        }

        if (nickView != null) {
            nickView.setText(userInfo.nick);
        }

        if (userInfo.isVipUser()) {
            currentBinding = this.binding;
            if (currentBinding != null) {
                TextView vipView = currentBinding.nickText;
                if (vipView != null) {
                    vipView.setTextColor(App.getApp().getResources().getColor(R.color.red));
                }
            }
        } else {
            currentBinding = this.binding;
            UserNickTextView userNickView;
            int defaultColor;
            if (currentBinding != null && (userNickView = currentBinding.nickText) != null) {
                defaultColor = userNickView.getDefaultColor();
            } else {
                defaultColor = 0;
            }

            // 0 counts as "no colour", so a fully transparent default also falls back to
            // defaultTextColor.
            if (defaultColor != 0) {
                currentBinding = this.binding;
                if (currentBinding != null) {
                    TextView colorView = currentBinding.nickText;
                    if (colorView != null) {
                        colorView.setTextColor(defaultColor);
                    }
                }
            } else {
                currentBinding = this.binding;
                if (currentBinding != null) {
                    TextView colorView = currentBinding.nickText;
                    if (colorView != null) {
                        colorView.setTextColor(this.defaultTextColor);
                    }
                }
            }
        }
    }

    public final void setNickStyle(float textSizeSp, int textColor) {
        // Mask 4 forces font to 0, the normal typeface style, so this call also resets bold or
        // italic while it applies size and colour.
        applyStyle$default(this, textSizeSp, textColor, 0, 4, null);
    }

    // mask 中置位的参数取默认值
    public static void applyStyle$default(NickLayout layout, float textSizeSp, int textColor, int font, int mask, Object unused) {
        // Bit 1 is size, bit 2 colour and bit 4 font; mask 6, for example, keeps the size and
        // zeroes both colour and font. The last argument is never read.
        if ((mask & 1) != 0) {
            textSizeSp = 0.0F;
        }

        if ((mask & 2) != 0) {
            textColor = 0;
        }

        if ((mask & 4) != 0) {
            font = 0;
        }

        layout.applyStyle(textSizeSp, textColor, font);
    }

    public final void applyStyle(float textSizeSp, int textColor, int font) {
        // A size of 0 or less leaves the size unchanged.
        if (textSizeSp > 0.0F) {
            NickLayoutBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView sizeView = currentBinding.nickText;
                if (sizeView != null) {
                    sizeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                }
            }
        }

        // A colour of zero is skipped, so transparent black cannot be set through this method.
        if (textColor != 0) {
            NickLayoutBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView colorView = currentBinding.nickText;
                if (colorView != null) {
                    colorView.setTextColor(textColor);
                }
            }
        }

        NickLayoutBinding currentBinding = this.binding;
        if (currentBinding != null) {
            UserNickTextView fontView = currentBinding.nickText;
            if (fontView != null) {
                // The style is applied every time, even 0, and keeps the current typeface family.
                fontView.setTypeface(fontView.getTypeface(), font);
            }
        }
    }

    public final void setNickTextWithFlag(CharSequence nickText, boolean flag) {
        NickLayoutBinding currentBinding = this.binding;
        if (currentBinding != null) {
            UserNickTextView nickView = currentBinding.nickText;
            if (nickView != null) {
                // Passes both arguments to the view's own two-argument setNickText, which decides
                // what the flag does.
                nickView.setNickText(nickText, flag);
            }
        }
    }

    public NickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is read before inflating; inflate with attachToRoot true makes the nick
        // layout a child of this view.
        this.defaultTextColor = this.getContext().getResources().getColor(R.color.font_black);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.binding = NickLayoutBinding.inflate(inflater, this, true);
    }

    // mask 第 2 位置位时 attrs 取默认值 null
    public NickLayout(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Holds no members; the static Companion field is its single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
