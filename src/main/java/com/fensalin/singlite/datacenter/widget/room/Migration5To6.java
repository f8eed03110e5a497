/*
 * Room migration from schema 5 to 6 that adds a nullable orderNum integer to UserBean and creates
 * the UserMark table if it is absent.
 */
package com.fensalin.singlite.datacenter.widget.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `UserBean` ADD COLUMN `orderNum` INTEGER DEFAULT NULL");
        // uid and scene together form the key, so a user has at most one UserMark row per scene.
        database.execSQL("CREATE TABLE IF NOT EXISTS `UserMark` (`uid` INTEGER NOT NULL, `scene` INTEGER NOT NULL, `markCont` INTEGER NOT NULL, `markTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, `scene`))");
    }

}
