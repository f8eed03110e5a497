package com.fensalin.singlite.datacenter.widget.room;

import p3.a_2;
import s3.g_2;

class Migration5To6 extends a_2 {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void a(g_2 database) {
        database.U("ALTER TABLE `UserBean` ADD COLUMN `orderNum` INTEGER DEFAULT NULL");
        // Key (uid, scene) allows one mark per user per scene. The orderNum column above starts
        // NULL on existing rows.
        database.U("CREATE TABLE IF NOT EXISTS `UserMark` (`uid` INTEGER NOT NULL, `scene` INTEGER NOT NULL, `markCont` INTEGER NOT NULL, `markTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, `scene`))");
    }

}
