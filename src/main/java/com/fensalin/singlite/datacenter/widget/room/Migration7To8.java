/*
 * Room migration from schema 7 to 8 that adds a nullable text column appellationList to UserBean,
 * left null in existing rows.
 */
package com.fensalin.singlite.datacenter.widget.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration7To8 extends Migration {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `UserBean` ADD COLUMN `appellationList` TEXT DEFAULT NULL");
    }

}
