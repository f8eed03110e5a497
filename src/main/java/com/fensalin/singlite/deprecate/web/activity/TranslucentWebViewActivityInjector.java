/*
 * Lets the generated component inject a TranslucentWebViewActivity's fields.
 */
package com.fensalin.singlite.deprecate.web.activity;

public interface TranslucentWebViewActivityInjector {
    void inject(TranslucentWebViewActivity itranslucentwebviewActivity);
}
