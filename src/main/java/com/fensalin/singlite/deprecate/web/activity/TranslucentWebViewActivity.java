/*
 * Concrete activity whose behavior all comes from ActivityWebActivity, injected through
 * Hilt_TranslucentWebViewActivity.
 */
package com.fensalin.singlite.deprecate.web.activity;

public final class TranslucentWebViewActivity extends Hilt_TranslucentWebViewActivity {
}
