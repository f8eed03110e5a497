/*
 * Checks that UserJsonParser.parseUser reads numeric strings into separate model fields: fansNum
 * and musicAmount become the fans and works counts, and medalStr and userLv become the properties'
 * medal string and level. Each call gets its own new four-entry LruCache, so no parse can see an
 * earlier one's user.
 */
package room.api

import android.util.LruCache
import com.fensalin.singlite.deprecate.bean.user.UserModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room user's JSON fills the model field by field. */
@RunWith(RobolectricTestRunner::class)
class UserJsonParserTest {

    @Test
    fun fansAndWorksAreKeptApart() {
        val user = UserJsonParser.parseUser(JSONObject("{\"uid\":7,\"fansNum\":\"5\",\"musicAmount\":\"9\"}"), LruCache<Int, UserModel>(4))!!
        assertEquals(5, user.getFansNum())
        assertEquals(9, user.getWorksNum())
    }

    @Test
    fun wornMedalsAndUserLevelAreKeptApart() {
        val user = UserJsonParser.parseUser(JSONObject("{\"uid\":8,\"medalStr\":\"3,4\",\"userLv\":\"12\"}"), LruCache<Int, UserModel>(4))!!
        assertEquals("3,4", user.getProperties().getMedalStr())
        assertEquals(12, user.getProperties().getUserLv())
    }
}
