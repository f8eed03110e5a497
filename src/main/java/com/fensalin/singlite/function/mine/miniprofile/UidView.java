/*
 * Builds a view that shows a uid. Its constructor inflates a layout into itself, reads styling
 * values from XML attributes, and then binds two text views from that layout. The inflated view
 * must exist before bindViews runs, because both lookups go through it.
 */
package com.fensalin.singlite.function.mine.miniprofile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

import kotlin.jvm.internal.Intrinsics;

public final class UidView extends ConstraintLayout {
    private Drawable background;
    private HSingTextXView goodUidText;
    private float iconPadding;
    private float iconSize;
    private boolean live;
    private float marginEnd;
    private float marginStart;
    private HSingTextXView normalUidText;
    private float paddingBottom;
    private float paddingTop;
    private float strokeWidth;
    private int textColor;
    private float textSize;
    private int uid;
    private View view;
    private int highlightColor;
    private Drawable icon;
    private float paddingEnd;
    private float cornerRadius;

    /**
     * checkNotNullExpressionValue throws if either id is missing from the inflated layout, so a
     * layout change that drops one fails at construction.
     */
    private final void bindViews() {
        View normalView = this.view.findViewById(R.id.normal_uid_tv);
        Intrinsics.checkNotNullExpressionValue(normalView, "mView.findViewById(R.id.normal_uid_tv)");
        this.normalUidText = (HSingTextXView) normalView;


        View goodView = this.view.findViewById(R.id.good_uid_tv);
        Intrinsics.checkNotNullExpressionValue(goodView, "mView.findViewById(R.id.good_uid_tv)");
        this.goodUidText = (HSingTextXView) goodView;
    }

    public final HSingTextXView getNormalText() {
        HSingTextXView normalText = this.normalUidText;
        if (normalText != null) {
            return normalText;
        }
        // Throws an uninitialized-property exception if bindViews has not assigned the field; the
        // null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("normal_uid_tv");
        return null;
    }

    public final int getUid() {
        return this.uid;
    }

    public final void setLive(boolean live) {
        this.live = live;
    }

    public UidView(Context context, AttributeSet attributeSet) {
        // Passes a default style attribute of 0, so only the XML attributes and the fallbacks
        // below apply.
        this(context, attributeSet, 0);
    }

    public UidView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");


        // These colors are set before the attributes are read. The attribute read then overwrites
        // them, using these same colors as fallbacks when the attributes are absent.
        this.textColor = context.getResources().getColor(R.color.white);
        this.highlightColor = context.getResources().getColor(R.color.color_ee4a2f);


        // With attachToRoot true, the layout becomes children of this view and inflate returns
        // this view itself, which is kept in view.
        View inflated = LayoutInflater.from(context).inflate(R.layout.layout_uid_view, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "from(context).inflate(R.…out_uid_view, this, true)");
        this.view = inflated;

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.UidView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…trs, R.styleable.UidView)");
        // Attributes are read by their index in the UidView styleable array; a missing dimension
        // falls back to 0 and a missing drawable to null.
        this.iconSize = typedArray.getDimension(13, 0.0f);
        this.iconPadding = typedArray.getDimension(8, 0.0f);
        this.textSize = typedArray.getDimension(12, 0.0f);
        this.textColor = typedArray.getColor(11, context.getResources().getColor(R.color.white));
        this.strokeWidth = typedArray.getDimension(10, 0.0f);
        this.cornerRadius = typedArray.getDimension(9, 0.0f);
        this.background = typedArray.getDrawable(7);
        this.marginStart = typedArray.getDimension(6, 0.0f);
        this.marginEnd = typedArray.getDimension(1, 0.0f);
        this.paddingEnd = typedArray.getDimension(5, 0.0f);
        this.highlightColor = typedArray.getColor(4, context.getResources().getColor(R.color.color_ee4a2f));
        this.paddingTop = typedArray.getDimension(3, 0.0f);
        this.paddingBottom = typedArray.getDimension(2, 0.0f);
        this.icon = typedArray.getDrawable(0);
        bindViews();
        // The array is recycled only after every attribute has been read; the values already
        // copied into fields stay valid.
        typedArray.recycle();
    }
}
