/*
 * Draws a circular head in one of two ways. When userInfo2 is non-null and useDefaultClick is
 * true, a HeadPortraitView is hosted through AndroidView, created by HeadPortraitFactory, filled
 * by a remembered BindUser lambda and cleared by HeadPortraitUnbinder, and image is not used.
 * Otherwise image is loaded with the default head painter in every painter argument and drawn
 * inside SurfaceKt.a with a circle shape. On both paths taps go through a remembered forwarder
 * that calls click, and a Recompose lambda re-enters the function after a restart.
 */
package app.ui.common;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;

import app.compose.buttonelevation.SurfaceKt;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import g0.Composer;
import g0.ComposerKt;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;

import n0.ComposableLambdaKt;

import n4.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.ImageKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.painter.Painter;

public final class NormalCircleHeadKt {
    /**
     * $default bits 1, 2, 4, 8 and 16 mark modifier, image, useDefaultClick, userInfo2 and click
     * as omitted; all but image get a default below, while an omitted image keeps whatever value
     * was passed.
     */
    public static final void normalCircleHead(Modifier modifier, String image, boolean useDefaultClick, UserInfo2 userInfo2, Function0<Unit> click, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(-83927821);
        int modifierDefault = $default & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        // An omitted argument's slot gets a fixed value (48, 384, 3072, 24576) instead of a
        // changed() result; a compared one gets the higher of each pair, such as 32 over 16, when
        // it differs from the last call.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(image) ? 32 : 16;
        }
        int useDefaultClickDefault = $default & 4;
        if (useDefaultClickDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.changed(useDefaultClick) ? 256 : 128;
        }
        int userInfoDefault = $default & 8;
        UserInfo2 userInfo3;
        if (userInfoDefault != 0) {
            $dirty |= 3072;
            userInfo3 = userInfo2;
        } else if (($changed & 7168) == 0) {
            userInfo3 = userInfo2;
            $dirty |= $composer2.changed(userInfo2) ? 2048 : 1024;
        } else {
            userInfo3 = userInfo2;
        }
        int clickDefault = $default & 16;
        Function0 click2;
        if (clickDefault != 0) {
            $dirty |= 24576;
            click2 = click;
        } else if (($changed & 57344) == 0) {
            click2 = click;
            // click is compared with changedInstance, by identity, while the other arguments use
            // changed.
            $dirty |= $composer2.changedInstance(click) ? 16384 : 8192;
        } else {
            click2 = click;
        }
        // 9362 is 2+16+128+1024+8192, the unchanged value of each of the five slots; only then,
        // with bit 0 clear, may the composer skip the whole body.
        if (($dirty & 46811) == 9362 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (useDefaultClickDefault != 0) {
                useDefaultClick = true;
            }
            if (userInfoDefault != 0) {
                userInfo3 = null;
            }
            if (clickDefault != 0) {
                click2 = NormalCircleHeadNoOp.instance;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-83927821, $dirty, -1, "com.fensalin.singlite.function.common.ui.NormalCircleHead (NormalCircleHead.kt:17)");
            }
            // Both conditions are needed: with userInfo2 set but useDefaultClick false, or
            // userInfo2 null under the default true, the else branch draws image instead.
            if (userInfo3 != null && useDefaultClick) {
                // a known user is rendered through the legacy HeadPortraitView
                $composer2.startReplaceableGroup(386694017);
                HeadPortraitFactory factory = HeadPortraitFactory.instance;
                $composer2.startReplaceableGroup(1157296644);
                // The forwarder is rebuilt only when click2 changes or nothing is remembered yet;
                // otherwise the stored instance is reused and f_2.e receives the same object
                // across passes.
                boolean changed$iv = $composer2.changed(click2);
                Object it$iv = $composer2.rememberedValue();
                if (changed$iv || it$iv == Composer.Companion.getEmpty()) {
                    // target is fixed when the forwarder is created, which is why a new click must
                    // rebuild it.
                    Function0 target = click2;
                    final class ForwardViewClick extends Lambda implements Function0 {
                        ForwardViewClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return Unit.INSTANCE;
                        }

                        public final void onClick() {
                            target.invoke();
                        }
                    }
                    it$iv = new ForwardViewClick();
                    $composer2.updateRememberedValue(it$iv);
                }
                $composer2.endReplaceableGroup();
                Modifier clickableModifier = androidx.compose.foundation.f_2.e(modifier2, false, null, null, (Function0) it$iv, 7, null);
                HeadPortraitUnbinder unbinder = HeadPortraitUnbinder.instance;
                $composer2.startReplaceableGroup(1157296644);
                // BindUser is likewise keyed on userInfo3, so a new user object produces a new
                // lambda that calls setUserInfo with that user.
                boolean changed$iv2 = $composer2.changed(userInfo3);
                Object it$iv2 = $composer2.rememberedValue();
                if (changed$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                    UserInfo2 user = userInfo3;
                    final class BindUser extends Lambda implements Function1 {
                        BindUser() {
                            super(1);
                        }

                        public final void bind(HeadPortraitView it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            it.setUserInfo(user);
                        }

                        @Override
                        public Object invoke(Object headPortraitView) {
                            bind((HeadPortraitView) headPortraitView);
                            return Unit.INSTANCE;
                        }
                    }
                    it$iv2 = new BindUser();
                    $composer2.updateRememberedValue(it$iv2);
                }
                $composer2.endReplaceableGroup();
                // The arguments are, in order: the shared factory, the click-wrapped modifier, the
                // unbinder that sets user info to null, a null, and BindUser.
                AndroidView_androidKt.AndroidView(factory, clickableModifier, unbinder, null, (Function1) it$iv2, $composer2, 390, 8);
                $composer2.endReplaceableGroup();
            } else {
                Function0 target = click2;
                // The image path opens its own group key, so switching between branches replaces
                // the composed content instead of reusing the other branch's slots.
                $composer2.startReplaceableGroup(386693580);
                $composer2.startReplaceableGroup(1157296644);
                boolean changed$iv = $composer2.changed(target);
                Object it$iv = $composer2.rememberedValue();
                if (changed$iv || it$iv == Composer.Companion.getEmpty()) {
                    final class ForwardImageClick extends Lambda implements Function0 {
                        ForwardImageClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return Unit.INSTANCE;
                        }

                        public final void onClick() {
                            target.invoke();
                        }
                    }
                    it$iv = new ForwardImageClick();
                    $composer2.updateRememberedValue(it$iv);
                }
                $composer2.endReplaceableGroup();
                Function0 onClick = (Function0) it$iv;
                click2 = target;
                // contentDirty keeps this call's dirty mask for CircleContent, which reads image's
                // slot from it.
                int contentDirty = $dirty;
                final class CircleContent extends Lambda implements Function2 {
                    CircleContent() {
                        super(2);
                    }

                    public final void render(Composer $composer3, int $changed3) {
                        // A result of 2 from & 11 marks the content lambda's flags as unchanged
                        // with bit 0 clear, so the image is not redrawn when skipping is allowed.
                        if (($changed3 & 11) == 2 && $composer3.getSkipping()) {
                            $composer3.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-811386308, $changed3, -1, "com.fensalin.singlite.function.common.ui.NormalCircleHead.<anonymous> (NormalCircleHead.kt:25)");
                            }
                            // Three fetches of the same default head painter fill the three
                            // painter arguments of j_2.b, passed in the order placeholderPainter,
                            // errorPainter, fallbackPainter.
                            Painter errorPainter = CommonUiParams.getDefaultHeadPainter($composer3, 0);
                            Painter placeholderPainter = CommonUiParams.getDefaultHeadPainter($composer3, 0);
                            Painter fallbackPainter = CommonUiParams.getDefaultHeadPainter($composer3, 0);
                            // contentDirty >> 3 & 14 moves image's slot (mask 112) into the first
                            // position for j_2.b, ORed with the constant 4672.
                            ImageKt.Image(j_2.b(image, placeholderPainter, errorPainter, fallbackPainter, null, null, null, null, 0, $composer3, contentDirty >> 3 & 14 | 4672, 496),
                                    null, null, null, null, 0.0f, null, $composer3, 48, 124);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer, Object num) {
                        render((Composer) composer, ((Number) num).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // The content lambda is registered under key -811386308, the same key its render
                // method traces with.
                SurfaceKt.a(androidx.compose.foundation.f_2.e(modifier2, false, null, null, onClick, 7, null), RoundedCornerShapeKt.getCircleShape(), 0L, 0L, null,
                        0.0f, (Function2) ComposableLambdaKt.composableLambda($composer2, -811386308, true, new CircleContent()), $composer2, 1572864, 60);
                $composer2.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope it3 = $composer2.endRestartGroup();
        if (it3 != null) {
            // Restart captures the resolved modifier, flag, user and click plus the original
            // image, and passes $default unchanged, so defaulted arguments are filled the same way
            // again.
            Modifier restartModifier = modifier2;
            boolean restartUseDefaultClick = useDefaultClick;
            UserInfo2 restartUserInfo = userInfo3;
            Function0 restartClick = click2;
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void recompose(Composer $composer3, int force) {
                    normalCircleHead(restartModifier, image, restartUseDefaultClick, restartUserInfo, restartClick, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object num) {
                    recompose((Composer) composer, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            it3.updateScope(new Recompose());
        }
    }
}
