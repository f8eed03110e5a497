package app.datacenter.dao;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.SongBean;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Declares song reads and writes for a given user id. Calls ending in a Continuation suspend and
 * deliver their result through it. findRecent and searchSongs return lists directly, and
 * downloadedAccompanyCountFlow returns a Flow.
 */
public interface SongDao extends WriteDao<SongBean> {
    Object findAll(Continuation<? super List<SongBean>> continuation);
    List<SongBean> findRecent(int userId, int psize, long ts);
    List<SongBean> searchSongs(String keyword, int userId, int psize, long ts);

    Object findByUser(int userId, int type, Continuation<? super List<SongBean>> continuation);

    Object queryBySongId(int songId, int userId, Continuation<? super SongBean> continuation);

    /**
     * SongDaoDefaults wraps this method and queryBySongId so a caller can omit userId and get the
     * current user's id.
     */
    Flow<Integer> downloadedAccompanyCountFlow(int userId);

    Object countForDownloadedAcc(int status, int userId, Continuation<? super Integer> continuation);

    Object findPage(int type, int userId, Continuation<? super List<SongBean>> continuation);

    Object deleteById(int songId, int userId, Continuation<? super Unit> continuation);

}
