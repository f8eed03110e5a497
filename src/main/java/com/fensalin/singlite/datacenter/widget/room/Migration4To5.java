/*
 * Room migration from schema 4 to 5 that adds three nullable text columns to UserBean: region,
 * regionCC and regionCCName. Existing rows keep null in all three.
 */
package com.fensalin.singlite.datacenter.widget.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `UserBean` ADD COLUMN `region` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `UserBean` ADD COLUMN `regionCC` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `UserBean` ADD COLUMN `regionCCName` TEXT DEFAULT NULL");
    }

}
