/*
 * Single-method callback that hands a MedalDressDialog to the implementer.
 */
package com.fensalin.singlite.function.user.medal.ui;

public interface MedalDressListener {
    void onDressed(MedalDressDialog mdd);
}
