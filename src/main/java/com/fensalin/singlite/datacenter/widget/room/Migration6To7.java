/*
 * Room migration from schema 6 to 7 that rebuilds UserBean instead of altering it, because
 * SQLite's ALTER TABLE cannot change an existing column's constraints. The steps follow the usual
 * rebuild order. First a new table is created under a temporary name, then every row is copied
 * into it. Finally the old table is dropped and the new one is renamed into its place.
 */
package com.fensalin.singlite.datacenter.widget.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration6To7 extends Migration {
    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // In the new layout diamonds is a nullable integer with no default, whereas the 2-to-3
        // migration added it as NOT NULL DEFAULT 0. medals and musicImpLabel are NOT NULL with no
        // default, so each copied row needs a value in both.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_UserBean` (`uid` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `isGuess` INTEGER NOT NULL, `zone` TEXT, `country` TEXT, `mobile` TEXT, `nick` TEXT, `sign` TEXT, `fansNum` INTEGER NOT NULL, `focusNum` INTEGER NOT NULL, `modify` INTEGER NOT NULL, `identity` INTEGER NOT NULL, `tag` TEXT, `familyName` TEXT, `familyAvatar` TEXT, `familyRole` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, `avatarFrame` TEXT, `tagImg` TEXT, `tagFontColor` TEXT, `star` INTEGER NOT NULL, `isBigV` INTEGER NOT NULL, `cardtype` INTEGER NOT NULL DEFAULT 0, `birthday` TEXT, `headImg` TEXT, `aliasUid` INTEGER NOT NULL, `nStarLevel` INTEGER NOT NULL, `rid` INTEGER NOT NULL, `isEncryptRoom` INTEGER NOT NULL, `vipExp` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `isNoble` INTEGER NOT NULL, `nbType` INTEGER NOT NULL, `nbETime` INTEGER NOT NULL, `nbAuth` INTEGER NOT NULL, `newUserDays` INTEGER NOT NULL, `singerLv` INTEGER NOT NULL, `singerExp` INTEGER NOT NULL, `singerTitle` TEXT, `singerTitleLv` INTEGER NOT NULL, `charmValue` INTEGER NOT NULL, `charmRankingValue` INTEGER NOT NULL, `richLv` INTEGER NOT NULL, `wealthValue` INTEGER NOT NULL, `langStr` TEXT, `flower` INTEGER NOT NULL, `musicAmount` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `userLv` INTEGER NOT NULL DEFAULT 0, `richTier` INTEGER NOT NULL DEFAULT 0, `userExp` INTEGER NOT NULL DEFAULT 0, `zoneId` INTEGER NOT NULL, `flowerLeftCount` INTEGER NOT NULL, `anchor` INTEGER NOT NULL, `isPayUser` INTEGER NOT NULL, `liveAnchor` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `medalNum` INTEGER NOT NULL, `joyValue` INTEGER NOT NULL DEFAULT 0, `medals` TEXT NOT NULL, `musicImpLabel` TEXT NOT NULL, `medalStr` TEXT, `region` TEXT, `knapsackGiftNum` INTEGER NOT NULL DEFAULT 0, `regionCC` TEXT, `regionCCName` TEXT, `resourceUrl` TEXT, `fontColor` TEXT, `balance` INTEGER, `diamonds` INTEGER, `msg` TEXT, `orderNum` INTEGER, PRIMARY KEY(`uid`))");
        // userLv, richTier, userExp, knapsackGiftNum and medalStr are left out of both column
        // lists. Each copied row therefore gets their declared defaults: 0 for the four integers
        // and null for medalStr. uid is copied as is and stays the primary key.
        database.execSQL("INSERT INTO `_new_UserBean` (`uid`,`sex`,`isGuess`,`zone`,`country`,`mobile`,`nick`,`sign`,`fansNum`,`focusNum`,`modify`,`identity`,`tag`,`familyName`,`familyAvatar`,`familyRole`,`fid`,`isBanned`,`avatarFrame`,`tagImg`,`tagFontColor`,`star`,`isBigV`,`cardtype`,`birthday`,`headImg`,`aliasUid`,`nStarLevel`,`rid`,`isEncryptRoom`,`vipExp`,`isVip`,`beginTime`,`endTime`,`vipLevel`,`isNoble`,`nbType`,`nbETime`,`nbAuth`,`newUserDays`,`singerLv`,`singerExp`,`singerTitle`,`singerTitleLv`,`charmValue`,`charmRankingValue`,`richLv`,`wealthValue`,`langStr`,`flower`,`musicAmount`,`coin`,`zoneId`,`flowerLeftCount`,`anchor`,`isPayUser`,`liveAnchor`,`giftNum`,`medalNum`,`joyValue`,`medals`,`musicImpLabel`,`region`,`regionCC`,`regionCCName`,`resourceUrl`,`fontColor`,`balance`,`diamonds`,`msg`,`orderNum`) SELECT `uid`,`sex`,`isGuess`,`zone`,`country`,`mobile`,`nick`,`sign`,`fansNum`,`focusNum`,`modify`,`identity`,`tag`,`familyName`,`familyAvatar`,`familyRole`,`fid`,`isBanned`,`avatarFrame`,`tagImg`,`tagFontColor`,`star`,`isBigV`,`cardtype`,`birthday`,`headImg`,`aliasUid`,`nStarLevel`,`rid`,`isEncryptRoom`,`vipExp`,`isVip`,`beginTime`,`endTime`,`vipLevel`,`isNoble`,`nbType`,`nbETime`,`nbAuth`,`newUserDays`,`singerLv`,`singerExp`,`singerTitle`,`singerTitleLv`,`charmValue`,`charmRankingValue`,`richLv`,`wealthValue`,`langStr`,`flower`,`musicAmount`,`coin`,`zoneId`,`flowerLeftCount`,`anchor`,`isPayUser`,`liveAnchor`,`giftNum`,`medalNum`,`joyValue`,`medals`,`musicImpLabel`,`region`,`regionCC`,`regionCCName`,`resourceUrl`,`fontColor`,`balance`,`diamonds`,`msg`,`orderNum` FROM `UserBean`");
        // The drop must come before the rename, because the UserBean name stays taken until the
        // old table is gone.
        database.execSQL("DROP TABLE `UserBean`");
        // After the rename the table carries the UserBean name again, so the 7-to-8 migration can
        // alter it by that name.
        database.execSQL("ALTER TABLE `_new_UserBean` RENAME TO `UserBean`");
    }
}
