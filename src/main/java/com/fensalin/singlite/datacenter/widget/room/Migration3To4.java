/*
 * Room migration from schema 3 to 4 that adds a non-null integer joyValue column to UserBean and
 * fills existing rows with 0.
 */
package com.fensalin.singlite.datacenter.widget.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `UserBean` ADD COLUMN `joyValue` INTEGER NOT NULL DEFAULT 0");
    }
}
