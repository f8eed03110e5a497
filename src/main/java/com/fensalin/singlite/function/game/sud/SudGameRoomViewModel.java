/*
 * ViewModel for the game room screen that keeps only the login repository. The context,
 * saved-state handle and database arguments are accepted but not stored.
 */
package com.fensalin.singlite.function.game.sud;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;

import app.login.repo.LoginRepository;

public final class SudGameRoomViewModel extends ViewModel {
    private final LoginRepository loginRepo;

    public SudGameRoomViewModel(Context context,
                                SavedStateHandle savedStateHandle,
                                SingLiteDB db, LoginRepository loginRepository) {
        super();
        loginRepo = loginRepository;
    }

}
