/*
 * A clickable text span that carries a MomentTagAttribute and paints its text without an
 * underline. It picks one of two colors from the attribute's text and a color-change flag. Clicks
 * are only reported to the SensorsData click tracker, and the listener setter keeps nothing.
 * CREATOR rebuilds a span from a Parcel by reading back only the attribute, so a restored span has
 * the flag false.
 */
package com.fensalin.singlite.function.topic.utils;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Keep;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class MomentSpan extends ClickableSpan {

  private boolean mNeedColorChange; //是否启用文字外观变化
  public static final MomentSpanCreator CREATOR = new MomentSpanCreator(null);

  private MomentTagAttribute entity;
  private SpanClickListener mSpanClickListener;

  public MomentSpan() {

  }

  public final MomentTagAttribute getEntity() {
    return entity;
  }

  @SensorsDataInstrumented
  @Override
  public void onClick(View p0) {
    SensorsDataAutoTrackHelper.trackViewOnClick(p0);
  }

  public final void setOnClickListener(SpanClickListener spanClickListener) {
    // 不保存监听器
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // The superclass sets the link color and underline first, so both must be overridden after
    // this call.
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    CharSequence charSequence = entity.getText();
    // b ends up true when the attribute's text is null or empty.
    boolean b = true;
    if (!(charSequence == null || charSequence.length() == 0)) {
      b = false;
    }
    // The second color is used only when the text is non-empty and mNeedColorChange is set; for
    // example, text "abc" with the flag false is still painted #000000.
    if (b || !mNeedColorChange) {
      ds.setColor(Color.parseColor("#000000"));
    } else {
      ds.setColor(Color.parseColor("#5A91E4"));
    }
  }

  public interface SpanClickListener {}

  public static final class MomentSpanCreator implements Parcelable.Creator<MomentSpan> {

    public MomentSpanCreator(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public MomentSpan createFromParcel(Parcel parcel) {
      return new MomentSpan(parcel);
    }

    @Override
    public MomentSpan[] newArray(int size) {
      return new MomentSpan[size];
    }

    private MomentSpanCreator() {}
  }

  public MomentSpan(MomentTagAttribute entity, boolean needColorChange) {
    this();
    this.entity = entity;
    mNeedColorChange = needColorChange;
  }

  public MomentSpan(MomentTagAttribute attribute, boolean needColorChange, int i, DefaultConstructorMarker marker) {
    // When bit 2 of i is set, the passed needColorChange is ignored and false is used: i = 2 gives
    // false, while i = 0 keeps the caller's value.
    this(attribute, (i & 2) != 0 ? false : needColorChange);
  }

  public MomentSpan(Parcel parcel) {
    this();
    // Only the attribute is read back, so mNeedColorChange stays false here; the attribute's own
    // class loader is passed so its CREATOR can be found.
    Parcelable obj = parcel.readParcelable(MomentTagAttribute.class.getClassLoader());
    this.entity = (MomentTagAttribute) obj;
  }
}
