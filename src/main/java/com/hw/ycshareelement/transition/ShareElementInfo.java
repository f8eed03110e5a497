/*
 * Carries shared-element transition data across a Parcel: a shared element, typed element data, an
 * enabled flag, two Bundles and a ViewStateSaver. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.hw.ycshareelement.transition;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareElementInfo<T extends Parcelable> implements Parcelable {

  protected Parcelable sharedElement;
  protected T elementData;
  protected boolean enabled;
  protected Bundle extrasBundle;
  protected Bundle stateBundle;
  protected ViewStateSaver viewStateSaver;

  /**
   * Reads in exactly the order writeToParcel writes; the Bundles created first are replaced by the
   * ones read.
   */
  protected ShareElementInfo(Parcel in) {
    this.extrasBundle = new Bundle();
    this.stateBundle = new Bundle();
    this.sharedElement = in.readParcelable(this.getClass().getClassLoader());
    this.elementData = in.readParcelable(this.getClass().getClassLoader());
    // The boolean travels as one byte: 1 for true, 0 for false.
    this.enabled = in.readByte() != 0;
    this.extrasBundle = in.readBundle();
    this.stateBundle = in.readBundle();
    this.viewStateSaver = in.readParcelable(ViewStateSaver.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.sharedElement, flags);
    dest.writeParcelable(this.elementData, flags);
    dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    dest.writeBundle(this.extrasBundle);
    dest.writeBundle(this.stateBundle);
    dest.writeParcelable(this.viewStateSaver, flags);
  }

  /**
   * CREATOR rebuilds instances through the protected Parcel constructor.
   */
  public static final Creator<ShareElementInfo> CREATOR = new Creator<ShareElementInfo>() {
    @Override
    public ShareElementInfo createFromParcel(Parcel in) {
      return new ShareElementInfo(in);
    }

    @Override
    public ShareElementInfo[] newArray(int size) {
      return new ShareElementInfo[size];
    }
  };
}
