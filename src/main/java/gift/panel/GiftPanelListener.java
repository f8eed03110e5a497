/*
 * Callbacks that a gift panel raises for a tap, a long press or a category choice. The click and
 * long-click calls carry the same arguments: page, position, view, state, gift, category and
 * whether an animation is showing.
 */
package gift.panel;

import android.view.View;

import com.fensalin.singlite.function.gift.panel.recyclerview.GiftPanelRVPage;

import app.bean.item.Gift;
import app.bean.item.GiftCategory;

/**
 * Gift panel listener.
 */
public interface GiftPanelListener {

    void onGiftClick(GiftPanelRVPage page, int position, View view,
                     int state, Gift gift, GiftCategory category, boolean isAnimationShowing);

    void onGiftSelected(GiftCategory category);

    void onGiftLongClick(GiftPanelRVPage page, int position, View view,
                         int state, Gift gift, GiftCategory category, boolean isAnimationShowing);
}
