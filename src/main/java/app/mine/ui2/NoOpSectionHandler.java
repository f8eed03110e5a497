/*
 * The fallback tap handler for mineFunctionArea. invoke casts its argument to MineShortcut, and
 * handle only checks it for null, so any shortcut is ignored and a null one throws.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: MineFunctionArea.kt */
final class NoOpSectionHandler extends Lambda implements Function1 {
  public static final NoOpSectionHandler instance = new NoOpSectionHandler();

  NoOpSectionHandler() {
    super(1);
  }

  public final void handle(MineShortcut it) {
    Intrinsics.checkNotNullParameter(it, "it");
  }

  @Override
  public Object invoke(Object obj) {
    handle((MineShortcut) obj);
    return Unit.INSTANCE;
  }
}
