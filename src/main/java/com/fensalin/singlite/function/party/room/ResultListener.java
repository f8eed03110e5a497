/*
 * Receives the sing-confirm answer, passes it to the caller's callback and stops the pending
 * countdown. Nulling the shared job reference after the cancel tells the countdown's timeout block
 * that an answer has come, so it does not report false as well.
 */
package com.fensalin.singlite.function.party.room;

import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;

import app.oblerex.effect.SingConfirmDialog;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

public final class ResultListener implements SingConfirmDialog.Callback {
    final Function1<Boolean, Unit> callback;
    final Ref.ObjectRef<Job> jobRef;

    ResultListener(Function1<? super Boolean, Unit> callback, Ref.ObjectRef<Job> jobRef) {
        // Unchecked cast; the callback is only ever given a Boolean.
        this.callback = (Function1<Boolean, Unit>) callback;
        this.jobRef = jobRef;
    }

    @Override
    public void onConfirm(ChorusEntry mic) {
        callback.invoke(Boolean.TRUE);
        Job job = jobRef.element;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        jobRef.element = null;
    }

    @Override
    public void onCancel(ChorusEntry mic) {
        callback.invoke(Boolean.FALSE);
        Job job = jobRef.element;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        jobRef.element = null;
    }
}
