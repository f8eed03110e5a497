/*
 * Supplies a fixed preset of dialog settings. Mask 65518 (0xFFEE) leaves bits 0 and 4 clear, so
 * avatar and fans stay off while badge and gift take their true defaults and every other section
 * stays off. Scale becomes 1.0, position 0, and an outside touch does not dismiss.
 */
package com.fensalin.singlite.function.mine.miniprofile;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GameProfileDialogSetting
  extends MiniProfileDialogSetting
{
  public static final Parcelable.Creator<GameProfileDialogSetting> CREATOR = new ParcelCreator();
  
  public GameProfileDialogSetting()
  {
    super(false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0.0F, 0, new int[] { 3103 }, new int[] { 3203 }, false, 65518, null);
  }
  
  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    Intrinsics.checkNotNullParameter(out, "out");
    // Only a marker int is written; createFromParcel discards it and rebuilds the preset, so
    // setter changes do not cross a parcel.
    out.writeInt(1);
  }
  
  public static final class ParcelCreator
    implements Parcelable.Creator<GameProfileDialogSetting>
  {
    @Override
    public final GameProfileDialogSetting createFromParcel(Parcel parcel)
    {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return new GameProfileDialogSetting();
    }
    
    @Override
    public final GameProfileDialogSetting[] newArray(int size)
    {
      return new GameProfileDialogSetting[size];
    }
  }
}
