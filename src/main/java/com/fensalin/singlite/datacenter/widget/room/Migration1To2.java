/*
 * Room migration from schema 1 to 2 that adds a non-null integer cardtype column to UserBean and
 * fills existing rows with 0.
 */
package com.fensalin.singlite.datacenter.widget.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `UserBean` ADD COLUMN `cardtype` INTEGER NOT NULL DEFAULT 0");
    }
}
