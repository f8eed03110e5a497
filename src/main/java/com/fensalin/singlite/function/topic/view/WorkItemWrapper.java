/*
 * A FrameLayout that hosts a Compose view showing one song card for a SongAndSinger held in
 * snapshot state. Setting the song updates that state, which recomposes the content; while no song
 * is set, nothing is drawn. Play and like actions go through two replaceable handlers that default
 * to no-op singletons and are read at click time, so they can be set before or after the song. The
 * composition is disposed when the view tree's lifecycle is destroyed.
 */
package com.fensalin.singlite.function.topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import ranklist.fenrarix.SongRankCardKt;

public final class WorkItemWrapper extends FrameLayout {

  /**
   * With structural equality, setting a value equal to the current one does not trigger
   * recomposition; the initial value is null.
   */
  private final MutableState songAndSingerState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

  private Function1<? super Long, Unit> onClickLike = DefaultOnClickLike.INSTANCE;
  private Function1<? super Long, Unit> onClickPlay = DefaultOnClickPlay.INSTANCE;

  public WorkItemWrapper(Context context, AttributeSet attrs, int i, DefaultConstructorMarker marker) {
    // When bit 2 of i is set, attrs is replaced by null, so i = 2 builds the view without
    // attributes.
    this(context, (i & 2) != 0 ? null : attrs);
  }

  public final Function1<Long, Unit> getOnClickLike() {
    // The cast only narrows the argument type the caller sees, since a handler that accepts a
    // supertype of Long still takes every Long passed.
    return (Function1<Long, Unit>) onClickLike;
  }

  public final Function1<Long, Unit> getOnClickPlay() {
    return (Function1<Long, Unit>) onClickPlay;
  }

  public final WorkService.SongAndSinger getSongAndSinger() {
    return (WorkService.SongAndSinger) songAndSingerState.getValue();
  }

  public final void setOnClickLike(Function1<? super Long, Unit> function1) {
    onClickLike = function1;
  }

  public final void setOnClickPlay(Function1<? super Long, Unit> function1) {
    onClickPlay = function1;
  }

  public final void setSongAndSinger(WorkService.SongAndSinger songAndSinger) {
    songAndSingerState.setValue(songAndSinger);
  }

  public WorkItemWrapper(Context c, AttributeSet attributeSet) {
    super(c, attributeSet);
    ComposeView composeView = new ComposeView(c);
    // Ties the composition's lifetime to the view tree's lifecycle owner instead of to window
    // detachment, so detaching and reattaching the view keeps the composition.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
    final class WorkItemContent extends Lambda implements Function2 {


      WorkItemContent() {
        super(2);
      }

      public final void content(Composer composer, int i) {
        // When the changed bits masked by 11 equal 2 and the composer allows skipping, the
        // previous output is reused: i = 2 gives 2 & 11 = 2 and can skip, while i = 3 gives 3 and
        // runs the body.
        if ((i & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1558640351, i, -1, "com.fensalin.singlite.function.topic.view.WorkItemWrapper.<anonymous>.<anonymous> (WorkItemWrapper.kt:31)");
          }
          // Reading the state here subscribes this composition to it, which is how
          // setSongAndSinger causes a redraw.
          WorkService.SongAndSinger songAndSinger = getSongAndSinger();
          if (songAndSinger != null) {
            final WorkItemWrapper wrapper = WorkItemWrapper.this;
            // The modifier chain includes aspectRatio 1.0, so the card's height equals its width.
            // The card receives an OnPlayClickAction bound to this song and an OnLikeClickAction
            // that forwards to the current like handler.
            SongRankCardKt.SongRankCard(androidx.compose.foundation.f_2.c(AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.m_2.h(Modifier.Companion, 0.0F, 1, null), 1.0F, false), InteractionSourceKt.MutableInteractionSource(), null, false, null, null, new OnPlayClickAction(wrapper, songAndSinger), 28, null), songAndSinger, false, new OnLikeClickAction(wrapper), g0.ComposerShim.of(composer), 64, 4);
          }
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
      }
    }
    composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1558640351, true, new WorkItemContent()));
    // The ComposeView is added in the constructor, so the card appears as soon as a song is set,
    // with no further setup.
    addView(composeView);
  }
}
