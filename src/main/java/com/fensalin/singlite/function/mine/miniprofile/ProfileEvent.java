/*
 * Defines the closed set of events for the profile dialog. Dismiss and Reset are data-free
 * singletons. Init carries a uid, an optional user and a required setting, and UpdateTextColor
 * carries a color int. The two events that carry data compare and hash by their fields.
 */
package com.fensalin.singlite.function.mine.miniprofile;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProfileEvent
{
  public ProfileEvent(DefaultConstructorMarker marker)
  {
    this();
  }
  
  private ProfileEvent() {}
  
  public static final class Dismiss
    extends ProfileEvent
  {
    /**
     * Dismiss and Reset each have one shared instance and keep Object's identity equality, which
     * is enough since no second instance can be made.
     */
    public static final Dismiss INSTANCE = new Dismiss();
    
    private Dismiss()
    {
      super(null);
    }
  }
  
  public static final class Init
    extends ProfileEvent
  {
    private final MiniProfileDialogSetting setting;
    private final int uid;
    private final UserInfo2 user;
    
    public Init(int uid, UserInfo2 user, MiniProfileDialogSetting setting)
    {
      super(null);
      // The user may be null but the setting may not; a null setting throws here.
      Intrinsics.checkNotNullParameter(setting, "setting");
      this.uid = uid;
      this.user = user;
      this.setting = setting;
    }
    
    public final MiniProfileDialogSetting getSetting()
    {
      return setting;
    }
    
    public final int getUid()
    {
      return uid;
    }
    
    public final UserInfo2 getUser()
    {
      return user;
    }
    
    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Init)) {
        return false;
      }
      Init other = (Init)obj;
      if (uid != other.uid) {
        return false;
      }
      if (!Intrinsics.areEqual(user, other.user)) {
        return false;
      }
      // MiniProfileDialogSetting keeps Object's equals, so two Init events are equal only when
      // they share the same setting instance, not just equal options.
      return Intrinsics.areEqual(setting, other.setting);
    }
    
    @Override
    public int hashCode()
    {
      int j = uid;
      UserInfo2 userInfo = user;
      int i;
      if (userInfo == null) {
        i = 0;
      } else {
        i = userInfo.hashCode();
      }
      // Computes (uid * 31 + userHash) * 31 + settingHash, with 0 for a null user; uid 5 with no
      // user gives 4805 plus the setting's identity hash.
      return (j * 31 + i) * 31 + setting.hashCode();
    }
    
    @Override
    public String toString()
    {
      return "Init(uid=" + uid + ", user=" + user + ", setting=" + setting + ')';
    }
  }
  
  public static final class Reset
    extends ProfileEvent
  {
    public static final Reset INSTANCE = new Reset();
    
    private Reset()
    {
      super(null);
    }
  }
  
  public static final class UpdateTextColor
    extends ProfileEvent
  {
    private final int color;
    
    public UpdateTextColor(int color)
    {
      super(null);
      this.color = color;
    }
    
    public final int getColor()
    {
      return color;
    }
    
    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UpdateTextColor)) {
        return false;
      }
      UpdateTextColor other = (UpdateTextColor)obj;
      return color == other.color;
    }
    
    @Override
    public int hashCode()
    {
      // The color itself serves as the hash, which matches equals comparing color alone.
      return color;
    }
    
    @Override
    public String toString()
    {
      return "UpdateTextColor(color=" + color + ')';
    }
  }
}
