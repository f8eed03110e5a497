/*
 * Repository for profile editing that forwards network calls to EditDataService and user
 * persistence to the Room UserDao. Each suspending method takes a Kotlin Continuation and returns
 * Object, which is either the finished result or the coroutine-suspended marker. Most return the
 * service's value unchanged, so both cases pass straight through to the caller. saveUser alone
 * replaces a finished write with Unit, and observeUser returns a Flow without suspending.
 */
package com.fensalin.singlite.function.mine.edit.repo;

import app.datacenter.dao.UserDao;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;
import com.fensalin.singlite.haloapplication.JoyBean;

import network.ApiResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

public final class EditRepository {
    private final EditDataService dataService;
    private final UserDao database;

    public EditRepository(SingLiteDB db, EditDataService service) {
        super();
        dataService = service;
        // The DAO is fetched from the database once here and reused by saveUser and observeUser.
        database = db.userDao();
    }

    public final Object loadZones(Continuation<? super ApiResult<JoyBean<List<EditDataService.ZoneBean>>>> continuation) {
        // Results arrive as an ApiResult wrapping a JoyBean, exactly as the service returns them.
        return dataService.getZoneList(continuation);
    }

    public final Object updateNick(String nick, Continuation<? super ApiResult<JoyBean<Object>>> continuation) {
        return dataService.updateNick(nick, continuation);
    }

    public final Object updateSign(String sign, Continuation<? super ApiResult<JoyBean<Object>>> continuation) {
        return dataService.updateSign(sign, continuation);
    }

    public final Object updateBirthday(String birthday, Continuation<? super ApiResult<JoyBean<Object>>> continuation) {
        return dataService.updateBirthday(birthday, continuation);
    }

    public final Object updateSex(int sex, Continuation<? super ApiResult<JoyBean<Object>>> continuation) {
        return dataService.updateSex(sex, continuation);
    }

    public final Object updateAvatar(String avatar, Continuation<? super ApiResult<JoyBean<Object>>> continuation) {
        return dataService.updateAvatar(avatar, continuation);
    }

    public final Object saveUser(UserBean bean, Continuation<? super Unit> continuation) {
        Object result = database.saveUser(bean, continuation);
        // Pass the suspension marker through while the insert is still running.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // Any completed return from the DAO is replaced by Unit, so callers never see its value.
        return Unit.INSTANCE;
    }

    public final Object isBlocked(int uid, Continuation<? super ApiResult<JoyBean<Boolean>>> continuation) {
        return dataService.updateZone(uid, continuation);
    }

    /**
     * Returns the DAO's Flow for this uid directly; no Continuation is needed.
     */
    public final Flow<UserBean> observeUser(int uid) {
        return database.observeByUid(uid);
    }
}
