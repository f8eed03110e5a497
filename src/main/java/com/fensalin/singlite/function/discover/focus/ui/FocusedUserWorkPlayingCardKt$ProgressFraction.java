/*
 * Supplies playback progress as a Float by dividing the position state by the duration state, both
 * read through FocusedUserWorkPlayingCardKt getters each time it is invoked.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FocusedUserWorkPlayingCardKt$ProgressFraction extends Lambda<Float> implements Function0<Float> {
    final MutableState<Integer> $durationState$delegate;
    final MutableState<Integer> $positionState$delegate;

    FocusedUserWorkPlayingCardKt$ProgressFraction(MutableState<Integer> mutableState, MutableState<Integer> mutableState2) {
        super(0);
        this.$durationState$delegate = mutableState;
        this.$positionState$delegate = mutableState2;
    }

    @Override
    public final Float invoke() {
        // A duration of 0, which MediaServiceEffect writes when there is no service, returns 0
        // instead of dividing by zero.
        if (FocusedUserWorkPlayingCardKt.getLineLimit(this.$durationState$delegate) == 0) {
            return Float.valueOf(0.0f);
        }
        // The position is cast to float first, so the division is not integer division. Example:
        // position 30000 and duration 120000 give 0.25.
        return Float.valueOf((float) FocusedUserWorkPlayingCardKt.getIntState(this.$positionState$delegate) / FocusedUserWorkPlayingCardKt.getLineLimit(this.$durationState$delegate));
    }
}
