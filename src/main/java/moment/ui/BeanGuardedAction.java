/*
 * Runs a wrapped Function0 only when the UserBean captured at construction is non-null. Otherwise
 * each invoke does nothing, but it still returns Unit.INSTANCE.
 */
package moment.ui;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BeanGuardedAction extends Lambda implements Function0 {
    final UserBean bean;
    final Function0<Unit> action;

    BeanGuardedAction(UserBean bean, Function0<Unit> action) {
        super(0);
        this.bean = bean;
        this.action = action;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // The bean field is final. A bean that was null at construction therefore makes every
        // later call a no-op.
        if (bean != null) {
            action.invoke();
        }
    }
}
