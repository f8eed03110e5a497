package com.fensalin.singlite.datacenter.widget.room;

import p3.a_2;
import s3.g_2;

class Migration2To3 extends a_2 {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void a(g_2 database) {
        // Adding a NOT NULL column needs this default; existing rows read 0.
        database.U("ALTER TABLE `UserBean` ADD COLUMN `diamonds` INTEGER NOT NULL DEFAULT 0");
    }
}
