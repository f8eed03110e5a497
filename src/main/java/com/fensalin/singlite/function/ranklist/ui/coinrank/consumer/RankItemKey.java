/*
 * LazyColumnBuilder passes this as the third argument of items, after a null key. itemKey still
 * calls items.get(index), so an out-of-range index throws IndexOutOfBoundsException.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Content type of each rank row; always null
public final class RankItemKey extends Lambda implements Function1 {
   final List items;

   public RankItemKey(List items) {
      super(1);
      this.items = items;
   }

   public final Object itemKey(int index) {
      this.items.get(index);
      return null;
   }

   @Override
   public Object invoke(Object index) {
      return itemKey(((Number) index).intValue());
   }
}
