package com.fensalin.singlite.datacenter.widget.room

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.database.DatabaseModule
import app.user.repo.UserDataCenter
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.UserBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's user store writes to SingLiteDB; a file left at version 7 is upgraded by the migration and keeps its rows. */
@RunWith(RobolectricTestRunner::class)
class SingLiteDBTest {

    @Test
    fun storeReadAndUpgradeFromVersion7() {
        val app = RuntimeEnvironment.getApplication() as App
        start.AppStart.host(app)
        val users = UserDataCenter.getInstance()
        users.insertUserBean(UserBean(uid = 4242, nick = "Mira", sign = "la la"))
        var stored: UserBean? = null
        for (i in 0 until 100 * start.AppStart.BUSY) {
            // The write is launched on the main dispatcher and runs on Room's executor.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            stored = runBlocking { users.getUserById(4242) } ?: continue
            break
        }
        assertEquals("Mira", stored?.nick)

        // The file as version 7 wrote it: no appellationList column yet.
        app.database.close()
        val path = app.getDatabasePath("sing_lite-database")
        SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE `UserBean` DROP COLUMN `appellationList`")
            it.version = 7
        }
        val upgraded = DatabaseModule.instance.provideDatabase(app)
        val read = runBlocking { upgraded.userDao().findByUid(4242) }
        assertEquals("la la", read?.sign)
        assertEquals(8, upgraded.openHelper.readableDatabase.version)
        upgraded.close()
    }
}
