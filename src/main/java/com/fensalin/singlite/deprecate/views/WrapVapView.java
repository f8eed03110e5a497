/*
 * Subclasses the animplayer AnimView without adding behaviour. The one- and two-argument
 * constructors fall through to the three-argument one, with null attrs and style 0 as defaults.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qgame.animplayer.AnimView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WrapVapView extends AnimView {
    public WrapVapView(@NotNull Context context) {
        this(context, null);
    }

    public WrapVapView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapVapView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
