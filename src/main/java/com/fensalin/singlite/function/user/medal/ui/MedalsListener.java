package com.fensalin.singlite.function.user.medal.ui;

/**
 * Single-method callback that receives the MedalsFragment raising it.
 */
public interface MedalsListener {
    void onMedalsShown(MedalsFragment mf);
}
