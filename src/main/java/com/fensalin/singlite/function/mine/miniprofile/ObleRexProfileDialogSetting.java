/*
 * Supplies a second fixed preset and adds a movieRoom flag. Mask 327679 (0x4FFFF) sets bits 0 to
 * 15 and 18, so the toggles, scale and position take their defaults and an outside touch
 * dismisses. The two-entry event arrays passed here are kept.
 */
package com.fensalin.singlite.function.mine.miniprofile;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ObleRexProfileDialogSetting
  extends MiniProfileDialogSetting
{
  public static final Parcelable.Creator<ObleRexProfileDialogSetting> CREATOR = new ParcelCreator();

  // Whether the card is opened in a movie room (room mode 5); set by the party room's dialog holder.
  private boolean movieRoom;

  public final void setMovieRoom(boolean movieRoom)
  {
    this.movieRoom = movieRoom;
  }
  
  public ObleRexProfileDialogSetting()
  {
    super(false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0.0F, 0, new int[] { 6103, 3103 }, new int[] { 6104, 3203 }, false, 327679, null);
  }
  
  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    Intrinsics.checkNotNullParameter(out, "out");
    // Only a marker is written, and reading rebuilds the preset, so movieRoom and setter changes
    // do not survive a parcel.
    out.writeInt(1);
  }
  
  public static final class ParcelCreator
    implements Parcelable.Creator<ObleRexProfileDialogSetting>
  {
    @Override
    public final ObleRexProfileDialogSetting createFromParcel(Parcel parcel)
    {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return new ObleRexProfileDialogSetting();
    }
    
    @Override
    public final ObleRexProfileDialogSetting[] newArray(int size)
    {
      return new ObleRexProfileDialogSetting[size];
    }
  }
}
