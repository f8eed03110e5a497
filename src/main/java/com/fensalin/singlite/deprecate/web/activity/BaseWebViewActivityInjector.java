/*
 * Lets the generated component inject a BaseWebViewActivity's fields.
 */
package com.fensalin.singlite.deprecate.web.activity;

public interface BaseWebViewActivityInjector {
    void inject(BaseWebViewActivity iBaseWebViewActivity);
}
