/*
 * Abstract DAO for UserMark rows found by the pair uid and scene, read once by suspend call or
 * continuously as a Flow.
 */
package app.datacenter.dao;

import com.fensalin.singlite.datacenter.bean.UserMark;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public abstract class UserMarkDao implements WriteDao<UserMark> {

    public abstract Object findByUidAndScene(int uid, int scene, Continuation<? super UserMark> continuation);

    public abstract Flow<UserMark> observeByUidAndScene(int uid, int scene);

}
