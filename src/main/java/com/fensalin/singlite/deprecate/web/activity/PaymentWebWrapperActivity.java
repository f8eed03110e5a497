/*
 * Adds nothing, so it behaves exactly like ActivityWebActivity.
 */
package com.fensalin.singlite.deprecate.web.activity;

public class PaymentWebWrapperActivity extends PaymentWebActivity {
}
