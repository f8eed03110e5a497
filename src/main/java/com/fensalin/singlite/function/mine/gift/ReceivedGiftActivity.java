/*
 * Activity that shows the received-gift list with Jetpack Compose. onCreate runs the base class
 * setup, then sets a composable body. That body gets ReceiveGiftViewModel from the current
 * ViewModelStoreOwner and reads its gift list and loading flag. It passes them to
 * ReceivedGiftScreen with a load-more callback and a back callback that finishes the activity. The
 * Companion builds the launch Intent, carrying the user id in the "uid" extra.
 */
package com.fensalin.singlite.function.mine.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.fensalin.singlite.function.mine.repo.MineService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReceivedGiftActivity extends Hilt_ReceivedGiftActivity {
    public static final Companion Companion = new Companion();

    public static final Intent createIntent(Context context, int uid) {
        return Companion.createIntent(context, uid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContent, so the base class's onCreate work, including its setup from the
        // constructor, comes before any composition.
        super.onCreate(savedInstanceState);
        Function2<Composer, Integer, Unit> content = new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                // Skips only when the masked bits equal 2 and the composer allows skipping:
                // changed = 2 gives 2 & 0xb = 2, so the group is skipped; changed = 0 gives 0, so
                // the body runs.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Paired with traceEventEnd at the end of the body; both run only while a
                    // trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(104668696, changed, -1,
                                "com.fensalin.singlite.function.mine.gift.ReceivedGiftActivity.onCreate.<anonymous> (ReceivedGiftActivity.kt:30)");
                    }
                    composer.startReplaceableGroup(1729797275);
                    // The owner comes from the composition local; without one the view model has
                    // nowhere to live, so composition fails here.
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that have a default factory supply their creation extras; any other
                    // owner gets the empty extras.
                    CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // Returns the view model already held in the owner's store, or creates one, so
                    // recompositions share one instance.
                    ReceiveGiftViewModel model = ViewModelKt.viewModel(ReceiveGiftViewModel.class, current, null, null,
                            extras, composer, 36936, 0);
                    composer.endReplaceableGroup();
                    // Starts from fillMaxSize at fraction 1.0 and passes ReceivedGiftTheme's
                    // background color into the wrapping calls.
                    Modifier modifier = t.b1_2.a(androidx.compose.foundation.c_2.d(
                            SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                            ReceivedGiftTheme.getBackgroundColor(), null, 2, null));
                    // The gift list and loading flag are read during composition and passed to the
                    // screen as plain values.
                    List<MineService.ReceivedGiftSingleBean> gifts = model.getGiftState().getGiftsView();
                    boolean loading = model.getGiftState().isLoading();
                    // A new load-more lambda is built on each composition; it only forwards to
                    // model.onLoadMore.
                    Function0<Unit> onLoad = () -> {
                        model.onLoadMore();
                        return Unit.INSTANCE;
                    };
                    ReceivedGiftActivity activity = ReceivedGiftActivity.this;
                    // Reuse the back callback while the activity instance stays the same.
                    composer.startReplaceableGroup(1157296644);
                    boolean activityChanged = composer.changed(activity);
                    Object onBack = composer.rememberedValue();
                    // The Empty sentinel means nothing is stored in this slot yet, so the first
                    // composition always creates and stores the callback.
                    if (activityChanged || onBack == Composer.Companion.getEmpty()) {
                        onBack = (Function0<Unit>) () -> {
                            activity.finish();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(onBack);
                    }
                    composer.endReplaceableGroup();
                    ReceivedGiftScreenKt.ReceivedGiftScreen(modifier, gifts, loading, onLoad,
                            (Function0<Unit>) onBack, composer, 64, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        };
        // The composable lambda uses the same key as the trace call and is tracked; a null parent
        // means setContent starts a fresh composition in this activity.
        ComponentActivityKt.setContent(this, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(104668696, true, content));
    }

    public static final class Companion {

        /**
         * Private so that the static Companion field remains the only instance.
         */
        private Companion() {
            super();
        }

        public final Intent createIntent(Context context, int uid) {
            // Targets ReceivedGiftActivity and stores the uid as an int extra under the key "uid".
            return new Intent(context, ReceivedGiftActivity.class).putExtra("uid", uid);
        }
    }
}
