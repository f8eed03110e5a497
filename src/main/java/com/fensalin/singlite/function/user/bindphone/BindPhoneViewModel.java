/*
 * View model for binding a phone number that keeps no state of its own. It reads the repository's
 * event flow and the data center's user flow once in the constructor, exposes both unchanged, and
 * forwards bind requests to the repository.
 */
package com.fensalin.singlite.function.user.bindphone;

import androidx.lifecycle.ViewModel;

import com.fensalin.singlite.datacenter.bean.UserBean;

import app.account.model.BindPhoneDTO;
import app.user.repo.UserDataCenter;
import app.user.repo.UserRepository;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class BindPhoneViewModel extends ViewModel {

    private final UserRepository userRepo;
    private final UserDataCenter dataCenter;
    private final SharedFlow<BindPhoneDTO> uiState;
    private final StateFlow<UserBean> userInfo;

    public BindPhoneViewModel(UserRepository userRepo, UserDataCenter dataCenter) {
        this.userRepo = userRepo;
        this.dataCenter = dataCenter;
        // Read once here, so getUiState returns this same flow instance for the view model's whole
        // life.
        this.uiState = userRepo.getEvents();
        this.userInfo = dataCenter.getUserFlow();
    }

    /**
     * Returns nothing itself; this class never receives the outcome, it only exposes the
     * repository's own flow.
     */
    public void bindPhone(String accessToken, String mobile) {
        userRepo.bindPhone(accessToken, mobile);
    }

    public SharedFlow<BindPhoneDTO> getUiState() {
        return uiState;
    }

    public StateFlow<UserBean> getUserInfo() {
        return userInfo;
    }
}
