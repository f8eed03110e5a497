// Stands for coil's ViewTargetDisposable: the handle of a view's request job (a = set the job when the request restarts).
package view.request;

import android.view.View;

import kotlinx.coroutines.Deferred;

public final class r_2 {
    private final View view;
    private volatile Deferred<? extends i_2> job;

    public r_2(View view, Deferred<? extends i_2> job) {
        this.view = view;
        this.job = job;
    }

    public void a(Deferred<? extends i_2> job) {
        this.job = job;
    }
}
