/*
 * Row of up to three medal icons plus a fourth icon, filled from an array of medal ids. setMedals
 * is the main entry: it sets the click handler from the clickable flag, then either shows a gray
 * placeholder badge when there are no ids or loads the image URL for each of the first three ids,
 * hiding slots with no id. Its boolean decides whether the fourth icon is shown. setMedalStr and
 * setMedalsForTest take the ids as a string parsed by Medal.Companion.parseIntArray, and
 * setMedalsForTest sets the clickable flag before calling setMedals, which reads it.
 */
package com.fensalin.singlite.function.user.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.MedalsIconBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.user.medal.ui.MedalHomeActivity;
import com.fensalin.singlite.function.user.model.Medal;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import app.image2.ImageLoader;
import app.image2.ImageRequest;

import app.image.ImageOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MedalsIconView extends LinearLayout {
    /**
     * Read only by setMedals; when true, tapping the row opens MedalHomeActivity.
     */
    private boolean clickable;
    private MedalsIconBinding binding;
    private int style = 2;

    public MedalsIconView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask means the attribute set was not supplied, so null is passed instead.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public final void setStyle(int i) {
        // Styles 0 and 1 give a rounded background with 8.5 dp corners and different translucent
        // fills; any other value leaves the background unchanged.
        if (i == 0) {
            DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(this), CommonExtensionsKt.parseColor("#26a8a5c6")), CommonExtensionsKt.dpToPxFloat(8.5d));
        } else if (i == 1) {
            DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(this), CommonExtensionsKt.parseColor("#263a3945")), CommonExtensionsKt.dpToPxFloat(8.5d));
        }
    }

    @SensorsDataInstrumented
    private static final void onMedalIconClick(MedalsIconView medalsIconView, View view) {
        Intrinsics.checkNotNullParameter(medalsIconView, "this$0");
        // Launches the medal home screen from the view's own context, then records the click for
        // analytics.
        medalsIconView.getContext().startActivity(new Intent(medalsIconView.getContext(), MedalHomeActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void setSize(int i) {
    }

    public MedalsIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        this.binding = MedalsIconBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final void setMedalStr(String str) {
        // Mask 6 sets bits 2 and 4, so both flags take their false defaults: no fourth icon when
        // there are medals, a hidden view when there are none, and no click handler.
        setMedalsForTestDefaults(this, str, false, false, 6, null);
    }

    public final void setMedals(int[] iArr, boolean z) {
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        // The listener is replaced or cleared on every call, so the current clickable value always
        // decides.
        if (this.clickable) {
            setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    onMedalIconClick(MedalsIconView.this, view);
                }
            });
        } else {
            setOnClickListener(null);
        }
        // With no ids, z decides the visibility of the whole view; when shown, the first slot gets
        // the gray placeholder and the fourth icon stays visible.
        if (iArr == null || (iArr.length == 0)) {
            setVisibility(z ? View.VISIBLE : View.GONE);
            if (z) {
                if (this.binding != null && this.binding.firstIcon != null) {
                    this.binding.firstIcon.setImageResource(R.drawable.user_badge_icon_badge_gray_1);
                }
                if (this.binding != null && this.binding.firstIcon != null) {
                    CommonExtensionsKt.visible(this.binding.firstIcon);
                }
                if (this.binding != null && this.binding.secondIcon != null) {
                    CommonExtensionsKt.gone(this.binding.secondIcon);
                }
                if (this.binding != null && this.binding.thirdIcon != null) {
                    CommonExtensionsKt.gone(this.binding.thirdIcon);
                }
                if (this.binding != null && this.binding.fourthIcon != null) {
                    CommonExtensionsKt.visible(this.binding.fourthIcon);
                }
            }
        } else {
            CommonExtensionsKt.visible(this);
            ImageLoader instance = ImageLoader.getInstance();
            // Slot one always gets the first id here, since the array has at least one element.
            if (this.binding == null) {
                imageView = null;
            } else {
                imageView = this.binding.firstIcon;
            }
            Medal.Companion companion = Medal.Companion;
            String middleImageUrl = companion.getMiddleImageUrl(iArr[0]);
            ImageRequest badgeOptions = ImageOptions.ACTIVE;

            instance.displayUrlWithRequest(imageView, middleImageUrl, badgeOptions);
            // Slots fill in order: ids [5, 9] show the first two icons and hide the third; ids
            // beyond the third are ignored.
            if (iArr.length < 2) {
                if (this.binding != null && this.binding.secondIcon != null) {
                    CommonExtensionsKt.gone(this.binding.secondIcon);
                }
            } else {
                if (this.binding != null && this.binding.secondIcon != null) {
                    CommonExtensionsKt.visible(this.binding.secondIcon);
                }
                ImageLoader instance2 = ImageLoader.getInstance();
                if (this.binding == null) {
                    imageView2 = null;
                } else {
                    imageView2 = this.binding.secondIcon;
                }
                instance2.displayUrlWithRequest(imageView2, companion.getMiddleImageUrl(iArr[1]), badgeOptions);
            }
            if (iArr.length < 3) {
                if (this.binding != null && this.binding.thirdIcon != null) {
                    CommonExtensionsKt.gone(this.binding.thirdIcon);
                }
            } else {
                if (this.binding != null && this.binding.thirdIcon != null) {
                    CommonExtensionsKt.visible(this.binding.thirdIcon);
                }
                ImageLoader instance3 = ImageLoader.getInstance();
                if (this.binding == null) {
                    imageView3 = null;
                } else {
                    imageView3 = this.binding.thirdIcon;
                }
                instance3.displayUrlWithRequest(imageView3, companion.getMiddleImageUrl(iArr[2]), badgeOptions);
            }
            // Unlike the empty case, z here only toggles the fourth icon; the row itself was made
            // visible above.
            View view9 = this.binding != null ? this.binding.fourthIcon : null;
            if (view9 != null) {
                view9.setVisibility(z ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static void setMedalsForTestDefaults(MedalsIconView medalsIconView, String str, boolean z, boolean z2, int i, Object obj) {
        // Bits of i mark which trailing arguments were omitted: 2 for z and 4 for z2.
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        medalsIconView.setMedalsForTest(str, z, z2);
    }

    public final void setMedalsForTest(String str, boolean z, boolean z2) {
        // clickable is stored before setMedals runs, because setMedals reads it to choose the
        // click listener.
        Log.d("TestPre", "setTestStr(" + str + ")");
        this.clickable = z2;
        setMedals(Medal.Companion.parseIntArray(str), z);
    }
}
