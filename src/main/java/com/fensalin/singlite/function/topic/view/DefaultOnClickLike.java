/*
 * A shared one-argument function that takes a long id, does nothing with it and returns Unit;
 * WorkItemWrapper starts with it as its like handler.
 */
package com.fensalin.singlite.function.topic.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultOnClickLike extends Lambda implements Function1 {

  public static final DefaultOnClickLike INSTANCE = new DefaultOnClickLike();
  DefaultOnClickLike() {
    super(1);
  }

  public final void consume(long id) {
  }

  @Override
  public Object invoke(Object p1) {
    // The boxed argument must be a Number; it is unboxed to long before the empty consume.
    this.consume(((Number) p1).longValue());
    return Unit.INSTANCE;
  }
}
