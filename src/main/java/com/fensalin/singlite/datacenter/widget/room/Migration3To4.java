package com.fensalin.singlite.datacenter.widget.room;

import p3.a_2;
import s3.g_2;

class Migration3To4 extends a_2 {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void a(g_2 database) {
        // Adding a NOT NULL column needs this default; existing rows read 0.
        database.U("ALTER TABLE `UserBean` ADD COLUMN `joyValue` INTEGER NOT NULL DEFAULT 0");
    }
}
