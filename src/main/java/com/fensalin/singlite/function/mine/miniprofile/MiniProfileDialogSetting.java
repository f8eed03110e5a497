/*
 * Holds the display options for the mini profile dialog: fourteen section toggles, a scale, a
 * position, two arrays of event codes, and whether an outside touch dismisses it. It travels as a
 * Parcelable, written and read field by field in one fixed order. The mask-taking constructor
 * fills in a default for each parameter whose bit is set, and the no-arg constructor and both
 * preset subclasses build on it.
 */
package com.fensalin.singlite.function.mine.miniprofile;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class MiniProfileDialogSetting
  implements Parcelable
{
  /**
   * Android rebuilds instances through the CREATOR of the concrete class, so each subclass
   * declares its own.
   */
  public static final Parcelable.Creator<MiniProfileDialogSetting> CREATOR = new ParcelCreator();
  private boolean dismissOnTouchOutside;
  private float scale;
  private boolean showAvatar;
  private boolean showBadge;
  private boolean showCamera;
  private boolean showChat;
  private boolean showFans;
  private boolean showFollowButton;
  private boolean showFriendButton;
  private boolean showGift;
  private boolean showLevel;
  private boolean showMedal;
  private boolean showMic;
  private boolean showRank;
  private boolean showReport;
  private boolean showTags;
  private int position;
  /**
   * Both arrays are non-null after construction; default instances get {3103} and {3203}.
   */
  private int[] focusEvents;
  private int[] unFocusEvents;
  
  public MiniProfileDialogSetting()
  {
    // Mask 524287 is 0x7FFFF, so all nineteen bits are set and every argument is replaced. Avatar,
    // badge, fans, gift and dismiss-on-outside-touch become true and the other toggles false.
    // Scale becomes 1.0, position 0, and the arrays fresh {3103} and {3203}.
    this(false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0.0F, 0, null, null, false, 524287, null);
  }
  
  public MiniProfileDialogSetting(boolean showAvatar, boolean showLevel, boolean showFollowButton, boolean showBadge, boolean showFans, boolean showGift, boolean showFriendButton, boolean showReport, boolean showChat, boolean showMic, boolean showCamera, boolean showRank, boolean showTags, boolean showMedal, float scale, int position, int[] focusEvents, int[] unFocusEvents, boolean dismissOnTouchOutside)
  {
    // A null array throws here, before any field is assigned.
    Intrinsics.checkNotNullParameter(focusEvents, "focusEvents");
    Intrinsics.checkNotNullParameter(unFocusEvents, "unFocusEvents");
    this.showAvatar = showAvatar;
    this.showLevel = showLevel;
    this.showFollowButton = showFollowButton;
    this.showBadge = showBadge;
    this.showFans = showFans;
    this.showGift = showGift;
    this.showFriendButton = showFriendButton;
    this.showReport = showReport;
    this.showChat = showChat;
    this.showMic = showMic;
    this.showCamera = showCamera;
    this.showRank = showRank;
    this.showTags = showTags;
    this.showMedal = showMedal;
    this.scale = scale;
    this.position = position;
    this.focusEvents = focusEvents;
    this.unFocusEvents = unFocusEvents;
    this.dismissOnTouchOutside = dismissOnTouchOutside;
  }
  
  public final int[] getFocusEvents()
  {
    // Returns the stored array itself, so writing into it changes this setting.
    return focusEvents;
  }
  
  public final boolean getShowAvatar()
  {
    return showAvatar;
  }
  
  public final boolean getShowBadge()
  {
    return showBadge;
  }
  
  public final boolean getShowCamera()
  {
    return showCamera;
  }
  
  public final boolean getShowChat()
  {
    return showChat;
  }
  
  public final boolean getShowFans()
  {
    return showFans;
  }
  
  public final boolean getShowFollowButton()
  {
    return showFollowButton;
  }
  
  public final boolean getShowFriendButton()
  {
    return showFriendButton;
  }
  
  public final boolean getShowGift()
  {
    return showGift;
  }
  
  public final boolean getShowLevel()
  {
    return showLevel;
  }
  
  public final boolean getShowMedal()
  {
    return showMedal;
  }
  
  public final boolean getShowMic()
  {
    return showMic;
  }
  
  public final boolean getShowRank()
  {
    return showRank;
  }
  
  public final boolean getShowReport()
  {
    return showReport;
  }
  
  public final boolean getShowTags()
  {
    return showTags;
  }
  
  public final int getPosition()
  {
    return position;
  }
  
  public final int[] getUnFocusEvents()
  {
    return unFocusEvents;
  }
  
  public final boolean getDismissOnTouchOutside()
  {
    return dismissOnTouchOutside;
  }
  
  public final float getScale()
  {
    return scale;
  }
  
  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
  
  /**
   * Setters exist for twelve of the fourteen toggles; badge and gift can be set only through a
   * constructor.
   */
  public final void setShowAvatar(boolean b) {
    this.showAvatar = b;
  }
  
  public final void setShowCamera(boolean b) {
    this.showCamera = b;
  }
  
  public final void setShowFollowButton(boolean b) {
    this.showFollowButton = b;
  }
  
  public final void setShowFriendButton(boolean b) {
    this.showFriendButton = b;
  }
  
  public final void setShowLevel(boolean b) {
    this.showLevel = b;
  }
  
  public final void setShowMedal(boolean b) {
    this.showMedal = b;
  }
  
  public final void setShowMic(boolean b) {
    this.showMic = b;
  }
  
  public final void setShowRank(boolean b) {
    this.showRank = b;
  }
  
  public final void setShowReport(boolean b) {
    this.showReport = b;
  }
  
  public final void setShowTags(boolean b) {
    this.showTags = b;
  }
  
  public final void setShowChat(boolean b) {
    this.showChat = b;
  }
  
  public final void setShowFans(boolean b) {
    this.showFans = b;
  }
  
  public final void setDismissOnTouchOutside(boolean b) {
    this.dismissOnTouchOutside = b;
  }
  
  public final void setPosition(int p) {
    this.position = p;
  }
  
  /**
   * No range check is made, so zero or negative values are stored as given.
   */
  public final void setScale(float s) {
    this.scale = s;
  }
  
  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    Intrinsics.checkNotNullParameter(out, "out");
    // Booleans are stored as ints 1 or 0. This write order must match the argument order read in
    // ParcelCreator.createFromParcel, or fields shift into one another.
    out.writeInt(showAvatar ? 1 : 0);
    out.writeInt(showLevel ? 1 : 0);
    out.writeInt(showFollowButton ? 1 : 0);
    out.writeInt(showBadge ? 1 : 0);
    out.writeInt(showFans ? 1 : 0);
    out.writeInt(showGift ? 1 : 0);
    out.writeInt(showFriendButton ? 1 : 0);
    out.writeInt(showReport ? 1 : 0);
    out.writeInt(showChat ? 1 : 0);
    out.writeInt(showMic ? 1 : 0);
    out.writeInt(showCamera ? 1 : 0);
    out.writeInt(showRank ? 1 : 0);
    out.writeInt(showTags ? 1 : 0);
    out.writeInt(showMedal ? 1 : 0);
    out.writeFloat(scale);
    out.writeInt(position);
    // writeIntArray stores the length before the elements, and createIntArray reads it back to
    // size the new array.
    out.writeIntArray(focusEvents);
    out.writeIntArray(unFocusEvents);
    out.writeInt(dismissOnTouchOutside ? 1 : 0);
  }
  
  public static final class ParcelCreator
    implements Parcelable.Creator<MiniProfileDialogSetting>
  {
    @Override
    public final MiniProfileDialogSetting createFromParcel(Parcel parcel)
    {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Java evaluates arguments left to right, so each read lines up with the matching write; any
      // nonzero int reads as true.
      return new MiniProfileDialogSetting(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readFloat(), parcel.readInt(), parcel.createIntArray(), parcel.createIntArray(), parcel.readInt() != 0);
    }
    
    @Override
    public final MiniProfileDialogSetting[] newArray(int size)
    {
      return new MiniProfileDialogSetting[size];
    }
  }

  // Each set bit of mask replaces the matching parameter with its default value.
  public MiniProfileDialogSetting(boolean showAvatar, boolean showLevel, boolean showFollowButton, boolean showBadge, boolean showFans, boolean showGift, boolean showFriendButton, boolean showReport, boolean showChat, boolean showMic, boolean showCamera, boolean showRank, boolean showTags, boolean showMedal, float scale, int position, int[] focusEvents, int[] unFocusEvents, boolean dismissOnTouchOutside, int mask, DefaultConstructorMarker marker)
  {
    // Bit k maps to the k-th parameter, counting from zero. For example, 0x1 gives showAvatar
    // true, 0x4000 gives scale 1.0F, 0x8000 gives position 0, 0x10000 and 0x20000 give the arrays,
    // and 0x40000 gives dismissOnTouchOutside true. With mask 65518 (0xFFEE), bits 0 and 4 are
    // clear, so the false passed for showAvatar and showFans survives. Each default array is
    // allocated per call, so instances never share one.
    this((mask & 1) != 0 ? true : showAvatar, (mask & 2) != 0 ? false : showLevel, (mask & 4) != 0 ? false : showFollowButton, (mask & 8) != 0 ? true : showBadge, (mask & 0x10) != 0 ? true : showFans, (mask & 0x20) != 0 ? true : showGift, (mask & 0x40) != 0 ? false : showFriendButton, (mask & 0x80) != 0 ? false : showReport, (mask & 0x100) != 0 ? false : showChat, (mask & 0x200) != 0 ? false : showMic, (mask & 0x400) != 0 ? false : showCamera, (mask & 0x800) != 0 ? false : showRank, (mask & 0x1000) != 0 ? false : showTags, (mask & 0x2000) != 0 ? false : showMedal, (mask & 0x4000) != 0 ? 1.0F : scale, (mask & 0x8000) != 0 ? 0 : position, (mask & 0x10000) != 0 ? new int[] { 3103 } : focusEvents, (mask & 0x20000) != 0 ? new int[] { 3203 } : unFocusEvents, (mask & 0x40000) != 0 ? true : dismissOnTouchOutside);
  }
}
