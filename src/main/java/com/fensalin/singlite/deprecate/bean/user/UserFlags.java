/*
 * Adds muted and active flags to the user id and info from UserBase.
 */
package com.fensalin.singlite.deprecate.bean.user;

public class UserFlags extends UserBase {
    public boolean isMuted;
    public boolean isActive;
}
