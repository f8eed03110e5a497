/*
 * Declares user storage keyed by uid: single and bulk writes and deletes as suspend calls, plus
 * Flows that emit a user or a list of CoverRecord for a uid as they change.
 */
package app.datacenter.dao;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import work.util.CoverRecord;

public interface UserDao extends WriteDao<UserBean> {
    Object findByUid(int uid, Continuation<? super UserBean> continuation);
    Object saveUser(UserBean bean, Continuation<? super Unit> continuation);
    Object deleteByUid(int uid, Continuation<? super Unit> continuation);

    Flow<UserBean> observeByUid(int uid);

    Object insertAll(List<UserBean> records, Continuation<? super Unit> continuation);

    Object deleteById(int uid, Continuation<? super Unit> continuation);

    Object insertRecords(List<CoverRecord> records, Continuation<? super Unit> continuation);

    Flow<List<CoverRecord>> observeRecords(int uid);

}
