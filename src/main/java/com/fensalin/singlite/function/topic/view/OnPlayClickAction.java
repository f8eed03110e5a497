/*
 * A no-argument action that passes the id of a captured song to the wrapper's current play
 * handler. The song is fixed at construction, but the handler is looked up at call time through
 * getOnClickPlay. Swapping the handler therefore needs no new action, but a different song does.
 */
package com.fensalin.singlite.function.topic.view;

import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OnPlayClickAction extends Lambda implements Function0 {

  final WorkItemWrapper wrapper;
  final WorkService.SongAndSinger songAndSinger;

  OnPlayClickAction(WorkItemWrapper wrapper, WorkService.SongAndSinger songAndSinger) {
    super(0);
    this.wrapper = wrapper;
    this.songAndSinger = songAndSinger;
  }

  @Override
  public Object invoke() {
    this.invokeOnPlay();
    return Unit.INSTANCE;
  }

  public final void invokeOnPlay() {
    // The id is boxed to Long because the handler is a generic Function1.
    this.wrapper.getOnClickPlay().invoke(Long.valueOf(this.songAndSinger.getSong().getId()));
  }

}
