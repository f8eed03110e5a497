/*
 * Maps UserBean and CoverRecord objects to and from SQLite rows through the RoomDatabase passed to
 * the constructor. The constructor builds each statement once: adapters that bind all 77 UserBean
 * columns in one fixed order, an adapter for the three CoverRecord columns, and shared delete
 * statements. Each suspend-style method wraps one unit of work in CoroutinesRoom.execute. Writes
 * open a transaction, mark it successful only after the statement has run, and end it in a finally
 * block, so a thrown error rolls the change back. Reads rebuild a UserBean column by column by
 * name, turning 0/1 integers back into booleans, converter strings back into lists, and groups of
 * nullable columns back into the nested InfoCard and Wallet objects. The two observe methods
 * return Flows that run their query again whenever Room reports a change to the table they name.
 */
package app.datacenter.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fensalin.singlite.datacenter.bean.Appellation;
import com.fensalin.singlite.datacenter.bean.InfoCard;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.bean.Wallet;
import com.fensalin.singlite.function.mine.repo.MineService;

import app.converter.AppellationListConverter;
import app.converter.IntListConverter;

import work.util.CoverRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UserDao against a single RoomDatabase. Every field is final and set in the
 * constructor. Each method acquires a statement and later releases it, so the shared statements
 * can be reused across calls.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * The database that every statement, query and transaction in this class runs against. It also
   * decides which executor CoroutinesRoom.execute uses.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole UserBean with INSERT OR REPLACE. saveUser, insert and insertAll all share this
   * one adapter, so they behave the same on a uid that already exists.
   */
  private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

  /**
   * Writes CoverRecord rows with INSERT OR REPLACE. insertRecords is its only caller in this
   * class.
   */
  private final EntityInsertionAdapter<CoverRecord> __insertionAdapterOfCoverRecord;

  /**
   * Turns a List<Appellation> into one TEXT value for the appellationList column (bind index 71)
   * and back again when reading.
   */
  private final AppellationListConverter __appellationListConverter = new AppellationListConverter();

  /**
   * A single converter instance serves both list columns, medals (index 64) and musicImpLabel
   * (index 65), in both the write and the read direction.
   */
  private final IntListConverter __intListConverter = new IntListConverter();

  /**
   * Removes one UserBean row, matching it by uid alone; no other field of the passed object is
   * read.
   */
  private final EntityDeletionOrUpdateAdapter<UserBean> __deletionAdapterOfUserBean;

  /**
   * Rewrites every column of the row whose uid matches the passed UserBean. update() uses it.
   */
  private final EntityDeletionOrUpdateAdapter<UserBean> __updateAdapterOfUserBean;

  /**
   * Holds the statement that removes UserBean rows whose modify value is below a bound given as
   * its only parameter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldUsers;

  /**
   * Holds the statement that deleteById runs; its limit argument becomes the statement's only
   * parameter.
   */
  private final SharedSQLiteStatement __preparedStmtOfTrimUsers;

  /**
   * Holds the statement that removes every CoverRecord row of one uid; deleteByUid runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCovers;

  /**
   * Builds every adapter and shared statement up front. Each createQuery supplies the SQL that the
   * statement compiles on first use, so nothing touches the database here beyond storing the
   * reference.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a UserBean to the 77 placeholders of the insert, following the column order of the SQL
    // string exactly.
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row clashes with an existing one on a primary
        // key or unique constraint, SQLite deletes the old row and inserts the new one instead of
        // failing. The 77 column names match the 77 placeholders one to one. Adding a column means
        // changing this list, the placeholder count and every bind index after the new column.
        return "INSERT OR REPLACE INTO `UserBean` (`uid`,`sex`,`isGuess`,`zone`,`country`,`mobile`,`nick`,`sign`,`fansNum`,`focusNum`,`modify`,`identity`,`tag`,`familyName`,`familyAvatar`,`familyRole`,`fid`,`isBanned`,`avatarFrame`,`tagImg`,`tagFontColor`,`star`,`isBigV`,`cardtype`,`birthday`,`headImg`,`aliasUid`,`nStarLevel`,`rid`,`isEncryptRoom`,`vipExp`,`isVip`,`beginTime`,`endTime`,`vipLevel`,`isNoble`,`nbType`,`nbETime`,`nbAuth`,`newUserDays`,`singerLv`,`singerExp`,`singerTitle`,`singerTitleLv`,`charmValue`,`charmRankingValue`,`richLv`,`wealthValue`,`langStr`,`flower`,`musicAmount`,`coin`,`userLv`,`richTier`,`userExp`,`zoneId`,`flowerLeftCount`,`anchor`,`isPayUser`,`liveAnchor`,`giftNum`,`medalNum`,`joyValue`,`medals`,`musicImpLabel`,`medalStr`,`region`,`knapsackGiftNum`,`regionCC`,`regionCCName`,`appellationList`,`resourceUrl`,`fontColor`,`balance`,`diamonds`,`msg`,`orderNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indices are 1-based and follow the column list. For example, nick is the seventh
      // column, so it is bound at index 7.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        // Integer and long fields all go through bindLong; an int widens to long without loss.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getSex());
        // isGuess is bound as the integer its getter returns. This differs from isBigV at index
        // 23, which is a Java boolean converted to 1 or 0 first.
        stmt.bindLong(3, value.isGuess());
        // Nullable strings are bound as SQL NULL instead of passed to bindString, which rejects a
        // null value. The same pattern repeats for every String column below.
        if (value.getZone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZone());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getNick() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNick());
        }
        if (value.getSign() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSign());
        }
        // fansNum through identity (indices 9 to 12) are plain numbers. modify at index 11 is the
        // value the trim statement orders rows by.
        stmt.bindLong(9, value.getFansNum());
        stmt.bindLong(10, value.getFocusNum());
        stmt.bindLong(11, value.getModify());
        stmt.bindLong(12, value.getIdentity());
        if (value.getTag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTag());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFamilyName());
        }
        if (value.getFamilyAvatar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFamilyAvatar());
        }
        // familyRole, fid and isBanned are numeric, so none of them can be NULL in a row written
        // here.
        stmt.bindLong(16, value.getFamilyRole());
        stmt.bindLong(17, value.getFid());
        stmt.bindLong(18, value.isBanned());
        if (value.getAvatarFrame() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAvatarFrame());
        }
        if (value.getTagImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTagImg());
        }
        if (value.getTagFontColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTagFontColor());
        }
        stmt.bindLong(22, value.getStar());
        // isBigV is a boolean and is stored as 1 for true and 0 for false. The read side turns any
        // non-zero value back into true.
        final int _tmp = value.isBigV() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        stmt.bindLong(24, value.getCardtype());
        if (value.getBirthday() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBirthday());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHeadImg());
        }
        // Indices 27 to 42 are all numeric. beginTime, endTime and nbETime are read back as longs,
        // and the rest as ints.
        stmt.bindLong(27, value.getAliasUid());
        stmt.bindLong(28, value.getNStarLevel());
        stmt.bindLong(29, value.getRid());
        stmt.bindLong(30, value.isEncryptRoom());
        stmt.bindLong(31, value.getVipExp());
        stmt.bindLong(32, value.isVip());
        stmt.bindLong(33, value.getBeginTime());
        stmt.bindLong(34, value.getEndTime());
        stmt.bindLong(35, value.getVipLevel());
        stmt.bindLong(36, value.isNoble());
        stmt.bindLong(37, value.getNbType());
        stmt.bindLong(38, value.getNbETime());
        stmt.bindLong(39, value.getNbAuth());
        stmt.bindLong(40, value.getNewUserDays());
        stmt.bindLong(41, value.getSingerLv());
        stmt.bindLong(42, value.getSingerExp());
        // singerTitle at index 43 is the only nullable string between index 27 and index 48.
        if (value.getSingerTitle() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getSingerTitle());
        }
        stmt.bindLong(44, value.getSingerTitleLv());
        stmt.bindLong(45, value.getCharmValue());
        stmt.bindLong(46, value.getCharmRankingValue());
        stmt.bindLong(47, value.getRichLv());
        stmt.bindLong(48, value.getWealthValue());
        // langStr at index 49 may be NULL; the numeric columns 50 to 59 that follow it never are.
        if (value.getLangStr() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getLangStr());
        }
        stmt.bindLong(50, value.getFlower());
        stmt.bindLong(51, value.getMusicAmount());
        stmt.bindLong(52, value.getCoin());
        stmt.bindLong(53, value.getUserLv());
        stmt.bindLong(54, value.getRichTier());
        stmt.bindLong(55, value.getUserExp());
        stmt.bindLong(56, value.getZoneId());
        stmt.bindLong(57, value.getFlowerLeftCount());
        stmt.bindLong(58, value.getAnchor());
        stmt.bindLong(59, value.isPayUser());
        // liveAnchor is a boolean like isBigV and is stored as 1 or 0 at index 60.
        final int _tmp_1 = value.getLiveAnchor() ? 1 : 0;
        stmt.bindLong(60, _tmp_1);
        stmt.bindLong(61, value.getGiftNum());
        stmt.bindLong(62, value.getMedalNum());
        stmt.bindLong(63, value.getJoyValue());
        // The medals list becomes one string through the int list converter. A null result from
        // the converter is bound as NULL rather than passed to bindString.
        final String _tmp_2 = __intListConverter.listToString(value.getMedals());
        if (_tmp_2 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, _tmp_2);
        }
        // musicImpLabel uses the same converter instance as medals and is stored at index 65.
        final String _tmp_3 = __intListConverter.listToString(value.getMusicImpLabel());
        if (_tmp_3 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_3);
        }
        if (value.getMedalStr() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getMedalStr());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getRegion());
        }
        // knapsackGiftNum at index 68 is numeric. It sits between the nullable region and regionCC
        // columns, which shows that the order follows the column list and not the field types.
        stmt.bindLong(68, value.getKnapsackGiftNum());
        if (value.getRegionCC() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getRegionCC());
        }
        if (value.getRegionCCName() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getRegionCCName());
        }
        // The appellation list is stored as one string at index 71 by its own converter. A null
        // converter result becomes NULL.
        final String _tmp_4 = __appellationListConverter.listToString(value.getAppellationList());
        if (_tmp_4 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, _tmp_4);
        }
        // InfoCard is flattened into its own two columns, resourceUrl (72) and fontColor (73). A
        // null InfoCard writes NULL into both, and the read side turns two NULLs back into a null
        // InfoCard.
        final InfoCard _tmpInfoCard = value.getInfoCard();
        if (_tmpInfoCard != null) {
          if (_tmpInfoCard.getResourceUrl() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _tmpInfoCard.getResourceUrl());
          }
          if (_tmpInfoCard.getFontColor() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindString(73, _tmpInfoCard.getFontColor());
          }
        } else {
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
        // Wallet is flattened into columns 74 to 77. A null Wallet writes four NULLs. A non-null
        // Wallet always writes numbers for balance, diamonds and orderNum, so a row written with a
        // Wallet always reads back with one.
        final Wallet _tmpWallet = value.getWallet();
        if (_tmpWallet != null) {
          stmt.bindLong(74, _tmpWallet.getBalance());
          stmt.bindLong(75, _tmpWallet.getDiamonds());
          if (_tmpWallet.getMsg() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmpWallet.getMsg());
          }
          stmt.bindLong(77, _tmpWallet.getOrderNum());
        } else {
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
        }
      }
    };
    // Binds a CoverRecord to its three columns. The last two come from the nested SingleCoverBean,
    // not from CoverRecord itself.
    this.__insertionAdapterOfCoverRecord = new EntityInsertionAdapter<CoverRecord>(__db) {
      @Override
      public String createQuery() {
        // cover_id and cover_cover hold the nested bean's id and cover. INSERT OR REPLACE swaps
        // out any existing row that clashes on a key or unique constraint.
        return "INSERT OR REPLACE INTO `CoverRecord` (`uid`,`cover_id`,`cover_cover`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoverRecord value) {
        stmt.bindLong(1, value.getUid());
        // With a null bean, both bean columns are written as NULL. The read side in observeRecords
        // still builds a bean from those columns, so such a record does not come back with a null
        // bean.
        final MineService.SingleCoverBean _tmpBean = value.getBean();
        if (_tmpBean != null) {
          stmt.bindLong(2, _tmpBean.getId());
          if (_tmpBean.getCover() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpBean.getCover());
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
        }
      }
    };
    // A delete adapter keyed only by uid. handle() would bind the uid of each passed object and
    // run the DELETE once per object.
    this.__deletionAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // Deleting a uid that has no row changes nothing and raises no error.
        return "DELETE FROM `UserBean` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // An update adapter that writes all 77 columns of the row whose uid matches the object's uid.
    this.__updateAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // The statement has 78 placeholders: 77 in SET plus the uid in WHERE. OR IGNORE makes
        // SQLite skip the update without an error when it would break a constraint. When no row
        // has the uid, nothing is written at all, unlike saveUser, which would insert the row.
        return "UPDATE OR IGNORE `UserBean` SET `uid` = ?,`sex` = ?,`isGuess` = ?,`zone` = ?,`country` = ?,`mobile` = ?,`nick` = ?,`sign` = ?,`fansNum` = ?,`focusNum` = ?,`modify` = ?,`identity` = ?,`tag` = ?,`familyName` = ?,`familyAvatar` = ?,`familyRole` = ?,`fid` = ?,`isBanned` = ?,`avatarFrame` = ?,`tagImg` = ?,`tagFontColor` = ?,`star` = ?,`isBigV` = ?,`cardtype` = ?,`birthday` = ?,`headImg` = ?,`aliasUid` = ?,`nStarLevel` = ?,`rid` = ?,`isEncryptRoom` = ?,`vipExp` = ?,`isVip` = ?,`beginTime` = ?,`endTime` = ?,`vipLevel` = ?,`isNoble` = ?,`nbType` = ?,`nbETime` = ?,`nbAuth` = ?,`newUserDays` = ?,`singerLv` = ?,`singerExp` = ?,`singerTitle` = ?,`singerTitleLv` = ?,`charmValue` = ?,`charmRankingValue` = ?,`richLv` = ?,`wealthValue` = ?,`langStr` = ?,`flower` = ?,`musicAmount` = ?,`coin` = ?,`userLv` = ?,`richTier` = ?,`userExp` = ?,`zoneId` = ?,`flowerLeftCount` = ?,`anchor` = ?,`isPayUser` = ?,`liveAnchor` = ?,`giftNum` = ?,`medalNum` = ?,`joyValue` = ?,`medals` = ?,`musicImpLabel` = ?,`medalStr` = ?,`region` = ?,`knapsackGiftNum` = ?,`regionCC` = ?,`regionCCName` = ?,`appellationList` = ?,`resourceUrl` = ?,`fontColor` = ?,`balance` = ?,`diamonds` = ?,`msg` = ?,`orderNum` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        // Indices 1 to 77 are bound exactly as in the insertion adapter above, so any change to
        // one binding must be made in both places.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getSex());
        // The numeric flag getters are bound as returned, in the same positions as in the insert.
        // Only isBigV and liveAnchor go through the 1/0 conversion.
        stmt.bindLong(3, value.isGuess());
        if (value.getZone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZone());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getNick() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNick());
        }
        if (value.getSign() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSign());
        }
        stmt.bindLong(9, value.getFansNum());
        stmt.bindLong(10, value.getFocusNum());
        stmt.bindLong(11, value.getModify());
        stmt.bindLong(12, value.getIdentity());
        if (value.getTag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTag());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFamilyName());
        }
        if (value.getFamilyAvatar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFamilyAvatar());
        }
        stmt.bindLong(16, value.getFamilyRole());
        stmt.bindLong(17, value.getFid());
        stmt.bindLong(18, value.isBanned());
        if (value.getAvatarFrame() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAvatarFrame());
        }
        if (value.getTagImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTagImg());
        }
        if (value.getTagFontColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTagFontColor());
        }
        stmt.bindLong(22, value.getStar());
        // The same 1/0 conversion as the insert, at index 23.
        final int _tmp = value.isBigV() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        stmt.bindLong(24, value.getCardtype());
        if (value.getBirthday() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBirthday());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHeadImg());
        }
        stmt.bindLong(27, value.getAliasUid());
        stmt.bindLong(28, value.getNStarLevel());
        stmt.bindLong(29, value.getRid());
        stmt.bindLong(30, value.isEncryptRoom());
        stmt.bindLong(31, value.getVipExp());
        stmt.bindLong(32, value.isVip());
        stmt.bindLong(33, value.getBeginTime());
        stmt.bindLong(34, value.getEndTime());
        stmt.bindLong(35, value.getVipLevel());
        stmt.bindLong(36, value.isNoble());
        stmt.bindLong(37, value.getNbType());
        stmt.bindLong(38, value.getNbETime());
        stmt.bindLong(39, value.getNbAuth());
        stmt.bindLong(40, value.getNewUserDays());
        stmt.bindLong(41, value.getSingerLv());
        stmt.bindLong(42, value.getSingerExp());
        if (value.getSingerTitle() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getSingerTitle());
        }
        stmt.bindLong(44, value.getSingerTitleLv());
        stmt.bindLong(45, value.getCharmValue());
        stmt.bindLong(46, value.getCharmRankingValue());
        stmt.bindLong(47, value.getRichLv());
        stmt.bindLong(48, value.getWealthValue());
        if (value.getLangStr() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getLangStr());
        }
        stmt.bindLong(50, value.getFlower());
        stmt.bindLong(51, value.getMusicAmount());
        stmt.bindLong(52, value.getCoin());
        stmt.bindLong(53, value.getUserLv());
        stmt.bindLong(54, value.getRichTier());
        stmt.bindLong(55, value.getUserExp());
        stmt.bindLong(56, value.getZoneId());
        stmt.bindLong(57, value.getFlowerLeftCount());
        stmt.bindLong(58, value.getAnchor());
        stmt.bindLong(59, value.isPayUser());
        final int _tmp_1 = value.getLiveAnchor() ? 1 : 0;
        stmt.bindLong(60, _tmp_1);
        stmt.bindLong(61, value.getGiftNum());
        stmt.bindLong(62, value.getMedalNum());
        stmt.bindLong(63, value.getJoyValue());
        // Both list columns reuse the shared int list converter, as the insert does.
        final String _tmp_2 = __intListConverter.listToString(value.getMedals());
        if (_tmp_2 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, _tmp_2);
        }
        final String _tmp_3 = __intListConverter.listToString(value.getMusicImpLabel());
        if (_tmp_3 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_3);
        }
        if (value.getMedalStr() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getMedalStr());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getRegion());
        }
        stmt.bindLong(68, value.getKnapsackGiftNum());
        if (value.getRegionCC() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getRegionCC());
        }
        if (value.getRegionCCName() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getRegionCCName());
        }
        final String _tmp_4 = __appellationListConverter.listToString(value.getAppellationList());
        if (_tmp_4 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, _tmp_4);
        }
        // A null InfoCard clears both of its columns on update as well. Updating a user with no
        // InfoCard therefore erases any resourceUrl and fontColor stored before.
        final InfoCard _tmpInfoCard = value.getInfoCard();
        if (_tmpInfoCard != null) {
          if (_tmpInfoCard.getResourceUrl() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _tmpInfoCard.getResourceUrl());
          }
          if (_tmpInfoCard.getFontColor() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindString(73, _tmpInfoCard.getFontColor());
          }
        } else {
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
        // A null Wallet sets all four wallet columns to NULL on update, so an earlier stored
        // wallet is lost from the row.
        final Wallet _tmpWallet = value.getWallet();
        if (_tmpWallet != null) {
          stmt.bindLong(74, _tmpWallet.getBalance());
          stmt.bindLong(75, _tmpWallet.getDiamonds());
          if (_tmpWallet.getMsg() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmpWallet.getMsg());
          }
          stmt.bindLong(77, _tmpWallet.getOrderNum());
        } else {
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
        }
        // The 78th parameter is the WHERE uid. Index 1 sets uid to this same value, so the row
        // keeps its key; the update can never move a row to a different uid.
        stmt.bindLong(78, value.getUid());
      }
    };
    // A shared statement with one parameter, the modify bound.
    this.__preparedStmtOfDeleteOldUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows strictly below the bound. With a bound of 100, a row with modify 99 is
        // removed and a row with modify 100 stays.
        final String _query = "delete from UserBean where modify < ?";
        return _query;
      }
    };
    // Keeps the `limit` most recently modified users and deletes all others.
    this.__preparedStmtOfTrimUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The rows that survive are the `limit` rows with the largest modify values. For example,
        // with limit 2 and modify values 10, 20 and 30, the rows with 20 and 30 are kept and the
        // row with 10 is deleted. A limit of 0 deletes every row. A negative limit means no bound
        // in SQLite, so nothing is deleted. Which of two rows with equal modify values survives at
        // the cut is not defined.
        final String _query = "delete from UserBean where uid not in (select uid from UserBean order by modify desc limit ?)";
        return _query;
      }
    };
    // A shared statement with one parameter, the uid whose cover records are removed.
    this.__preparedStmtOfDeleteCovers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every CoverRecord row with that uid is removed. Zero matches is not an error.
        final String _query = "DELETE FROM CoverRecord WHERE uid=?";
        return _query;
      }
    };
  }

  /**
   * Reports that callers need to supply no type converters for this DAO. Both converters it uses
   * are created directly as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the trim statement with limit as its only bound. At most limit UserBean rows survive,
   * namely those with the largest modify values, and the result carries no count of deleted rows.
   */
  @Override
  public Object deleteById(final int limit, Continuation<? super Unit> $completion) {
    // The true flag runs the work as a write on the database's transaction executor and suspends
    // the caller until it is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, and the bind must come before it is
        // executed. Releasing it in the finally block below returns it for later calls even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrimUsers.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        // The delete runs inside an explicit transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction would roll back even a delete that worked.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction has ended, so the statement is not handed to
          // another caller while this one still uses it.
          __preparedStmtOfTrimUsers.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Loads the single UserBean whose uid matches, or null when there is none. The statement is
   * bound before the work is scheduled and released once the query is finished.
   */
  @Override
  public Object findByUid(final int uid, Continuation<? super UserBean> $completion) {
    final String _sql = "SELECT * FROM UserBean WHERE uid=?";
    // The second argument, 1, is the number of placeholders the query has. The statement is taken
    // from Room's pool and must be released afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The signal lets cancelling the calling coroutine abort the running query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserBean>() {
      @Override
      public UserBean call() throws Exception {
        // Opens the cursor with the bound uid. The null argument passes no cancellation signal to
        // the cursor itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, and the lookup throws if a name is missing. The mapping
          // therefore does not depend on the order in which SELECT * returns the columns, but it
          // breaks if a column is renamed in the table and not here.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfIsGuess = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuess");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfFansNum = CursorUtil.getColumnIndexOrThrow(_cursor, "fansNum");
          final int _cursorIndexOfFocusNum = CursorUtil.getColumnIndexOrThrow(_cursor, "focusNum");
          final int _cursorIndexOfModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify");
          final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfFamilyAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "familyAvatar");
          final int _cursorIndexOfFamilyRole = CursorUtil.getColumnIndexOrThrow(_cursor, "familyRole");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
          final int _cursorIndexOfAvatarFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFrame");
          final int _cursorIndexOfTagImg = CursorUtil.getColumnIndexOrThrow(_cursor, "tagImg");
          final int _cursorIndexOfTagFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFontColor");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfIsBigV = CursorUtil.getColumnIndexOrThrow(_cursor, "isBigV");
          final int _cursorIndexOfCardtype = CursorUtil.getColumnIndexOrThrow(_cursor, "cardtype");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfAliasUid = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasUid");
          final int _cursorIndexOfNStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "nStarLevel");
          final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
          final int _cursorIndexOfIsEncryptRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncryptRoom");
          final int _cursorIndexOfVipExp = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExp");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfIsNoble = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoble");
          final int _cursorIndexOfNbType = CursorUtil.getColumnIndexOrThrow(_cursor, "nbType");
          final int _cursorIndexOfNbETime = CursorUtil.getColumnIndexOrThrow(_cursor, "nbETime");
          final int _cursorIndexOfNbAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "nbAuth");
          final int _cursorIndexOfNewUserDays = CursorUtil.getColumnIndexOrThrow(_cursor, "newUserDays");
          final int _cursorIndexOfSingerLv = CursorUtil.getColumnIndexOrThrow(_cursor, "singerLv");
          final int _cursorIndexOfSingerExp = CursorUtil.getColumnIndexOrThrow(_cursor, "singerExp");
          final int _cursorIndexOfSingerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "singerTitle");
          final int _cursorIndexOfSingerTitleLv = CursorUtil.getColumnIndexOrThrow(_cursor, "singerTitleLv");
          final int _cursorIndexOfCharmValue = CursorUtil.getColumnIndexOrThrow(_cursor, "charmValue");
          final int _cursorIndexOfCharmRankingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "charmRankingValue");
          final int _cursorIndexOfRichLv = CursorUtil.getColumnIndexOrThrow(_cursor, "richLv");
          final int _cursorIndexOfWealthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "wealthValue");
          final int _cursorIndexOfLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "langStr");
          final int _cursorIndexOfFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "flower");
          final int _cursorIndexOfMusicAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "musicAmount");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfUserLv = CursorUtil.getColumnIndexOrThrow(_cursor, "userLv");
          final int _cursorIndexOfRichTier = CursorUtil.getColumnIndexOrThrow(_cursor, "richTier");
          final int _cursorIndexOfUserExp = CursorUtil.getColumnIndexOrThrow(_cursor, "userExp");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
          final int _cursorIndexOfFlowerLeftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerLeftCount");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfIsPayUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayUser");
          final int _cursorIndexOfLiveAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAnchor");
          final int _cursorIndexOfGiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "giftNum");
          final int _cursorIndexOfMedalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "medalNum");
          final int _cursorIndexOfJoyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "joyValue");
          final int _cursorIndexOfMedals = CursorUtil.getColumnIndexOrThrow(_cursor, "medals");
          final int _cursorIndexOfMusicImpLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "musicImpLabel");
          final int _cursorIndexOfMedalStr = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStr");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfKnapsackGiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "knapsackGiftNum");
          final int _cursorIndexOfRegionCC = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCC");
          final int _cursorIndexOfRegionCCName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCCName");
          final int _cursorIndexOfAppellationList = CursorUtil.getColumnIndexOrThrow(_cursor, "appellationList");
          final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfDiamonds = CursorUtil.getColumnIndexOrThrow(_cursor, "diamonds");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          // Stays null when the cursor has no row.
          final UserBean _result;
          // Only the first row is mapped. If more than one row matched the uid, the others would
          // be ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final int _tmpIsGuess;
            _tmpIsGuess = _cursor.getInt(_cursorIndexOfIsGuess);
            final String _tmpZone;
            // Each nullable string column is checked with isNull first, so a stored NULL becomes a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpSign;
            if (_cursor.isNull(_cursorIndexOfSign)) {
              _tmpSign = null;
            } else {
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
            }
            final int _tmpFansNum;
            _tmpFansNum = _cursor.getInt(_cursorIndexOfFansNum);
            final int _tmpFocusNum;
            _tmpFocusNum = _cursor.getInt(_cursorIndexOfFocusNum);
            final long _tmpModify;
            // modify is read as a long, the same width it was bound with, so large values keep
            // their full range.
            _tmpModify = _cursor.getLong(_cursorIndexOfModify);
            final int _tmpIdentity;
            _tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpFamilyAvatar;
            if (_cursor.isNull(_cursorIndexOfFamilyAvatar)) {
              _tmpFamilyAvatar = null;
            } else {
              _tmpFamilyAvatar = _cursor.getString(_cursorIndexOfFamilyAvatar);
            }
            final int _tmpFamilyRole;
            _tmpFamilyRole = _cursor.getInt(_cursorIndexOfFamilyRole);
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            final int _tmpIsBanned;
            _tmpIsBanned = _cursor.getInt(_cursorIndexOfIsBanned);
            final String _tmpAvatarFrame;
            if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
              _tmpAvatarFrame = null;
            } else {
              _tmpAvatarFrame = _cursor.getString(_cursorIndexOfAvatarFrame);
            }
            final String _tmpTagImg;
            if (_cursor.isNull(_cursorIndexOfTagImg)) {
              _tmpTagImg = null;
            } else {
              _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
            }
            final String _tmpTagFontColor;
            if (_cursor.isNull(_cursorIndexOfTagFontColor)) {
              _tmpTagFontColor = null;
            } else {
              _tmpTagFontColor = _cursor.getString(_cursorIndexOfTagFontColor);
            }
            final int _tmpStar;
            _tmpStar = _cursor.getInt(_cursorIndexOfStar);
            // The boolean is rebuilt from an integer, and any non-zero value means true. For
            // example, a stored 1 or 2 both give true and 0 gives false.
            final boolean _tmpIsBigV;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBigV);
            _tmpIsBigV = _tmp != 0;
            final int _tmpCardtype;
            _tmpCardtype = _cursor.getInt(_cursorIndexOfCardtype);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeadImg;
            if (_cursor.isNull(_cursorIndexOfHeadImg)) {
              _tmpHeadImg = null;
            } else {
              _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
            }
            final int _tmpAliasUid;
            _tmpAliasUid = _cursor.getInt(_cursorIndexOfAliasUid);
            final int _tmpNStarLevel;
            _tmpNStarLevel = _cursor.getInt(_cursorIndexOfNStarLevel);
            final int _tmpRid;
            _tmpRid = _cursor.getInt(_cursorIndexOfRid);
            final int _tmpIsEncryptRoom;
            _tmpIsEncryptRoom = _cursor.getInt(_cursorIndexOfIsEncryptRoom);
            final int _tmpVipExp;
            _tmpVipExp = _cursor.getInt(_cursorIndexOfVipExp);
            final int _tmpIsVip;
            _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip);
            final long _tmpBeginTime;
            // beginTime, endTime and nbETime are longs on both sides. Every other numeric column
            // here goes through getInt.
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpVipLevel;
            _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            final int _tmpIsNoble;
            _tmpIsNoble = _cursor.getInt(_cursorIndexOfIsNoble);
            final int _tmpNbType;
            _tmpNbType = _cursor.getInt(_cursorIndexOfNbType);
            final long _tmpNbETime;
            _tmpNbETime = _cursor.getLong(_cursorIndexOfNbETime);
            final int _tmpNbAuth;
            _tmpNbAuth = _cursor.getInt(_cursorIndexOfNbAuth);
            final int _tmpNewUserDays;
            _tmpNewUserDays = _cursor.getInt(_cursorIndexOfNewUserDays);
            final int _tmpSingerLv;
            _tmpSingerLv = _cursor.getInt(_cursorIndexOfSingerLv);
            final int _tmpSingerExp;
            _tmpSingerExp = _cursor.getInt(_cursorIndexOfSingerExp);
            final String _tmpSingerTitle;
            if (_cursor.isNull(_cursorIndexOfSingerTitle)) {
              _tmpSingerTitle = null;
            } else {
              _tmpSingerTitle = _cursor.getString(_cursorIndexOfSingerTitle);
            }
            final int _tmpSingerTitleLv;
            _tmpSingerTitleLv = _cursor.getInt(_cursorIndexOfSingerTitleLv);
            final int _tmpCharmValue;
            _tmpCharmValue = _cursor.getInt(_cursorIndexOfCharmValue);
            final int _tmpCharmRankingValue;
            _tmpCharmRankingValue = _cursor.getInt(_cursorIndexOfCharmRankingValue);
            final int _tmpRichLv;
            _tmpRichLv = _cursor.getInt(_cursorIndexOfRichLv);
            final int _tmpWealthValue;
            _tmpWealthValue = _cursor.getInt(_cursorIndexOfWealthValue);
            final String _tmpLangStr;
            if (_cursor.isNull(_cursorIndexOfLangStr)) {
              _tmpLangStr = null;
            } else {
              _tmpLangStr = _cursor.getString(_cursorIndexOfLangStr);
            }
            final int _tmpFlower;
            _tmpFlower = _cursor.getInt(_cursorIndexOfFlower);
            final int _tmpMusicAmount;
            _tmpMusicAmount = _cursor.getInt(_cursorIndexOfMusicAmount);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            final int _tmpUserLv;
            _tmpUserLv = _cursor.getInt(_cursorIndexOfUserLv);
            final int _tmpRichTier;
            _tmpRichTier = _cursor.getInt(_cursorIndexOfRichTier);
            final int _tmpUserExp;
            _tmpUserExp = _cursor.getInt(_cursorIndexOfUserExp);
            final int _tmpZoneId;
            _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
            final int _tmpFlowerLeftCount;
            _tmpFlowerLeftCount = _cursor.getInt(_cursorIndexOfFlowerLeftCount);
            final int _tmpAnchor;
            _tmpAnchor = _cursor.getInt(_cursorIndexOfAnchor);
            final int _tmpIsPayUser;
            _tmpIsPayUser = _cursor.getInt(_cursorIndexOfIsPayUser);
            final boolean _tmpLiveAnchor;
            final int _tmp_1;
            // liveAnchor uses the same non-zero test as isBigV.
            _tmp_1 = _cursor.getInt(_cursorIndexOfLiveAnchor);
            _tmpLiveAnchor = _tmp_1 != 0;
            final int _tmpGiftNum;
            _tmpGiftNum = _cursor.getInt(_cursorIndexOfGiftNum);
            final int _tmpMedalNum;
            _tmpMedalNum = _cursor.getInt(_cursorIndexOfMedalNum);
            final int _tmpJoyValue;
            _tmpJoyValue = _cursor.getInt(_cursorIndexOfJoyValue);
            // The medals text is read as a possibly null string and then passed to the converter.
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMedals)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMedals);
            }
            final List<Integer> _tmpMedals;
            // The int list converter is called even when the column was NULL, so what a NULL
            // becomes is up to its stringToList.
            _tmpMedals = __intListConverter.stringToList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMusicImpLabel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMusicImpLabel);
            }
            final List<Integer> _tmpMusicImpLabel;
            // musicImpLabel goes through the same converter path as medals, including the call on
            // a NULL value.
            _tmpMusicImpLabel = __intListConverter.stringToList(_tmp_3);
            final String _tmpMedalStr;
            if (_cursor.isNull(_cursorIndexOfMedalStr)) {
              _tmpMedalStr = null;
            } else {
              _tmpMedalStr = _cursor.getString(_cursorIndexOfMedalStr);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final int _tmpKnapsackGiftNum;
            _tmpKnapsackGiftNum = _cursor.getInt(_cursorIndexOfKnapsackGiftNum);
            final String _tmpRegionCC;
            if (_cursor.isNull(_cursorIndexOfRegionCC)) {
              _tmpRegionCC = null;
            } else {
              _tmpRegionCC = _cursor.getString(_cursorIndexOfRegionCC);
            }
            final String _tmpRegionCCName;
            if (_cursor.isNull(_cursorIndexOfRegionCCName)) {
              _tmpRegionCCName = null;
            } else {
              _tmpRegionCCName = _cursor.getString(_cursorIndexOfRegionCCName);
            }
            // The appellation text is read the same way as the int list text.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAppellationList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAppellationList);
            }
            final List<Appellation> _tmpAppellationList;
            // Unlike the int lists, the appellation converter is called only on a non-null string.
            // A NULL column gives a null list directly.
            if (_tmp_4 == null) {
              _tmpAppellationList = null;
            } else {
              _tmpAppellationList = __appellationListConverter.stringToList(_tmp_4);
            }
            final InfoCard _tmpInfoCard;
            // InfoCard is null only when both of its columns are NULL. For example, a stored
            // resourceUrl of "x" with a NULL fontColor gives InfoCard("x", null). An InfoCard
            // saved with both fields null therefore reads back as null.
            if (_cursor.isNull(_cursorIndexOfResourceUrl) && _cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpInfoCard = null;
            } else {
              final String _tmpResourceUrl;
              if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
                _tmpResourceUrl = null;
              } else {
                _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
              }
              final String _tmpFontColor;
              if (_cursor.isNull(_cursorIndexOfFontColor)) {
                _tmpFontColor = null;
              } else {
                _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
              }
              // At least one of the two values passed here is non-null.
              _tmpInfoCard = new InfoCard(_tmpResourceUrl,_tmpFontColor);
            }
            final Wallet _tmpWallet;
            // Wallet is null only when all four of its columns are NULL. Rows written by the
            // adapters above either have all four NULL or have numeric balance, diamonds and
            // orderNum, so one of the two branches always applies cleanly.
            if (_cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfDiamonds) && _cursor.isNull(_cursorIndexOfMsg) && _cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpWallet = null;
            } else {
              final int _tmpBalance;
              // The numeric wallet columns are read with getInt without a null check. Rows written
              // here never hold NULL in them alongside a non-null msg.
              _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
              final int _tmpDiamonds;
              _tmpDiamonds = _cursor.getInt(_cursorIndexOfDiamonds);
              final String _tmpMsg;
              if (_cursor.isNull(_cursorIndexOfMsg)) {
                _tmpMsg = null;
              } else {
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
              }
              final int _tmpOrderNum;
              _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
              _tmpWallet = new Wallet(_tmpBalance,_tmpDiamonds,_tmpMsg,_tmpOrderNum);
            }
            // The arguments follow UserBean's constructor, not the table. infoCard and wallet come
            // right after medals and before musicImpLabel, so a change to the constructor must be
            // mirrored in this call and in the matching one in observeByUid.
            _result = new UserBean(_tmpUid,_tmpSex,_tmpIsGuess,_tmpZone,_tmpCountry,_tmpMobile,_tmpNick,_tmpSign,_tmpFansNum,_tmpFocusNum,_tmpModify,_tmpIdentity,_tmpTag,_tmpFamilyName,_tmpFamilyAvatar,_tmpFamilyRole,_tmpFid,_tmpIsBanned,_tmpAvatarFrame,_tmpTagImg,_tmpTagFontColor,_tmpStar,_tmpIsBigV,_tmpCardtype,_tmpBirthday,_tmpHeadImg,_tmpAliasUid,_tmpNStarLevel,_tmpRid,_tmpIsEncryptRoom,_tmpVipExp,_tmpIsVip,_tmpBeginTime,_tmpEndTime,_tmpVipLevel,_tmpIsNoble,_tmpNbType,_tmpNbETime,_tmpNbAuth,_tmpNewUserDays,_tmpSingerLv,_tmpSingerExp,_tmpSingerTitle,_tmpSingerTitleLv,_tmpCharmValue,_tmpCharmRankingValue,_tmpRichLv,_tmpWealthValue,_tmpLangStr,_tmpFlower,_tmpMusicAmount,_tmpCoin,_tmpUserLv,_tmpRichTier,_tmpUserExp,_tmpZoneId,_tmpFlowerLeftCount,_tmpAnchor,_tmpIsPayUser,_tmpLiveAnchor,_tmpGiftNum,_tmpMedalNum,_tmpJoyValue,_tmpMedals,_tmpInfoCard,_tmpWallet,_tmpMusicImpLabel,_tmpMedalStr,_tmpRegion,_tmpKnapsackGiftNum,_tmpRegionCC,_tmpRegionCCName,_tmpAppellationList);
          } else {
            // No matching row gives a null result rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the one-shot statement is released even if the mapping
          // throws. This statement is used only once, unlike the one kept alive by observeByUid.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Stores the user with INSERT OR REPLACE inside a transaction. A row with the same key is
   * replaced completely, including any column the new object leaves null.
   */
  @Override
  public Object saveUser(final UserBean user, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds the object and runs the insert. A constraint error other than the
          // replaced clash propagates and rolls back the transaction.
          __insertionAdapterOfUserBean.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites every column of the row with the user's uid. When no such row exists, nothing is
   * written and no error is raised.
   */
  @Override
  public Object update(final UserBean user, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the object, including the WHERE uid at index 78, and runs the UPDATE OR
          // IGNORE.
          __updateAdapterOfUserBean.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Behaves like saveUser: the same adapter and the same replace-on-clash rule.
   */
  @Override
  public Object insert(final UserBean record, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserBean.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes every record in one transaction. If any insert throws, all earlier records in the list
   * are rolled back together. An empty list commits a transaction that changes nothing.
   */
  @Override
  public Object insertAll(final List<UserBean> records, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one bound statement across all records, binding and running it once
          // per element in list order. A later record with the same key replaces an earlier one
          // from the same list.
          __insertionAdapterOfUserBean.insert(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the cover records stored for uid. UserBean rows are not touched by this statement.
   */
  @Override
  public Object deleteByUid(final int uid, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The uid is bound before the transaction starts. The statement is released in the finally
        // block whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCovers.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          // The count of deleted rows returned here is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCovers.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the user with this uid, or null when there is none. Room re-runs the
   * query each time the UserBean table is reported changed, so the Flow can emit the same value
   * more than once.
   */
  @Override
  public Flow<UserBean> observeByUid(final int uid) {
    final String _sql = "SELECT * FROM UserBean WHERE uid=?";
    // One statement serves every re-run of this Flow. That is why the call method below does not
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The table name array tells Room which invalidations trigger a new query. A write to
    // CoverRecord alone does not cause an emission here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserBean"}, new Callable<UserBean>() {
      @Override
      public UserBean call() throws Exception {
        // Each emission opens a fresh cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up again on every run, by name, exactly as in findByUid.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfIsGuess = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuess");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfFansNum = CursorUtil.getColumnIndexOrThrow(_cursor, "fansNum");
          final int _cursorIndexOfFocusNum = CursorUtil.getColumnIndexOrThrow(_cursor, "focusNum");
          final int _cursorIndexOfModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modify");
          final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfFamilyAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "familyAvatar");
          final int _cursorIndexOfFamilyRole = CursorUtil.getColumnIndexOrThrow(_cursor, "familyRole");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
          final int _cursorIndexOfAvatarFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFrame");
          final int _cursorIndexOfTagImg = CursorUtil.getColumnIndexOrThrow(_cursor, "tagImg");
          final int _cursorIndexOfTagFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFontColor");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfIsBigV = CursorUtil.getColumnIndexOrThrow(_cursor, "isBigV");
          final int _cursorIndexOfCardtype = CursorUtil.getColumnIndexOrThrow(_cursor, "cardtype");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfAliasUid = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasUid");
          final int _cursorIndexOfNStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "nStarLevel");
          final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
          final int _cursorIndexOfIsEncryptRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncryptRoom");
          final int _cursorIndexOfVipExp = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExp");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfIsNoble = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoble");
          final int _cursorIndexOfNbType = CursorUtil.getColumnIndexOrThrow(_cursor, "nbType");
          final int _cursorIndexOfNbETime = CursorUtil.getColumnIndexOrThrow(_cursor, "nbETime");
          final int _cursorIndexOfNbAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "nbAuth");
          final int _cursorIndexOfNewUserDays = CursorUtil.getColumnIndexOrThrow(_cursor, "newUserDays");
          final int _cursorIndexOfSingerLv = CursorUtil.getColumnIndexOrThrow(_cursor, "singerLv");
          final int _cursorIndexOfSingerExp = CursorUtil.getColumnIndexOrThrow(_cursor, "singerExp");
          final int _cursorIndexOfSingerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "singerTitle");
          final int _cursorIndexOfSingerTitleLv = CursorUtil.getColumnIndexOrThrow(_cursor, "singerTitleLv");
          final int _cursorIndexOfCharmValue = CursorUtil.getColumnIndexOrThrow(_cursor, "charmValue");
          final int _cursorIndexOfCharmRankingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "charmRankingValue");
          final int _cursorIndexOfRichLv = CursorUtil.getColumnIndexOrThrow(_cursor, "richLv");
          final int _cursorIndexOfWealthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "wealthValue");
          final int _cursorIndexOfLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "langStr");
          final int _cursorIndexOfFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "flower");
          final int _cursorIndexOfMusicAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "musicAmount");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfUserLv = CursorUtil.getColumnIndexOrThrow(_cursor, "userLv");
          final int _cursorIndexOfRichTier = CursorUtil.getColumnIndexOrThrow(_cursor, "richTier");
          final int _cursorIndexOfUserExp = CursorUtil.getColumnIndexOrThrow(_cursor, "userExp");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
          final int _cursorIndexOfFlowerLeftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerLeftCount");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfIsPayUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayUser");
          final int _cursorIndexOfLiveAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAnchor");
          final int _cursorIndexOfGiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "giftNum");
          final int _cursorIndexOfMedalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "medalNum");
          final int _cursorIndexOfJoyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "joyValue");
          final int _cursorIndexOfMedals = CursorUtil.getColumnIndexOrThrow(_cursor, "medals");
          final int _cursorIndexOfMusicImpLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "musicImpLabel");
          final int _cursorIndexOfMedalStr = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStr");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfKnapsackGiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "knapsackGiftNum");
          final int _cursorIndexOfRegionCC = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCC");
          final int _cursorIndexOfRegionCCName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCCName");
          final int _cursorIndexOfAppellationList = CursorUtil.getColumnIndexOrThrow(_cursor, "appellationList");
          final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfDiamonds = CursorUtil.getColumnIndexOrThrow(_cursor, "diamonds");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final UserBean _result;
          // The row mapping below mirrors findByUid field for field, so a change to one copy has
          // to be made in the other.
          if(_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final int _tmpIsGuess;
            _tmpIsGuess = _cursor.getInt(_cursorIndexOfIsGuess);
            final String _tmpZone;
            // Stored NULLs in string columns come back as Java null here too.
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpSign;
            if (_cursor.isNull(_cursorIndexOfSign)) {
              _tmpSign = null;
            } else {
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
            }
            final int _tmpFansNum;
            _tmpFansNum = _cursor.getInt(_cursorIndexOfFansNum);
            final int _tmpFocusNum;
            _tmpFocusNum = _cursor.getInt(_cursorIndexOfFocusNum);
            final long _tmpModify;
            // modify is read as a long.
            _tmpModify = _cursor.getLong(_cursorIndexOfModify);
            final int _tmpIdentity;
            _tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpFamilyAvatar;
            if (_cursor.isNull(_cursorIndexOfFamilyAvatar)) {
              _tmpFamilyAvatar = null;
            } else {
              _tmpFamilyAvatar = _cursor.getString(_cursorIndexOfFamilyAvatar);
            }
            final int _tmpFamilyRole;
            _tmpFamilyRole = _cursor.getInt(_cursorIndexOfFamilyRole);
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            final int _tmpIsBanned;
            _tmpIsBanned = _cursor.getInt(_cursorIndexOfIsBanned);
            final String _tmpAvatarFrame;
            if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
              _tmpAvatarFrame = null;
            } else {
              _tmpAvatarFrame = _cursor.getString(_cursorIndexOfAvatarFrame);
            }
            final String _tmpTagImg;
            if (_cursor.isNull(_cursorIndexOfTagImg)) {
              _tmpTagImg = null;
            } else {
              _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
            }
            final String _tmpTagFontColor;
            if (_cursor.isNull(_cursorIndexOfTagFontColor)) {
              _tmpTagFontColor = null;
            } else {
              _tmpTagFontColor = _cursor.getString(_cursorIndexOfTagFontColor);
            }
            final int _tmpStar;
            _tmpStar = _cursor.getInt(_cursorIndexOfStar);
            final boolean _tmpIsBigV;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBigV);
            // A non-zero integer means true, as in findByUid.
            _tmpIsBigV = _tmp != 0;
            final int _tmpCardtype;
            _tmpCardtype = _cursor.getInt(_cursorIndexOfCardtype);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeadImg;
            if (_cursor.isNull(_cursorIndexOfHeadImg)) {
              _tmpHeadImg = null;
            } else {
              _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
            }
            final int _tmpAliasUid;
            _tmpAliasUid = _cursor.getInt(_cursorIndexOfAliasUid);
            final int _tmpNStarLevel;
            _tmpNStarLevel = _cursor.getInt(_cursorIndexOfNStarLevel);
            final int _tmpRid;
            _tmpRid = _cursor.getInt(_cursorIndexOfRid);
            final int _tmpIsEncryptRoom;
            _tmpIsEncryptRoom = _cursor.getInt(_cursorIndexOfIsEncryptRoom);
            final int _tmpVipExp;
            _tmpVipExp = _cursor.getInt(_cursorIndexOfVipExp);
            final int _tmpIsVip;
            _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip);
            final long _tmpBeginTime;
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpVipLevel;
            _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            final int _tmpIsNoble;
            _tmpIsNoble = _cursor.getInt(_cursorIndexOfIsNoble);
            final int _tmpNbType;
            _tmpNbType = _cursor.getInt(_cursorIndexOfNbType);
            final long _tmpNbETime;
            _tmpNbETime = _cursor.getLong(_cursorIndexOfNbETime);
            final int _tmpNbAuth;
            _tmpNbAuth = _cursor.getInt(_cursorIndexOfNbAuth);
            final int _tmpNewUserDays;
            _tmpNewUserDays = _cursor.getInt(_cursorIndexOfNewUserDays);
            final int _tmpSingerLv;
            _tmpSingerLv = _cursor.getInt(_cursorIndexOfSingerLv);
            final int _tmpSingerExp;
            _tmpSingerExp = _cursor.getInt(_cursorIndexOfSingerExp);
            final String _tmpSingerTitle;
            if (_cursor.isNull(_cursorIndexOfSingerTitle)) {
              _tmpSingerTitle = null;
            } else {
              _tmpSingerTitle = _cursor.getString(_cursorIndexOfSingerTitle);
            }
            final int _tmpSingerTitleLv;
            _tmpSingerTitleLv = _cursor.getInt(_cursorIndexOfSingerTitleLv);
            final int _tmpCharmValue;
            _tmpCharmValue = _cursor.getInt(_cursorIndexOfCharmValue);
            final int _tmpCharmRankingValue;
            _tmpCharmRankingValue = _cursor.getInt(_cursorIndexOfCharmRankingValue);
            final int _tmpRichLv;
            _tmpRichLv = _cursor.getInt(_cursorIndexOfRichLv);
            final int _tmpWealthValue;
            _tmpWealthValue = _cursor.getInt(_cursorIndexOfWealthValue);
            final String _tmpLangStr;
            if (_cursor.isNull(_cursorIndexOfLangStr)) {
              _tmpLangStr = null;
            } else {
              _tmpLangStr = _cursor.getString(_cursorIndexOfLangStr);
            }
            final int _tmpFlower;
            _tmpFlower = _cursor.getInt(_cursorIndexOfFlower);
            final int _tmpMusicAmount;
            _tmpMusicAmount = _cursor.getInt(_cursorIndexOfMusicAmount);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            final int _tmpUserLv;
            _tmpUserLv = _cursor.getInt(_cursorIndexOfUserLv);
            final int _tmpRichTier;
            _tmpRichTier = _cursor.getInt(_cursorIndexOfRichTier);
            final int _tmpUserExp;
            _tmpUserExp = _cursor.getInt(_cursorIndexOfUserExp);
            final int _tmpZoneId;
            _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
            final int _tmpFlowerLeftCount;
            _tmpFlowerLeftCount = _cursor.getInt(_cursorIndexOfFlowerLeftCount);
            final int _tmpAnchor;
            _tmpAnchor = _cursor.getInt(_cursorIndexOfAnchor);
            final int _tmpIsPayUser;
            _tmpIsPayUser = _cursor.getInt(_cursorIndexOfIsPayUser);
            final boolean _tmpLiveAnchor;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLiveAnchor);
            _tmpLiveAnchor = _tmp_1 != 0;
            final int _tmpGiftNum;
            _tmpGiftNum = _cursor.getInt(_cursorIndexOfGiftNum);
            final int _tmpMedalNum;
            _tmpMedalNum = _cursor.getInt(_cursorIndexOfMedalNum);
            final int _tmpJoyValue;
            _tmpJoyValue = _cursor.getInt(_cursorIndexOfJoyValue);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMedals)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMedals);
            }
            final List<Integer> _tmpMedals;
            // A NULL medals column is still passed to the converter.
            _tmpMedals = __intListConverter.stringToList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMusicImpLabel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMusicImpLabel);
            }
            final List<Integer> _tmpMusicImpLabel;
            _tmpMusicImpLabel = __intListConverter.stringToList(_tmp_3);
            final String _tmpMedalStr;
            if (_cursor.isNull(_cursorIndexOfMedalStr)) {
              _tmpMedalStr = null;
            } else {
              _tmpMedalStr = _cursor.getString(_cursorIndexOfMedalStr);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final int _tmpKnapsackGiftNum;
            _tmpKnapsackGiftNum = _cursor.getInt(_cursorIndexOfKnapsackGiftNum);
            final String _tmpRegionCC;
            if (_cursor.isNull(_cursorIndexOfRegionCC)) {
              _tmpRegionCC = null;
            } else {
              _tmpRegionCC = _cursor.getString(_cursorIndexOfRegionCC);
            }
            final String _tmpRegionCCName;
            if (_cursor.isNull(_cursorIndexOfRegionCCName)) {
              _tmpRegionCCName = null;
            } else {
              _tmpRegionCCName = _cursor.getString(_cursorIndexOfRegionCCName);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAppellationList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAppellationList);
            }
            final List<Appellation> _tmpAppellationList;
            // A NULL appellation column skips the converter and yields a null list.
            if (_tmp_4 == null) {
              _tmpAppellationList = null;
            } else {
              _tmpAppellationList = __appellationListConverter.stringToList(_tmp_4);
            }
            final InfoCard _tmpInfoCard;
            // A null InfoCard needs both resourceUrl and fontColor to be NULL.
            if (_cursor.isNull(_cursorIndexOfResourceUrl) && _cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpInfoCard = null;
            } else {
              final String _tmpResourceUrl;
              if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
                _tmpResourceUrl = null;
              } else {
                _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
              }
              final String _tmpFontColor;
              if (_cursor.isNull(_cursorIndexOfFontColor)) {
                _tmpFontColor = null;
              } else {
                _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
              }
              _tmpInfoCard = new InfoCard(_tmpResourceUrl,_tmpFontColor);
            }
            final Wallet _tmpWallet;
            // A null Wallet needs all four wallet columns to be NULL.
            if (_cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfDiamonds) && _cursor.isNull(_cursorIndexOfMsg) && _cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpWallet = null;
            } else {
              final int _tmpBalance;
              _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
              final int _tmpDiamonds;
              _tmpDiamonds = _cursor.getInt(_cursorIndexOfDiamonds);
              final String _tmpMsg;
              if (_cursor.isNull(_cursorIndexOfMsg)) {
                _tmpMsg = null;
              } else {
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
              }
              final int _tmpOrderNum;
              _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
              _tmpWallet = new Wallet(_tmpBalance,_tmpDiamonds,_tmpMsg,_tmpOrderNum);
            }
            // Arguments follow the UserBean constructor order, with infoCard and wallet placed
            // after medals.
            _result = new UserBean(_tmpUid,_tmpSex,_tmpIsGuess,_tmpZone,_tmpCountry,_tmpMobile,_tmpNick,_tmpSign,_tmpFansNum,_tmpFocusNum,_tmpModify,_tmpIdentity,_tmpTag,_tmpFamilyName,_tmpFamilyAvatar,_tmpFamilyRole,_tmpFid,_tmpIsBanned,_tmpAvatarFrame,_tmpTagImg,_tmpTagFontColor,_tmpStar,_tmpIsBigV,_tmpCardtype,_tmpBirthday,_tmpHeadImg,_tmpAliasUid,_tmpNStarLevel,_tmpRid,_tmpIsEncryptRoom,_tmpVipExp,_tmpIsVip,_tmpBeginTime,_tmpEndTime,_tmpVipLevel,_tmpIsNoble,_tmpNbType,_tmpNbETime,_tmpNbAuth,_tmpNewUserDays,_tmpSingerLv,_tmpSingerExp,_tmpSingerTitle,_tmpSingerTitleLv,_tmpCharmValue,_tmpCharmRankingValue,_tmpRichLv,_tmpWealthValue,_tmpLangStr,_tmpFlower,_tmpMusicAmount,_tmpCoin,_tmpUserLv,_tmpRichTier,_tmpUserExp,_tmpZoneId,_tmpFlowerLeftCount,_tmpAnchor,_tmpIsPayUser,_tmpLiveAnchor,_tmpGiftNum,_tmpMedalNum,_tmpJoyValue,_tmpMedals,_tmpInfoCard,_tmpWallet,_tmpMusicImpLabel,_tmpMedalStr,_tmpRegion,_tmpKnapsackGiftNum,_tmpRegionCC,_tmpRegionCCName,_tmpAppellationList);
          } else {
            // An absent row gives null as the emitted value.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed. The statement must outlive this run so the next
          // invalidation can query it again.
          _cursor.close();
        }
      }

      // Releases the shared statement when the callable is garbage-collected. When that happens is
      // decided by the garbage collector, not by the Flow completing.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes all cover records in one transaction with INSERT OR REPLACE, so a failure on any record
   * undoes the whole batch.
   */
  @Override
  public Object insertRecords(final List<CoverRecord> records,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each record is bound and inserted in list order with the same reused statement.
          __insertionAdapterOfCoverRecord.insert(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow of every cover record stored for uid. It emits again each time the CoverRecord
   * table is reported changed.
   */
  @Override
  public Flow<List<CoverRecord>> observeRecords(final int uid) {
    final String _sql = "SELECT * FROM CoverRecord WHERE uid=?";
    // As in observeByUid, this single bound statement is kept for every re-run and released only
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Only changes to CoverRecord trigger a new query; writes to UserBean do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CoverRecord"}, new Callable<List<CoverRecord>>() {
      @Override
      public List<CoverRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          // The nested bean's columns keep their cover_ prefix in the table, so they are looked up
          // under those names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_cover");
          // The list is pre-sized from the row count. No matching rows gives an empty list, never
          // null.
          final List<CoverRecord> _result = new ArrayList<CoverRecord>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final CoverRecord _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final MineService.SingleCoverBean _tmpBean;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCover;
            // A NULL cover_cover becomes a null cover string in the bean.
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            // A bean is always built, even when both cover columns are NULL. A record written with
            // a null bean comes back with a non-null bean.
            _tmpBean = new MineService.SingleCoverBean(_tmpId,_tmpCover);
            _item = new CoverRecord(_tmpUid,_tmpBean);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive for the next emission.
          _cursor.close();
        }
      }

      // Returns the shared query statement to Room's pool once the callable is collected, on the
      // garbage collector's schedule.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
