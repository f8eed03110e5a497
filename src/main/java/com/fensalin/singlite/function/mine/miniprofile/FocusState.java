/*
 * Models a two-way outcome as a closed family: Focus carries only a success flag, while UnFocus
 * adds a nullable error string. Both compare, hash and print by value, so two instances with equal
 * fields are interchangeable.
 */
package com.fensalin.singlite.function.mine.miniprofile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FocusState
{
  /**
   * Lets the nested subclasses reach the private no-arg constructor; the marker is ignored and
   * callers pass null.
   */
  public FocusState(DefaultConstructorMarker marker)
  {
    this();
  }
  
  private FocusState() {}
  
  public static final class Focus
    extends FocusState
  {
    private final boolean success;
    
    public Focus(boolean success)
    {
      super(null);
      this.success = success;
    }
    
    public final boolean getSuccess()
    {
      return success;
    }
    
    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Focus)) {
        return false;
      }
      Focus other = (Focus)obj;
      return success == other.success;
    }
    
    @Override
    public int hashCode()
    {
      // Hashes to 1 when success is true and 0 when false, which matches equals comparing only
      // that flag.
      boolean bool = success;
      int j = 1;
      int i = j;
      if (!bool) {
        i = 0;
      }
      return i;
    }
    
    @Override
    public String toString()
    {
      return "Focus(success=" + success + ')';
    }
  }
  
  public static final class UnFocus
    extends FocusState
  {
    private final String error;
    private final boolean success;
    
    public UnFocus(boolean success, String error)
    {
      super(null);
      this.success = success;
      this.error = error;
    }
    
    public final String getError()
    {
      return error;
    }
    
    public final boolean getSuccess()
    {
      return success;
    }
    
    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UnFocus)) {
        return false;
      }
      UnFocus other = (UnFocus)obj;
      if (success != other.success) {
        return false;
      }
      // Intrinsics.areEqual treats two null errors as equal, so UnFocus(false, null) equals
      // another UnFocus(false, null).
      return Intrinsics.areEqual(error, other.error);
    }
    
    @Override
    public int hashCode()
    {
      int i;
      boolean bool = success;
      // The flag becomes 1 or 0 and is multiplied by 31 before the error's hash is added, with 0
      // for a null error; UnFocus(true, null) therefore hashes to 31.
      int j = bool ? 1 : 0;
      if (bool) {
        j = 1;
      }
      j *= 31;
      String str = error;
      if (str == null) {
        i = 0;
      } else {
        i = str.hashCode();
      }
      return j + i;
    }
    
    @Override
    public String toString()
    {
      return "UnFocus(success=" + success + ", error=" + error + ')';
    }
  }
}
