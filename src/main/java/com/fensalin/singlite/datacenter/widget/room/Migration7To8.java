package com.fensalin.singlite.datacenter.widget.room;

import p3.a_2;
import s3.g_2;

class Migration7To8 extends a_2 {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void a(g_2 database) {
        // Nullable text column; rows written before this step hold NULL.
        database.U("ALTER TABLE `UserBean` ADD COLUMN `appellationList` TEXT DEFAULT NULL");
    }

}
