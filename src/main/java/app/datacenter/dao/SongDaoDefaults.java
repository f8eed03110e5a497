/*
 * Static bridges that fill in an omitted user id for two SongDao calls and then delegate to the
 * DAO unchanged.
 */
package app.datacenter.dao;

import com.fensalin.singlite.App;

// Default-argument bridges for SongDao: when the mask bit of the user id is set,
// the current user's id is used instead of the passed value.
public final class SongDaoDefaults {

    public static kotlinx.coroutines.flow.Flow downloadedAccompanyCountFlow(SongDao dao,
                                                            int userId,
                                                            int defaultMask,
                                                            Object ignore$) {
        // Callers must pass null as the last argument; anything else throws.
        if (ignore$ != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: downloadedAccompanyCountFlow");
        }
        // Bit 1 stands for userId, the first parameter: mask 1 uses App's current user id, and
        // mask 0 passes userId through.
        int uid = (defaultMask & 1) != 0 ? App.getInstance().getUserId() : userId;
        return dao.downloadedAccompanyCountFlow(uid);
    }

    public static Object queryBySongId(SongDao dao, int songId, int userId,
                                       kotlin.coroutines.Continuation continuation,
                                       int defaultMask,
                                       Object ignore$) {
        if (ignore$ != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: queryBySongId");
        }
        // Bit 2 stands for userId because it is the second parameter after songId: mask 2 uses the
        // current user, and mask 1 alone keeps the passed userId.
        int uid = (defaultMask & 2) != 0 ? App.getInstance().getUserId() : userId;
        return dao.queryBySongId(songId, uid, continuation);
    }

}
