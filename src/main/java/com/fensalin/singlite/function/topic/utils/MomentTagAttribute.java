/*
 * A Parcelable holder for one text string, written and read back as a single string. CREATOR
 * rebuilds it through the Parcel constructor, so writeToParcel and that constructor must keep the
 * same field order if fields are added.
 */
package com.fensalin.singlite.function.topic.utils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MomentTagAttribute implements Parcelable {

  public static final MomentTagAttributeCreator CREATOR = new MomentTagAttributeCreator(null);


  /**
   * Null after the no-argument constructor; with no setter, only the Parcel constructor fills it.
   */
  private String text;

  public MomentTagAttribute(Parcel parcel) {
    this();
    this.text = parcel.readString();
  }

  public MomentTagAttribute() {}

  public final String getText() {
    return this.text;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.text);
  }

  public static final class MomentTagAttributeCreator implements Parcelable.Creator<MomentTagAttribute> {

    public MomentTagAttributeCreator(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public MomentTagAttribute createFromParcel(Parcel parcel) {
      return new MomentTagAttribute(parcel);
    }

    @Override
    public MomentTagAttribute[] newArray(int size) {
      return new MomentTagAttribute[size];
    }

    private MomentTagAttributeCreator() {}
  }
}
