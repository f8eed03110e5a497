/*
 * Shows text in a given style and, while the laid-out text overflows, stores a style with a
 * smaller font size until it fits or the minimum is reached. Two holders kept across compositions
 * carry the shared state: the current style, seeded from defaultStyle, and a fitted flag that
 * starts false. The text is composed with the current style and a layout callback. Each
 * overflowing layout with room to shrink writes a smaller style, and because that style is read
 * during composition, another layout follows. A draw wrapper keeps the text unpainted while the
 * flag is false, so the larger attempts are not drawn.
 */
package app.ui.text;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.platform.InspectionModeKt;

import app.compose.buttonelevation.TextKt;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import g0.Composer;
import g0.ComposerKt;
import g0.MutableState;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SnapshotStateKt;

import kotlin.Unit;

import c2.TextOverflow;

import androidx.compose.ui.text.TextLayoutResult;
import r1.TextStyle;

import d2.TextUnit;
import d2.TextUnitKt;
import d2.TextUnitType;

public final class AutoFontTextKt {
    public static final void AutoFontText(
        Modifier modifier,
        String text,
        TextStyle defaultStyle,
        long minFontSize,
        int maxLines,
        Composer composer,
        int changed,
        int defaults
    ) {
        // dirty packs one three-bit field per parameter, with masks 14, 112, 896, 7168 and 57344
        // for modifier, text, defaultStyle, minFontSize and maxLines. A defaulted argument fills
        // its whole field. A field the caller left at zero gets 4 or 2 from the restartGroup
        // check.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(defaultStyle, "defaultStyle");
        Composer restartGroup = composer.q(-1429551803);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartGroup.Q(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartGroup.Q(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartGroup.Q(defaultStyle) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartGroup.j(minFontSize) ? 2048 : 1024;
        }
        int maxLinesDefault = defaults & 16;
        if (maxLinesDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartGroup.i(maxLines) ? 16384 : 8192;
        }
        // The body is skipped only when restartGroup.t() is true and the masked bits equal 9362,
        // which is 2 + 16 + 128 + 1024 + 8192, the value 2 in each of the five fields. A defaulted
        // field (6) also masks to 2, but a field holding 4 does not.
        if ((46811 & dirty) == 9362 && restartGroup.t()) {
            restartGroup.B();
        } else {
            // maxLines becomes 1 only when its defaults bit (16) is set. An explicit value is
            // passed on as given.
            if (maxLinesDefault != 0) {
                maxLines = 1;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-1429551803, dirty, -1, "com.example.app.common.compose.font.AutoFontText (AutoFontText.kt:46)");
            }
            restartGroup.e(-492369756);
            // defaultStyle is used only in the branch that creates this holder. After that, the
            // size comes from whatever the layout callback last wrote.
            Object rememberedStyle = restartGroup.f();
            Composer.Companion companion = Composer.a;
            if (rememberedStyle == companion.a()) {
                rememberedStyle = SnapshotStateKt.j(defaultStyle, null, 2, null);
                restartGroup.H(rememberedStyle);
            }
            restartGroup.N();
            final MutableState styleHolder = (MutableState) rememberedStyle;
            restartGroup.e(-492369756);
            // The fitted flag starts false, so the first layout happens with nothing painted.
            Object rememberedFlag = restartGroup.f();
            if (rememberedFlag == companion.a()) {
                rememberedFlag = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                restartGroup.H(rememberedFlag);
            }
            restartGroup.N();
            final MutableState fittedHolder = (MutableState) rememberedFlag;
            // In inspection mode the layout callback never shrinks and the draw wrapper always
            // paints, so tooling shows the text at the seeded style.
            final boolean inspectionMode = restartGroup.I(InspectionModeKt.getLocalInspectionMode()).booleanValue();
            // Reading the holder here, during composition, is what makes a write from the layout
            // callback lead to a new pass with the smaller style.
            TextStyle styleState = getStyleState(styleHolder);
            int overflow = TextOverflow.a.a();
            restartGroup.e(511388516);
            boolean drawChanged = restartGroup.Q(inspectionMode) | restartGroup.Q(fittedHolder);
            Object rememberedDraw = restartGroup.f();
            if (drawChanged || rememberedDraw == companion.a()) {
                // Draws the text only once its size is settled, or always in inspection mode.
                final class point extends Lambda implements Function1 {
                    point() {
                        super(1);
                    }

                    public final void drawContent(ContentDrawScope drawScope) {
                        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                        // While neither condition holds, the text is still measured and its layout
                        // callback still runs, but drawContent is not called, so nothing is
                        // painted.
                        if (inspectionMode || AutoFontTextKt.readFlagState(fittedHolder)) {
                            drawScope.drawContent();
                        }
                    }

                    @Override
                    public Object invoke(Object arg) {
                        drawContent((ContentDrawScope) arg);
                        return Unit.INSTANCE;
                    }
                }
                rememberedDraw = new point();
                restartGroup.H(rememberedDraw);
            }
            restartGroup.N();
            final Modifier drawModifier = DrawModifierKt.drawWithContent(modifier, (Function1) rememberedDraw);
            // The layout callback captures these four values, so they are the ones checked before
            // it is reused. The holder is among them, but the style value inside it is not.
            Object[] keys = new Object[4];
            boolean keysChanged = false;
            keys[0] = inspectionMode;
            keys[1] = styleHolder;
            keys[2] = TextUnit.b(minFontSize);
            keys[3] = fittedHolder;
            restartGroup.e(-568225417);
            for (int index = 0; index < 4; index++) {
                keysChanged |= restartGroup.Q(keys[index]);
            }
            Object rememberedLayout = restartGroup.f();
            if (keysChanged || rememberedLayout == Composer.a.a()) {
                // Shrinks the font step by step until the text fits or reaches the minimum size.
                final class FitCallback extends Lambda implements Function1 {
                    FitCallback() {
                        super(1);
                    }

                    public final void onTextLayout(TextLayoutResult result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        // When TextUnit.h gives 16 for the current size and 12 for the minimum,
                        // each overflowing layout writes a value 0.5 lower: 15.5, 15 and so on
                        // down to 12, eight writes in all. The next overflowing layout finds 12
                        // not greater than 12 and sets the flag, so the text stays at 12 even
                        // though it still overflows.
                        if (!inspectionMode && result.getHasVisualOverflow()) {
                            long currentSize = AutoFontTextKt.readStyleState(styleHolder).l();
                            long minSize = minFontSize;
                            TextUnitKt.b(currentSize, minSize);
                            if (Float.compare(TextUnit.h(currentSize), TextUnit.h(minSize)) > 0) {
                                MutableState<TextStyle> holder = styleHolder;
                                // The new style is built from the current one. The only non-empty
                                // argument is the current size's value minus 0.5, passed through
                                // TextUnitKt.a with a TextUnitType unit. The remaining arguments
                                // are null or zero, and 16777213 is passed as given.
                                AutoFontTextKt.writeStyleState(holder,
                                        TextStyle.c(AutoFontTextKt.readStyleState(holder), 0L, TextUnitKt.a(TextUnit.h(AutoFontTextKt.readStyleState(styleHolder).l()) - 0.5f, TextUnitType.b.b()), null,
                                        null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                                        0L, null, null, null, null, null, null, 16777213, null));
                            } else {
                                AutoFontTextKt.writeFlagState(fittedHolder, true);
                            }
                        } else {
                            // Text that does not overflow, and any text in inspection mode, is
                            // marked fitted straight away.
                            AutoFontTextKt.writeFlagState(fittedHolder, true);
                        }
                    }

                    @Override
                    public Object invoke(Object arg) {
                        onTextLayout((TextLayoutResult) arg);
                        return Unit.INSTANCE;
                    }
                }
                rememberedLayout = new FitCallback();
                restartGroup.H(rememberedLayout);
            }
            restartGroup.N();
            Function1 onLayout = (Function1) rememberedLayout;
            // Shifting dirty right by 3 moves text's field (112) down to 14 for the first flag
            // word. It also moves maxLines' field (57344) down to 7168 in the second flag word,
            // where 432 is added.
            int shiftedFlags = dirty >> 3;
            TextKt.b(text, drawModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false, maxLines, 0, onLayout, styleState, restartGroup, shiftedFlags & 14, shiftedFlags & 7168 | 432, 18428);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // The retry callback calls AutoFontText again with the same arguments and defaults,
        // passing changed | 1 through RecomposeScopeImplKt.a. maxLines is the value after
        // defaulting.
        ScopeUpdateScope scopeUpdateScope = restartGroup.y();
        if (scopeUpdateScope != null) {
            final int restartMaxLines = maxLines;
            final class RestartCallback extends Lambda implements Function2 {
                RestartCallback() {
                    super(2);
                }

                public final void recompose(Composer nextComposer, int ignored) {
                    AutoFontTextKt.AutoFontText(modifier, text, defaultStyle, minFontSize, restartMaxLines, nextComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.a(new RestartCallback());
        }
    }

    private static final TextStyle getStyleState(MutableState<TextStyle> mutableState) {
        return mutableState.getValue_2();
    }

    private static final void setStyleState(MutableState<TextStyle> mutableState, TextStyle textStyle) {
        mutableState.setValue(textStyle);
    }

    private static final boolean getFlagState(MutableState<Boolean> mutableState) {
        return mutableState.getValue_2().booleanValue();
    }

    private static final void setFlagState(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * These public wrappers are what the draw and layout callbacks above use to read and write the
     * two holders.
     */
    public static final TextStyle readStyleState(MutableState mutableState) {
        return getStyleState(mutableState);
    }

    public static final void writeStyleState(MutableState mutableState, TextStyle textStyle) {
        setStyleState(mutableState, textStyle);
    }

    public static final boolean readFlagState(MutableState mutableState) {
        return getFlagState(mutableState);
    }

    public static final void writeFlagState(MutableState mutableState, boolean z) {
        setFlagState(mutableState, z);
    }
}
