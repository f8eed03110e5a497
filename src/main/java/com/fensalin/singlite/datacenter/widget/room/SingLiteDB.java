/*
 * Abstract Room database that declares nine DAO accessors for a subclass to implement, plus
 * methods that forward to those accessors by return type. songDao and getSongDao both return what
 * getGiftDao returns, so callers reach one SongDao through any of the three names.
 */
package com.fensalin.singlite.datacenter.widget.room;

import androidx.room.RoomDatabase;

import app.datacenter.dao.SongCollectedDao;
import app.datacenter.dao.AccountDao;
import app.album2.AlbumDao;
import app.datacenter.dao.MessageDao;
import app.datacenter.dao.PhoneCacheDaoBase;
import app.datacenter.dao.RecentRoomDao;
import app.datacenter.dao.SongDao;
import app.datacenter.dao.UserDao;
import app.datacenter.dao.UserMarkDao;

public abstract class SingLiteDB extends RoomDatabase {

    public abstract PhoneCacheDaoBase getRoomDao();
    public abstract SongCollectedDao getSettingDao();
    public abstract UserMarkDao getFollowDao();
    public abstract AccountDao getUserDao();
    public abstract AlbumDao getMessageDao();
    public abstract UserDao getSearchDao();
    public abstract SongDao getGiftDao();
    public abstract MessageDao getMarkDao();
    public abstract RecentRoomDao getMedalDao();

    // The names callers use for the same DAOs, each handing on to the accessor of that type.
    public SongDao songDao() {
        return getGiftDao();
    }

    public SongDao getSongDao() {
        return getGiftDao();
    }

    /**
     * userDao is the only extra name for the UserDao that getSearchDao returns. The other four
     * accessors get no forwarding method.
     */
    public UserDao userDao() {
        return getSearchDao();
    }

    public UserMarkDao userMarkDao() {
        return getFollowDao();
    }

    public AccountDao accountDao() {
        return getUserDao();
    }

    public SongCollectedDao songCollectedDao() {
        return getSettingDao();
    }

}
