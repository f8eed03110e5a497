/*
 * Forwards a long id to the wrapper's current like handler. The handler is fetched on each call
 * rather than captured, so a later setOnClickLike takes effect for actions that are already built.
 */
package com.fensalin.singlite.function.topic.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnLikeClickAction extends Lambda implements Function1 {

  final WorkItemWrapper wrapper;

  OnLikeClickAction(WorkItemWrapper wrapper) {
    super(1);
    this.wrapper = wrapper;
  }

  public final void invokeLike(long it) {
    this.wrapper.getOnClickLike().invoke(it);
  }

  @Override
  public Object invoke(Object p1) {
    this.invokeLike(((Number) p1).longValue());
    return Unit.INSTANCE;
  }
}
