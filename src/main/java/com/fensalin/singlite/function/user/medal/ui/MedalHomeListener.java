/*
 * Single-method callback that hands a MedalHomeActivity to the implementer.
 */
package com.fensalin.singlite.function.user.medal.ui;

public interface MedalHomeListener {
    void onHomeOpened(MedalHomeActivity mha);
}
