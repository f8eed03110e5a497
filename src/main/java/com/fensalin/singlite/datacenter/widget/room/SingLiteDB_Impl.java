/*
 * Defines a twelve-table Room database and hands out one lazily built data-access object per
 * interface, each bound to this database instance. Opening goes through createOpenHelper, whose
 * delegate creates the tables on a new file and drops them when a destructive migration is needed.
 * The same delegate also supplies the expected column layout that Room compares against the live
 * tables. The invalidation tracker built here watches the same twelve table names, and onOpen
 * stores the database and starts that tracker before user callbacks run. clearAllTables empties
 * every table in one transaction and then compacts the file, while getAutoMigrations supplies the
 * steps that bring older files up to schema version 8.
 */
package com.fensalin.singlite.datacenter.widget.room;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.album2.AlbumDao;
import app.album2.AlbumDao_Impl;
import app.datacenter.dao.AccountDao;
import app.datacenter.dao.AccountDaoImpl;
import app.datacenter.dao.CollectedSongDaoImpl;
import app.datacenter.dao.IMLocalMessageDaoImpl;
import app.datacenter.dao.MessageDao;
import app.datacenter.dao.PhoneCacheDaoBase;
import app.datacenter.dao.PhoneCacheDaoImpl;
import app.datacenter.dao.RecentRoomDao;
import app.datacenter.dao.RecentRoomDaoImpl;
import app.datacenter.dao.SongCollectedDao;
import app.datacenter.dao.SongDao;
import app.datacenter.dao.SongDao2;
import app.datacenter.dao.UserDao;
import app.datacenter.dao.UserDaoImpl;
import app.datacenter.dao.UserMarkDao;
import app.datacenter.dao.UserMarkDaoImpl;

/**
 * Concrete database class that supplies the overridden DAO getters and Room hooks; the unchecked
 * and deprecation warnings are silenced for the whole class, not for single members.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SingLiteDB_Impl extends SingLiteDB {
  // Holds the AccountDaoImpl handed out by getUserDao. It is volatile so that the unlocked null
  // check in the getter, once it sees a non-null reference, also sees a fully constructed object
  // assigned by another thread.
  private volatile AccountDao _userDao;

  // Holds the AlbumDao_Impl returned by getMessageDao; it is assigned at most once, under the lock
  // on this.
  private volatile AlbumDao _messageDao;

  // Holds the IMLocalMessageDaoImpl returned by getMarkDao under the MessageDao type.
  private volatile MessageDao _markDao;

  // Holds the PhoneCacheDaoImpl returned by getRoomDao under the PhoneCacheDaoBase type.
  private volatile PhoneCacheDaoBase _roomDao;

  // Holds the RecentRoomDaoImpl returned by getMedalDao.
  private volatile RecentRoomDao _medalDao;

  // Holds the CollectedSongDaoImpl returned by getSettingDao under the SongCollectedDao type.
  private volatile SongCollectedDao _settingDao;

  // Holds the SongDao2 instance returned by getGiftDao under the SongDao type.
  private volatile SongDao _giftDao;

  // Holds the UserDaoImpl returned by getSearchDao.
  private volatile UserDao _searchDao;

  // Holds the UserMarkDaoImpl returned by getFollowDao.
  private volatile UserMarkDao _followDao;

  // Returns one AccountDaoImpl per database instance, built on first use with double-checked
  // locking. The same pattern repeats in the eight getters that follow, each with its own field
  // and implementation class, so a change to the locking here should be mirrored in all of them.
  @Override
  public AccountDao getUserDao() {
    // Fast path: once the field is set, every later call returns after a single volatile read and
    // takes no lock.
    if (_userDao != null) {
      return _userDao;
    } else {
      // All nine getters lock the same monitor, this. First-time creation of different DAOs
      // therefore waits on one another, but after start-up the fast path means the lock is seldom
      // taken.
      synchronized(this) {
        // Second check inside the lock. Two threads that both saw null on the fast path would
        // otherwise each construct an instance, and callers could end up holding different
        // objects. If the constructor throws, the field stays null and the next call tries again.
        if(_userDao == null) {
          // The new DAO is given this database instance, so it works against the same open helper
          // that createOpenHelper builds.
          _userDao = new AccountDaoImpl(this);
        }
        // The field is read again while still holding the lock, so the caller gets whichever
        // instance was stored first, whether by this thread or by an earlier one.
        return _userDao;
      }
    }
  }

  // Same lazy, locked creation as getUserDao, here building an AlbumDao_Impl and caching it in
  // _messageDao.
  @Override
  public AlbumDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so that concurrent first calls still produce a single
        // AlbumDao_Impl.
        if(_messageDao == null) {
          _messageDao = new AlbumDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Lazily builds the IMLocalMessageDaoImpl stored in _markDao, with the same fast path and locked
  // second check as the other getters.
  @Override
  public MessageDao getMarkDao() {
    if (_markDao != null) {
      return _markDao;
    } else {
      synchronized(this) {
        // A null field here means no earlier call has finished construction, including one whose
        // constructor threw.
        if(_markDao == null) {
          _markDao = new IMLocalMessageDaoImpl(this);
        }
        return _markDao;
      }
    }
  }

  // Lazily builds the PhoneCacheDaoImpl held in _roomDao, following the same double-checked
  // locking as the other getters.
  @Override
  public PhoneCacheDaoBase getRoomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new PhoneCacheDaoImpl(this);
        }
        return _roomDao;
      }
    }
  }

  // Lazily builds the RecentRoomDaoImpl held in _medalDao, using the shared lock on this for the
  // first creation.
  @Override
  public RecentRoomDao getMedalDao() {
    if (_medalDao != null) {
      return _medalDao;
    } else {
      synchronized(this) {
        if(_medalDao == null) {
          _medalDao = new RecentRoomDaoImpl(this);
        }
        return _medalDao;
      }
    }
  }

  // Lazily builds the CollectedSongDaoImpl held in _settingDao; repeated calls return the same
  // object.
  @Override
  public SongCollectedDao getSettingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new CollectedSongDaoImpl(this);
        }
        return _settingDao;
      }
    }
  }

  // Lazily builds the SongDao2 instance held in _giftDao, which is typed as SongDao.
  @Override
  public SongDao getGiftDao() {
    if (_giftDao != null) {
      return _giftDao;
    } else {
      synchronized(this) {
        if(_giftDao == null) {
          _giftDao = new SongDao2(this);
        }
        return _giftDao;
      }
    }
  }

  // Lazily builds the UserDaoImpl held in _searchDao with the same two-step null check.
  @Override
  public UserDao getSearchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new UserDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }

  // Lazily builds the UserMarkDaoImpl held in _followDao; this is the last of the nine cached
  // DAOs.
  @Override
  public UserMarkDao getFollowDao() {
    if (_followDao != null) {
      return _followDao;
    } else {
      synchronized(this) {
        if(_followDao == null) {
          _followDao = new UserMarkDaoImpl(this);
        }
        return _followDao;
      }
    }
  }

  // Builds the tracker that notes which tables change so observers of queries on them can be told.
  // Its list of names has to cover every table created in createAllTables, because an observer
  // that names a table missing from this list cannot be registered.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty: no table here is the shadow content table of a full-text table, so no name needs
    // redirecting.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: the schema declares no views, so no view has to be expanded into the tables beneath
    // it.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Twelve observed tables, in the same order as the CREATE statements; room_master_table is
    // left out because it is only bookkeeping.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account", "PhoneCache", "UserBean", "AdvTextLinkReadBean", "AccountRecord", "IMLocalMessage", "RecentRoom", "song", "collectedSong", "AlbumBean", "CoverRecord", "UserMark");
  }

  // Wires Room's open helper for this schema. The anonymous delegate supplies create, drop, open,
  // migrate and validation steps, and the factory from the configuration turns that callback into
  // the SQLite helper for the named file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 8 is what Room compares with the version stored in the file to decide whether
    // migrations must run. The first hash string after the delegate is the identity hash, the same
    // text that createAllTables writes into room_master_table; when a file's stored hash differs
    // on open, Room stops with an error instead of using it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs for a new file, and again after dropAllTables during a destructive migration. Every
      // statement uses IF NOT EXISTS, so tables that already exist keep their rows.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags in each CREATE statement must agree with the TableInfo
        // built for the same table in onValidateSchema, or validation reports that table as a
        // mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`uid` INTEGER NOT NULL, `account` TEXT NOT NULL, `password` TEXT NOT NULL, `loginType` INTEGER NOT NULL, `token` TEXT NOT NULL, `isGuest` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneCache` (`uid` INTEGER NOT NULL, `phoneNum` TEXT NOT NULL, `zoneCode` INTEGER NOT NULL, `zoneName` TEXT NOT NULL, `fsCode` TEXT NOT NULL, `fs_name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Six columns here, cardtype, userLv, richTier, userExp, joyValue and knapsackGiftNum,
        // carry DEFAULT 0, and their validation entries record the default "0". TEXT columns
        // without NOT NULL, such as zone, are validated with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserBean` (`uid` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `isGuess` INTEGER NOT NULL, `zone` TEXT, `country` TEXT, `mobile` TEXT, `nick` TEXT, `sign` TEXT, `fansNum` INTEGER NOT NULL, `focusNum` INTEGER NOT NULL, `modify` INTEGER NOT NULL, `identity` INTEGER NOT NULL, `tag` TEXT, `familyName` TEXT, `familyAvatar` TEXT, `familyRole` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, `avatarFrame` TEXT, `tagImg` TEXT, `tagFontColor` TEXT, `star` INTEGER NOT NULL, `isBigV` INTEGER NOT NULL, `cardtype` INTEGER NOT NULL DEFAULT 0, `birthday` TEXT, `headImg` TEXT, `aliasUid` INTEGER NOT NULL, `nStarLevel` INTEGER NOT NULL, `rid` INTEGER NOT NULL, `isEncryptRoom` INTEGER NOT NULL, `vipExp` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `isNoble` INTEGER NOT NULL, `nbType` INTEGER NOT NULL, `nbETime` INTEGER NOT NULL, `nbAuth` INTEGER NOT NULL, `newUserDays` INTEGER NOT NULL, `singerLv` INTEGER NOT NULL, `singerExp` INTEGER NOT NULL, `singerTitle` TEXT, `singerTitleLv` INTEGER NOT NULL, `charmValue` INTEGER NOT NULL, `charmRankingValue` INTEGER NOT NULL, `richLv` INTEGER NOT NULL, `wealthValue` INTEGER NOT NULL, `langStr` TEXT, `flower` INTEGER NOT NULL, `musicAmount` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `userLv` INTEGER NOT NULL DEFAULT 0, `richTier` INTEGER NOT NULL DEFAULT 0, `userExp` INTEGER NOT NULL DEFAULT 0, `zoneId` INTEGER NOT NULL, `flowerLeftCount` INTEGER NOT NULL, `anchor` INTEGER NOT NULL, `isPayUser` INTEGER NOT NULL, `liveAnchor` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `medalNum` INTEGER NOT NULL, `joyValue` INTEGER NOT NULL DEFAULT 0, `medals` TEXT NOT NULL, `musicImpLabel` TEXT NOT NULL, `medalStr` TEXT, `region` TEXT, `knapsackGiftNum` INTEGER NOT NULL DEFAULT 0, `regionCC` TEXT, `regionCCName` TEXT, `appellationList` TEXT, `resourceUrl` TEXT, `fontColor` TEXT, `balance` INTEGER, `diamonds` INTEGER, `msg` TEXT, `orderNum` INTEGER, PRIMARY KEY(`uid`))");
        // Composite key in the order id, then uid. Validation gives id key position 1 and uid
        // position 2, so swapping the order here alone would fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdvTextLinkReadBean` (`id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, PRIMARY KEY(`id`, `uid`))");
        // Every column is NOT NULL, so a row needs all seven values, with uid as the single key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountRecord` (`uid` INTEGER NOT NULL, `name` TEXT NOT NULL, `loginType` INTEGER NOT NULL, `number` TEXT NOT NULL, `password` TEXT NOT NULL, `headUrl` TEXT NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Keyed by a text messageId, so a second message with the same id conflicts with the first
        // rather than adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IMLocalMessage` (`messageId` TEXT NOT NULL, `subject` TEXT, `showText` TEXT, `type` INTEGER NOT NULL, `belongUId` INTEGER NOT NULL, `readStatus` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        // The key is the single TEXT column uid_rid, while uid is also stored on its own as an
        // integer; this class does not build the key's contents.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentRoom` (`uid_rid` TEXT NOT NULL, `uid` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid_rid`))");
        // song and collectedSong share their first 39 columns in the same order. collectedSong
        // adds collectorUid and saveMil before timestamp, giving 40 columns against 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song` (`keyId` TEXT NOT NULL, `songId` INTEGER NOT NULL, `songSize` INTEGER NOT NULL, `erlo` INTEGER NOT NULL, `musicId` INTEGER NOT NULL, `chorusId` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `downloadProgress` INTEGER NOT NULL, `access` INTEGER NOT NULL, `musicOrig` TEXT, `vip` INTEGER NOT NULL, `belongUid` INTEGER NOT NULL, `copyright` INTEGER NOT NULL, `showTag` INTEGER NOT NULL, `songType` INTEGER NOT NULL, `tag` TEXT, `songName` TEXT, `lyricUrl` TEXT, `songUrl` TEXT, `musicCover` TEXT, `scoreFile` TEXT, `isHQ` TEXT, `type` INTEGER NOT NULL, `chorusVer` INTEGER NOT NULL, `isSelfImport` INTEGER NOT NULL, `isNewUGC` INTEGER NOT NULL, `aiRepairFlag` INTEGER NOT NULL, `youtubeId` TEXT, `youtubeChannel` TEXT, `youtubeCover` TEXT, `youtubeAccompany` TEXT, `youtubeDuration` TEXT, `editUrl` TEXT, `singer` TEXT, `isBgm` INTEGER NOT NULL, `isSelectedRadio` INTEGER NOT NULL, `selectedRadioTimeStamp` INTEGER NOT NULL, `chorusUid` INTEGER NOT NULL, `count` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyId`))");
        // Same column set as song plus collectorUid and saveMil, stored as a separate table with
        // its own keyId key, so a keyId may appear in both tables at once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collectedSong` (`keyId` TEXT NOT NULL, `songId` INTEGER NOT NULL, `songSize` INTEGER NOT NULL, `erlo` INTEGER NOT NULL, `musicId` INTEGER NOT NULL, `chorusId` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `downloadProgress` INTEGER NOT NULL, `access` INTEGER NOT NULL, `musicOrig` TEXT, `vip` INTEGER NOT NULL, `belongUid` INTEGER NOT NULL, `copyright` INTEGER NOT NULL, `showTag` INTEGER NOT NULL, `songType` INTEGER NOT NULL, `tag` TEXT, `songName` TEXT, `lyricUrl` TEXT, `songUrl` TEXT, `musicCover` TEXT, `scoreFile` TEXT, `isHQ` TEXT, `type` INTEGER NOT NULL, `chorusVer` INTEGER NOT NULL, `isSelfImport` INTEGER NOT NULL, `isNewUGC` INTEGER NOT NULL, `aiRepairFlag` INTEGER NOT NULL, `youtubeId` TEXT, `youtubeChannel` TEXT, `youtubeCover` TEXT, `youtubeAccompany` TEXT, `youtubeDuration` TEXT, `editUrl` TEXT, `singer` TEXT, `isBgm` INTEGER NOT NULL, `isSelectedRadio` INTEGER NOT NULL, `selectedRadioTimeStamp` INTEGER NOT NULL, `chorusUid` INTEGER NOT NULL, `count` INTEGER NOT NULL, `collectorUid` INTEGER NOT NULL, `saveMil` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyId`))");
        // Key order here is uid, then id, the reverse of AdvTextLinkReadBean; validation
        // accordingly puts uid at position 1 and id at 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumBean` (`id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `path` TEXT NOT NULL, `createAt` INTEGER NOT NULL, PRIMARY KEY(`uid`, `id`))");
        // The key is cover_id, then uid, so cover_id takes key position 1 in validation even
        // though uid is the first column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoverRecord` (`uid` INTEGER NOT NULL, `cover_id` INTEGER NOT NULL, `cover_cover` TEXT NOT NULL, PRIMARY KEY(`cover_id`, `uid`))");
        // One row per pair of uid and scene; a second row for the same pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserMark` (`uid` INTEGER NOT NULL, `scene` INTEGER NOT NULL, `markCont` INTEGER NOT NULL, `markTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, `scene`))");
        // Room's bookkeeping table for the schema identity hash. It is not in the tracker's list,
        // and the drop and clear methods here leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary-key value keeps a single row, so rerunning
        // createAllTables after a destructive migration overwrites the hash instead of adding a
        // second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06b3fe259a244458b307caaccbc7c055')");
      }

      // Used for a destructive migration: removes the twelve entity tables and then tells each
      // registered callback. room_master_table is kept, and the createAllTables call that follows
      // rewrites its hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop go on when a table is already missing, so a file with a partial
        // schema can still be wiped.
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `PhoneCache`");
        _db.execSQL("DROP TABLE IF EXISTS `UserBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AdvTextLinkReadBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `IMLocalMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `song`");
        _db.execSQL("DROP TABLE IF EXISTS `collectedSong`");
        _db.execSQL("DROP TABLE IF EXISTS `AlbumBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CoverRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `UserMark`");
        // mCallbacks is null when no callback was registered. The loop walks by index over a size
        // read once at the start.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this only after createAllTables on a new file, so callbacks see the
      // tables already present; the delegate itself adds nothing beyond notifying them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so this instance already holds the open database before tracker setup and
        // before any callback runs.
        mDatabase = _db;
        // Prepares change tracking on the opened file. It comes before the user callbacks so that
        // tracking is ready by the time they touch the database.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing has to be prepared before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // After migrations run, DBUtil removes FTS sync triggers found in the file.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each of the twelve live tables with the layout this code expects, in the order
      // they are created above. It returns at the first mismatch with a message that gives the
      // expected and the found structure, and reports success only when all twelve agree.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns are keyed by name, so the order of the put calls does not matter; the
        // initial map size equals the column count, 7 for Account.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, SQL type, not-null flag, position in the primary key (0
        // when not part of it), default value and origin; uid is the whole key here, hence
        // position 1.
        _columnsAccount.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("loginType", new TableInfo.Column("loginType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("isGuest", new TableInfo.Column("isGuest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys or indices, so every table expects empty sets for both.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // Reads the table's actual layout from the open file through SQLite's table metadata.
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // A table missing from the file reads back with no columns, so it also fails this
        // comparison and is reported like any other mismatch.
        if (! _infoAccount.equals(_existingAccount)) {
          // The message names the table and, in parentheses, the entity class it maps, then prints
          // both layouts one after the other.
          return new RoomOpenHelper.ValidationResult(false, "Account(com.fensalin.singlite.datacenter.bean.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // PhoneCache is checked the same way; like Account, it has every column NOT NULL and uid
        // as its only key column.
        final HashMap<String, TableInfo.Column> _columnsPhoneCache = new HashMap<String, TableInfo.Column>(7);
        _columnsPhoneCache.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneCache.put("phoneNum", new TableInfo.Column("phoneNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneCache.put("zoneCode", new TableInfo.Column("zoneCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneCache.put("zoneName", new TableInfo.Column("zoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneCache.put("fsCode", new TableInfo.Column("fsCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneCache.put("fs_name", new TableInfo.Column("fs_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneCache.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneCache = new TableInfo("PhoneCache", _columnsPhoneCache, _foreignKeysPhoneCache, _indicesPhoneCache);
        final TableInfo _existingPhoneCache = TableInfo.read(_db, "PhoneCache");
        if (! _infoPhoneCache.equals(_existingPhoneCache)) {
          return new RoomOpenHelper.ValidationResult(false, "PhoneCache(com.fensalin.singlite.datacenter.bean.PhoneCache).\n"
                  + " Expected:\n" + _infoPhoneCache + "\n"
                  + " Found:\n" + _existingPhoneCache);
        }
        // 77 expected columns. Nearly all INTEGER columns are NOT NULL; balance, diamonds and
        // orderNum are the nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsUserBean = new HashMap<String, TableInfo.Column>(77);
        // uid is the sole key column, so every other UserBean column carries key position 0.
        _columnsUserBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("isGuess", new TableInfo.Column("isGuess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("zone", new TableInfo.Column("zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("nick", new TableInfo.Column("nick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("fansNum", new TableInfo.Column("fansNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("focusNum", new TableInfo.Column("focusNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("modify", new TableInfo.Column("modify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("identity", new TableInfo.Column("identity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("familyName", new TableInfo.Column("familyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("familyAvatar", new TableInfo.Column("familyAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("familyRole", new TableInfo.Column("familyRole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("isBanned", new TableInfo.Column("isBanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("avatarFrame", new TableInfo.Column("avatarFrame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("tagImg", new TableInfo.Column("tagImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("tagFontColor", new TableInfo.Column("tagFontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("star", new TableInfo.Column("star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("isBigV", new TableInfo.Column("isBigV", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the text "0", which matches DEFAULT 0 in the CREATE statement
        // for cardtype; the same holds for the other five defaulted columns.
        _columnsUserBean.put("cardtype", new TableInfo.Column("cardtype", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("aliasUid", new TableInfo.Column("aliasUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("nStarLevel", new TableInfo.Column("nStarLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("rid", new TableInfo.Column("rid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("isEncryptRoom", new TableInfo.Column("isEncryptRoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("vipExp", new TableInfo.Column("vipExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("isNoble", new TableInfo.Column("isNoble", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("nbType", new TableInfo.Column("nbType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("nbETime", new TableInfo.Column("nbETime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("nbAuth", new TableInfo.Column("nbAuth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("newUserDays", new TableInfo.Column("newUserDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("singerLv", new TableInfo.Column("singerLv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("singerExp", new TableInfo.Column("singerExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("singerTitle", new TableInfo.Column("singerTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("singerTitleLv", new TableInfo.Column("singerTitleLv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("charmValue", new TableInfo.Column("charmValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("charmRankingValue", new TableInfo.Column("charmRankingValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("richLv", new TableInfo.Column("richLv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("wealthValue", new TableInfo.Column("wealthValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("langStr", new TableInfo.Column("langStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("flower", new TableInfo.Column("flower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("musicAmount", new TableInfo.Column("musicAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("userLv", new TableInfo.Column("userLv", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("richTier", new TableInfo.Column("richTier", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("userExp", new TableInfo.Column("userExp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("flowerLeftCount", new TableInfo.Column("flowerLeftCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("anchor", new TableInfo.Column("anchor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("isPayUser", new TableInfo.Column("isPayUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("liveAnchor", new TableInfo.Column("liveAnchor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("giftNum", new TableInfo.Column("giftNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("medalNum", new TableInfo.Column("medalNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("joyValue", new TableInfo.Column("joyValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // medals and musicImpLabel are the only NOT NULL TEXT columns in UserBean, so a row with
        // either one null cannot be stored.
        _columnsUserBean.put("medals", new TableInfo.Column("medals", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("musicImpLabel", new TableInfo.Column("musicImpLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("medalStr", new TableInfo.Column("medalStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("knapsackGiftNum", new TableInfo.Column("knapsackGiftNum", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("regionCC", new TableInfo.Column("regionCC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("regionCCName", new TableInfo.Column("regionCCName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("appellationList", new TableInfo.Column("appellationList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("fontColor", new TableInfo.Column("fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // balance is INTEGER but nullable, unlike the integer columns before it, so it can hold
        // SQL NULL.
        _columnsUserBean.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("diamonds", new TableInfo.Column("diamonds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBean = new TableInfo("UserBean", _columnsUserBean, _foreignKeysUserBean, _indicesUserBean);
        final TableInfo _existingUserBean = TableInfo.read(_db, "UserBean");
        if (! _infoUserBean.equals(_existingUserBean)) {
          return new RoomOpenHelper.ValidationResult(false, "UserBean(com.fensalin.singlite.datacenter.bean.UserBean).\n"
                  + " Expected:\n" + _infoUserBean + "\n"
                  + " Found:\n" + _existingUserBean);
        }
        // Two-column composite key: id at position 1 and uid at position 2, following PRIMARY
        // KEY(`id`, `uid`).
        final HashMap<String, TableInfo.Column> _columnsAdvTextLinkReadBean = new HashMap<String, TableInfo.Column>(2);
        _columnsAdvTextLinkReadBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvTextLinkReadBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvTextLinkReadBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvTextLinkReadBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvTextLinkReadBean = new TableInfo("AdvTextLinkReadBean", _columnsAdvTextLinkReadBean, _foreignKeysAdvTextLinkReadBean, _indicesAdvTextLinkReadBean);
        final TableInfo _existingAdvTextLinkReadBean = TableInfo.read(_db, "AdvTextLinkReadBean");
        if (! _infoAdvTextLinkReadBean.equals(_existingAdvTextLinkReadBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AdvTextLinkReadBean(com.fensalin.singlite.datacenter.bean.AdvTextLinkReadBean).\n"
                  + " Expected:\n" + _infoAdvTextLinkReadBean + "\n"
                  + " Found:\n" + _existingAdvTextLinkReadBean);
        }
        // AccountRecord has uid as its key and all seven columns NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAccountRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountRecord.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountRecord.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountRecord.put("loginType", new TableInfo.Column("loginType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountRecord.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountRecord.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountRecord.put("headUrl", new TableInfo.Column("headUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountRecord.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountRecord = new TableInfo("AccountRecord", _columnsAccountRecord, _foreignKeysAccountRecord, _indicesAccountRecord);
        final TableInfo _existingAccountRecord = TableInfo.read(_db, "AccountRecord");
        if (! _infoAccountRecord.equals(_existingAccountRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountRecord(com.fensalin.singlite.datacenter.bean.AccountRecord).\n"
                  + " Expected:\n" + _infoAccountRecord + "\n"
                  + " Found:\n" + _existingAccountRecord);
        }
        // messageId is the TEXT key; subject and showText are the only nullable columns.
        final HashMap<String, TableInfo.Column> _columnsIMLocalMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsIMLocalMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMLocalMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMLocalMessage.put("showText", new TableInfo.Column("showText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMLocalMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMLocalMessage.put("belongUId", new TableInfo.Column("belongUId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMLocalMessage.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMLocalMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMLocalMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIMLocalMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIMLocalMessage = new TableInfo("IMLocalMessage", _columnsIMLocalMessage, _foreignKeysIMLocalMessage, _indicesIMLocalMessage);
        final TableInfo _existingIMLocalMessage = TableInfo.read(_db, "IMLocalMessage");
        if (! _infoIMLocalMessage.equals(_existingIMLocalMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "IMLocalMessage(com.fensalin.singlite.datacenter.bean.IMLocalMessage).\n"
                  + " Expected:\n" + _infoIMLocalMessage + "\n"
                  + " Found:\n" + _existingIMLocalMessage);
        }
        // The key uid_rid is TEXT; uid and timestamp are plain NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsRecentRoom = new HashMap<String, TableInfo.Column>(3);
        _columnsRecentRoom.put("uid_rid", new TableInfo.Column("uid_rid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoom.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoom.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentRoom = new TableInfo("RecentRoom", _columnsRecentRoom, _foreignKeysRecentRoom, _indicesRecentRoom);
        final TableInfo _existingRecentRoom = TableInfo.read(_db, "RecentRoom");
        if (! _infoRecentRoom.equals(_existingRecentRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentRoom(com.fensalin.singlite.datacenter.bean.RecentRoom).\n"
                  + " Expected:\n" + _infoRecentRoom + "\n"
                  + " Found:\n" + _existingRecentRoom);
        }
        // 40 expected columns. keyId is the TEXT key, the other TEXT columns are nullable, and
        // every INTEGER column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSong = new HashMap<String, TableInfo.Column>(40);
        _columnsSong.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("songId", new TableInfo.Column("songId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("songSize", new TableInfo.Column("songSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("erlo", new TableInfo.Column("erlo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("chorusId", new TableInfo.Column("chorusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("downloadProgress", new TableInfo.Column("downloadProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("access", new TableInfo.Column("access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("musicOrig", new TableInfo.Column("musicOrig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("belongUid", new TableInfo.Column("belongUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("copyright", new TableInfo.Column("copyright", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("showTag", new TableInfo.Column("showTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("songType", new TableInfo.Column("songType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("lyricUrl", new TableInfo.Column("lyricUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("songUrl", new TableInfo.Column("songUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("musicCover", new TableInfo.Column("musicCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("scoreFile", new TableInfo.Column("scoreFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("isHQ", new TableInfo.Column("isHQ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("chorusVer", new TableInfo.Column("chorusVer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("isSelfImport", new TableInfo.Column("isSelfImport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("isNewUGC", new TableInfo.Column("isNewUGC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("aiRepairFlag", new TableInfo.Column("aiRepairFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("youtubeId", new TableInfo.Column("youtubeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("youtubeChannel", new TableInfo.Column("youtubeChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("youtubeCover", new TableInfo.Column("youtubeCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("youtubeAccompany", new TableInfo.Column("youtubeAccompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("youtubeDuration", new TableInfo.Column("youtubeDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("editUrl", new TableInfo.Column("editUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("singer", new TableInfo.Column("singer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("isBgm", new TableInfo.Column("isBgm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("isSelectedRadio", new TableInfo.Column("isSelectedRadio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("selectedRadioTimeStamp", new TableInfo.Column("selectedRadioTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("chorusUid", new TableInfo.Column("chorusUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSong = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSong = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSong = new TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong);
        final TableInfo _existingSong = TableInfo.read(_db, "song");
        if (! _infoSong.equals(_existingSong)) {
          return new RoomOpenHelper.ValidationResult(false, "song(com.fensalin.singlite.datacenter.bean.SongBean).\n"
                  + " Expected:\n" + _infoSong + "\n"
                  + " Found:\n" + _existingSong);
        }
        // Same shape as song plus collectorUid and saveMil, 42 columns. The two tables are checked
        // separately, so each one must match its own expected layout.
        final HashMap<String, TableInfo.Column> _columnsCollectedSong = new HashMap<String, TableInfo.Column>(42);
        _columnsCollectedSong.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("songId", new TableInfo.Column("songId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("songSize", new TableInfo.Column("songSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("erlo", new TableInfo.Column("erlo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("chorusId", new TableInfo.Column("chorusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("downloadProgress", new TableInfo.Column("downloadProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("access", new TableInfo.Column("access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("musicOrig", new TableInfo.Column("musicOrig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("belongUid", new TableInfo.Column("belongUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("copyright", new TableInfo.Column("copyright", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("showTag", new TableInfo.Column("showTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("songType", new TableInfo.Column("songType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("lyricUrl", new TableInfo.Column("lyricUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("songUrl", new TableInfo.Column("songUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("musicCover", new TableInfo.Column("musicCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("scoreFile", new TableInfo.Column("scoreFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("isHQ", new TableInfo.Column("isHQ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("chorusVer", new TableInfo.Column("chorusVer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("isSelfImport", new TableInfo.Column("isSelfImport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("isNewUGC", new TableInfo.Column("isNewUGC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("aiRepairFlag", new TableInfo.Column("aiRepairFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("youtubeId", new TableInfo.Column("youtubeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("youtubeChannel", new TableInfo.Column("youtubeChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("youtubeCover", new TableInfo.Column("youtubeCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("youtubeAccompany", new TableInfo.Column("youtubeAccompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("youtubeDuration", new TableInfo.Column("youtubeDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("editUrl", new TableInfo.Column("editUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("singer", new TableInfo.Column("singer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("isBgm", new TableInfo.Column("isBgm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("isSelectedRadio", new TableInfo.Column("isSelectedRadio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("selectedRadioTimeStamp", new TableInfo.Column("selectedRadioTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("chorusUid", new TableInfo.Column("chorusUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // collectorUid and saveMil are the two columns that collectedSong has and song lacks, both
        // NOT NULL integers.
        _columnsCollectedSong.put("collectorUid", new TableInfo.Column("collectorUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("saveMil", new TableInfo.Column("saveMil", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSong.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedSong = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectedSong = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectedSong = new TableInfo("collectedSong", _columnsCollectedSong, _foreignKeysCollectedSong, _indicesCollectedSong);
        final TableInfo _existingCollectedSong = TableInfo.read(_db, "collectedSong");
        if (! _infoCollectedSong.equals(_existingCollectedSong)) {
          return new RoomOpenHelper.ValidationResult(false, "collectedSong(com.fensalin.singlite.datacenter.bean.SongCollectedBean).\n"
                  + " Expected:\n" + _infoCollectedSong + "\n"
                  + " Found:\n" + _existingCollectedSong);
        }
        // Positions follow PRIMARY KEY(`uid`, `id`): uid is 1 and id is 2, even though id is put
        // into the map first.
        final HashMap<String, TableInfo.Column> _columnsAlbumBean = new HashMap<String, TableInfo.Column>(4);
        _columnsAlbumBean.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumBean.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumBean.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbumBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbumBean = new TableInfo("AlbumBean", _columnsAlbumBean, _foreignKeysAlbumBean, _indicesAlbumBean);
        final TableInfo _existingAlbumBean = TableInfo.read(_db, "AlbumBean");
        if (! _infoAlbumBean.equals(_existingAlbumBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumBean(com.fensalin.singlite.function.mine.album.repo.AlbumBean).\n"
                  + " Expected:\n" + _infoAlbumBean + "\n"
                  + " Found:\n" + _existingAlbumBean);
        }
        final HashMap<String, TableInfo.Column> _columnsCoverRecord = new HashMap<String, TableInfo.Column>(3);
        // cover_id leads the key at position 1 and uid follows at 2, matching PRIMARY
        // KEY(`cover_id`, `uid`).
        _columnsCoverRecord.put("uid", new TableInfo.Column("uid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverRecord.put("cover_id", new TableInfo.Column("cover_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverRecord.put("cover_cover", new TableInfo.Column("cover_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoverRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoverRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoverRecord = new TableInfo("CoverRecord", _columnsCoverRecord, _foreignKeysCoverRecord, _indicesCoverRecord);
        final TableInfo _existingCoverRecord = TableInfo.read(_db, "CoverRecord");
        if (! _infoCoverRecord.equals(_existingCoverRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "CoverRecord(com.fensalin.singlite.common.bean.CoverRecord).\n"
                  + " Expected:\n" + _infoCoverRecord + "\n"
                  + " Found:\n" + _existingCoverRecord);
        }
        // uid and scene form the key in that order; markCont and markTime are ordinary NOT NULL
        // integers.
        final HashMap<String, TableInfo.Column> _columnsUserMark = new HashMap<String, TableInfo.Column>(4);
        _columnsUserMark.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMark.put("scene", new TableInfo.Column("scene", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMark.put("markCont", new TableInfo.Column("markCont", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMark.put("markTime", new TableInfo.Column("markTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMark = new TableInfo("UserMark", _columnsUserMark, _foreignKeysUserMark, _indicesUserMark);
        final TableInfo _existingUserMark = TableInfo.read(_db, "UserMark");
        if (! _infoUserMark.equals(_existingUserMark)) {
          return new RoomOpenHelper.ValidationResult(false, "UserMark(com.fensalin.singlite.datacenter.bean.UserMark).\n"
                  + " Expected:\n" + _infoUserMark + "\n"
                  + " Found:\n" + _existingUserMark);
        }
        // Reached only when all twelve comparisons matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "06b3fe259a244458b307caaccbc7c055", "ae60edd8d8cd2635ae2c0229fb3f63d5");
    // Passes on the file name from the configuration and the open callback built above; with the
    // standard SQLite helper, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from all twelve tables in one transaction, then checkpoints and compacts the
  // file; the table definitions and room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // The database is opened before the try, so if opening fails, the finally block with its
    // checkpoint and VACUUM is never reached.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction. If any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back, leaving no table half cleared.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not affect whether
      // they succeed.
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `PhoneCache`");
      _db.execSQL("DELETE FROM `UserBean`");
      _db.execSQL("DELETE FROM `AdvTextLinkReadBean`");
      _db.execSQL("DELETE FROM `AccountRecord`");
      _db.execSQL("DELETE FROM `IMLocalMessage`");
      _db.execSQL("DELETE FROM `RecentRoom`");
      _db.execSQL("DELETE FROM `song`");
      _db.execSQL("DELETE FROM `collectedSong`");
      _db.execSQL("DELETE FROM `AlbumBean`");
      _db.execSQL("DELETE FROM `CoverRecord`");
      _db.execSQL("DELETE FROM `UserMark`");
      // Marked successful only after all twelve deletes ran; endTransaction then commits them
      // together.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both the normal and the exception path; it commits only when it
      // was marked successful.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged pages back into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had already
      // opened one around this call.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the seven migration steps for this schema. The autoMigrationSpecs argument is not
  // read, which fits the empty set returned by getRequiredAutoMigrationSpecs.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room picks from these objects by their start and end versions to reach version 8, the
    // version set in the delegate.
    return Arrays.asList(new Migration1To2(),
        new Migration2To3(),
        new Migration3To4(),
        new Migration4To5(),
        new Migration5To6(),
        new Migration6To7(),
        new Migration7To8());
  }

  // Empty set: no migration spec instance has to be supplied when the database is built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can
  // check, when the database is built, that every required converter was supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by interface rather than implementation class, one entry for each of the nine DAO
    // getters above.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, IMLocalMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PhoneCacheDaoBase.class, PhoneCacheDaoImpl.getRequiredConverters());
    // AccountDao's list comes from a differently named static method, getDependencies, on
    // AccountDaoImpl.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getDependencies());
    _typeConvertersMap.put(SongDao.class, SongDao2.getRequiredConverters());
    _typeConvertersMap.put(RecentRoomDao.class, RecentRoomDaoImpl.getRequiredConverters());
    // SongCollectedDao's list comes from emptyClassList on CollectedSongDaoImpl instead of a
    // getRequiredConverters method.
    _typeConvertersMap.put(SongCollectedDao.class, CollectedSongDaoImpl.emptyClassList());
    _typeConvertersMap.put(AlbumDao.class, AlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMarkDao.class, UserMarkDaoImpl.getRequiredConverters());
    // The returned map has nine entries and is built fresh on each call.
    return _typeConvertersMap;
  }
}
