package com.fensalin.singlite.datacenter.widget.room;

import p3.a_2;
import s3.g_2;

class Migration1To2 extends a_2 {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void a(g_2 database) {
        // Adding a NOT NULL column needs this default; existing rows read 0.
        database.U("ALTER TABLE `UserBean` ADD COLUMN `cardtype` INTEGER NOT NULL DEFAULT 0");
    }
}
