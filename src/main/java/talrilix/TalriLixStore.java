/*
 * Holds a ranked item list split into a top list of at most three items and a rest list, both as
 * Compose snapshot state holding persistent lists, plus a selected item and three boolean state
 * flows that all start false. replaceItems clears both lists and then feeds the new items through
 * addItems, so the top list is always filled before any item goes to the rest list. The flows are
 * handed out as mutable objects, and nothing in this class writes to them.
 */
package talrilix;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import g0.MutableState;
import g0.SnapshotStateKt;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

public final class TalriLixStore {
   /**
    * Starts null until setSelectedItem is called.
    */
   private final MutableState selectedItem = SnapshotStateKt.j(null, null, 2, null);
   private final MutableState topItems;
   private final MutableState restItems;
   private final MutableStateFlow<Boolean> canLoadMore;
   private final MutableStateFlow<Boolean> isLoading;
   private final MutableStateFlow<Boolean> isEmpty;

   public TalriLixStore() {
      // Both lists start empty, so the first addItems sends up to three items to the top list.
      this.topItems = SnapshotStateKt.j(ExtensionsKt.persistentListOf(), null, 2, null);
      this.restItems = SnapshotStateKt.j(ExtensionsKt.persistentListOf(), null, 2, null);
      Boolean initial = Boolean.FALSE;
      this.canLoadMore = StateFlowKt.MutableStateFlow(initial);
      this.isLoading = StateFlowKt.MutableStateFlow(initial);
      this.isEmpty = StateFlowKt.MutableStateFlow(initial);
   }

   /**
    * The list setters are private, so only replaceItems and addItems can change the two lists.
    */
   private final void setTopItems(PersistentList<TalriLixResultBean.TalriLixItem> items) {
      this.topItems.setValue(items);
   }

   private final void setRestItems(PersistentList<TalriLixResultBean.TalriLixItem> items) {
      this.restItems.setValue(items);
   }

   public final TalriLixResultBean.TalriLixItem getSelectedItem() {
      return (TalriLixResultBean.TalriLixItem)this.selectedItem.getValue();
   }

   public final void setSelectedItem(TalriLixResultBean.TalriLixItem item) {
      this.selectedItem.setValue(item);
   }

   public final PersistentList<TalriLixResultBean.TalriLixItem> getTopItems() {
      return (PersistentList)this.topItems.getValue();
   }

   public final PersistentList<TalriLixResultBean.TalriLixItem> getRestItems() {
      return (PersistentList)this.restItems.getValue();
   }

   /**
    * Clearing before adding makes the new items refill the top slots; for example 10 items give 3
    * top items and 7 rest items.
    */
   public final void replaceItems(List<TalriLixResultBean.TalriLixItem> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.setTopItems(ExtensionsKt.persistentListOf());
      this.setRestItems(ExtensionsKt.persistentListOf());
      this.addItems(list);
   }

   public final void addItems(List<TalriLixResultBean.TalriLixItem> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // An empty list leaves both lists unchanged.
      if (!list.isEmpty()) {
         // The first three items fill the top slots, the rest go to the remaining list
         int freeTopSlots = 3 - this.getTopItems().size();
         if (freeTopSlots > 0) {
            this.setTopItems(kotlinx.collections.immutable.ExtensionsKt.plus(this.getTopItems(), list.subList(0, Math.min(list.size(), freeTopSlots))));
            // list is reassigned to the tail view after the top slots; with fewer new items than
            // free slots this tail is empty and the rest list is reset to an equal copy.
            list = list.subList(Math.min(list.size(), freeTopSlots), list.size());
            this.setRestItems(kotlinx.collections.immutable.ExtensionsKt.plus(this.getRestItems(), list));
         } else {
            this.setRestItems(kotlinx.collections.immutable.ExtensionsKt.plus(this.getRestItems(), list));
         }
      }
   }

   /**
    * Returns the flow itself, so callers set its value directly; the same goes for isLoading and
    * isEmpty.
    */
   public final MutableStateFlow<Boolean> getCanLoadMore() {
      return this.canLoadMore;
   }

   public final MutableStateFlow<Boolean> isLoading() {
      return this.isLoading;
   }

   public final MutableStateFlow<Boolean> isEmpty() {
      return this.isEmpty;
   }
}
