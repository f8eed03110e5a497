/*
 * Named subtype of ActivityWebActivity with no behavior of its own.
 */
package com.fensalin.singlite.deprecate.web.activity;

public class PaymentWebActivity extends ActivityWebActivity {
}
