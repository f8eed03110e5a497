/*
 * Callback contract that hands an AccompanyDetailActivity to a listener when a detail is selected.
 */
package com.fensalin.singlite.function.accompany.ui;

public interface AccompanyDetailCallback {
    public void onDetailSelected(AccompanyDetailActivity act);
}
