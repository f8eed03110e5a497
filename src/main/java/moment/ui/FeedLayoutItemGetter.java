/*
 * Supplies a per-row value for the feed list from a row index; it reads the list but always
 * returns null.
 */
package moment.ui;

import com.fensalin.singlite.function.squre.model.FeedDTO;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Content type of each feed row; every row shares the null type.
public final class FeedLayoutItemGetter extends Lambda implements Function1 {
   final List<FeedDTO> $feedList;

   public FeedLayoutItemGetter(List<FeedDTO> list) {
      super(1);
      this.$feedList = list;
   }

   public final Object invoke(int index) {
      // List.get still throws for an index outside 0 to size − 1.
      this.$feedList.get(index);
      return null;
   }

   @Override
   public Object invoke(Object obj) {
      return invoke(((Number) obj).intValue());
   }
}
