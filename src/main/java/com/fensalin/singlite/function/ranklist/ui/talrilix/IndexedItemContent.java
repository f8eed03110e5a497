/*
 * Row content for the part of the ranking after the top three, built by LazyRankListContent with
 * the list, the click handler, a dirty word and the store. For each index it reads the item, keeps
 * a stored ItemClickAction, and draws RoomListItem. The row is marked when its rid equals the rid
 * of the store's selected item.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import androidx.compose.foundation.f_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import g0.m_2;
import g0.o_2;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import talrilix.RoomListItemKt;
import talrilix.TalriLixStore;

public final class IndexedItemContent extends Lambda implements Function4 {

    final List items;
    final Function2 onItemClick;
    final int dirty;

    final TalriLixStore state;

    public IndexedItemContent(List list, Function2 onItemClick, int dirty, TalriLixStore state) {
        super(4);
        this.items = list;
        this.onItemClick = onItemClick;
        this.dirty = dirty;
        this.state = state;
    }

    @Override
    public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        content((androidx.compose.foundation.lazy.LazyItemScope) scopeArg, ((Number) indexArg).intValue(), (m_2) composerArg,
                ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void content(androidx.compose.foundation.lazy.LazyItemScope itemsScope, int index, m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemsScope, "$this$items");
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composer.Q(itemsScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composer.i(index) ? 32 : 16;
        }
        // Only slots 0 and 1 are filled above, so slot 2 (bits 7 to 9) comes from changed alone.
        // 146 can match only when the caller has set bit 7.
        if ((flags & 0x2db) == 146 && composer.t()) {
            composer.B();
        } else {
            if (o_2.K()) {
                o_2.V(-1091073711, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)");
            }
            // items is the list captured when LazyRankListContent built the rows, and get throws
            // for an index outside it.
            Object element = this.items.get(index);
            int itemFlags = flags & 0x70 | flags & 0xe;
            TalriLixResultBean.TalriLixItem item = (TalriLixResultBean.TalriLixItem) element;
            Modifier.Companion companion = Modifier.Companion;
            Integer boxedIndex = index;
            int indexFlags = itemFlags >> 3 & 0x70;
            // Moves the index slot (bits 4 to 6) into bits 7 to 9, the slot of RoomListItem's
            // third parameter, index. For example, 0x20 becomes 0x100.
            int itemFlagsShifted = itemFlags << 3 & 0x380;
            composer.e(1618982084);
            boolean clickChanged = composer.Q(this.onItemClick) | composer.Q(item);
            boolean anyChanged = composer.Q(boxedIndex) | clickChanged;
            Object clickAction = composer.f();
            // The action is rebuilt when any of the Q checks on onItemClick, item and the boxed
            // index reports true, or when f() returns the m_2.a.a() marker. Otherwise the stored
            // action is reused.
            if (anyChanged || clickAction == m_2.a.a()) {
                clickAction = new ItemClickAction(this.onItemClick, item, index);
                composer.H(clickAction);
            }
            composer.N();
            Modifier clickable = f_2.e(companion, false, null, null, (kotlin.jvm.functions.Function0) clickAction, 7, null);
            // When the selected item is null, no row is marked. Otherwise only the rows whose rid
            // matches are marked.
            TalriLixResultBean.TalriLixItem myRank = this.state.getSelectedItem();
            RoomListItemKt.RoomListItem(clickable, item, index, myRank != null && myRank.getRid() == item.getRid(),
                    g0.ComposerShim.of(composer), indexFlags | itemFlagsShifted, 0);
            if (o_2.K()) {
                o_2.U();
            }
        }
    }
}
