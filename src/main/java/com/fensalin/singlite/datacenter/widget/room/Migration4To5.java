package com.fensalin.singlite.datacenter.widget.room;

import p3.a_2;
import s3.g_2;

class Migration4To5 extends a_2 {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void a(g_2 database) {
        // All three columns are nullable, so rows written before this step hold NULL in each.
        database.U("ALTER TABLE `UserBean` ADD COLUMN `region` TEXT DEFAULT NULL");
        database.U("ALTER TABLE `UserBean` ADD COLUMN `regionCC` TEXT DEFAULT NULL");
        database.U("ALTER TABLE `UserBean` ADD COLUMN `regionCCName` TEXT DEFAULT NULL");
    }

}
