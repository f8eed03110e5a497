package com.fensalin.singlite.function.community.moment;

public interface MomentActivityInjector {
    /**
     * The cast in Hilt_MomentActivity.injectActivity requires the generated component to implement
     * this.
     */
    void injectMomentActivity(MomentActivity activity);
}
