/*
 * Declares the reads and writes for collected songs, adding paged queries, key- or id-based
 * removal and status changes to the generic writes of WriteDao. They all return their results
 * directly rather than through a Continuation.
 */
package app.datacenter.dao;

import com.fensalin.singlite.datacenter.bean.SongCollectedBean;

import java.util.List;

public interface SongCollectedDao extends WriteDao<SongCollectedBean> {

    List<SongCollectedBean> queryPage(int type, long ts, int psize, String key);

    List<SongCollectedBean> queryBefore(int type, long ts, int psize);

    List<Integer> queryIdsByType(int type);

    void removeByKey(String key);

    void updateStatus(int songId, int status);

}
