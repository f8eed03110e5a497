/*
 * Room migration from schema 2 to 3 that adds a non-null integer diamonds column to UserBean and
 * fills existing rows with 0.
 */
package com.fensalin.singlite.datacenter.widget.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `UserBean` ADD COLUMN `diamonds` INTEGER NOT NULL DEFAULT 0");
    }
}
