/*
 * Serializable pairing of an integer user id with its UserInfo2 details.
 */
package com.fensalin.singlite.deprecate.bean.user;

import java.io.Serializable;

public class UserBase implements Serializable {
    public int userId;
    public UserInfo2 userInfo;
}
