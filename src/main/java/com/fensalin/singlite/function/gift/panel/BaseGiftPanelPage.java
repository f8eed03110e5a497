/*
 * Base layout for one page of a gift panel. It stores the page's config ints, a repeat flag, a
 * type id and name, a category, and callbacks supplied by the owner, but it never invokes those
 * callbacks itself. After construction, init stores the config, runs the onRepeatEnabled hook when
 * repeat is on, and then styles the empty-state view. Subclasses supply that view by overriding
 * getNoDataView. The base returns null, so styling and setNoDataText do nothing until a subclass
 * overrides it.
 */
package com.fensalin.singlite.function.gift.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.EmptyView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

import app.bean.item.GiftCategory;

import gift.panel.GiftPanelListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BaseGiftPanelPage extends RelativeLayout {
    private int fromType;
    private int pageType;
    private int style;
    private boolean enableRepeat;
    private GiftCategory giftCategoryMenuSortItem;
    private String typeId;
    private String typeName;
    private GiftPanelListener callback;
    private Function0<Unit> callNumInput;
    private Function0<Unit> cancelCombo;
    private Function1<? super Integer, Unit> updateComboTargetNum;

    /**
     * Style starts at 1, the value that picks the black gift image and pure_white_60 text, until
     * init overwrites it.
     */
    public BaseGiftPanelPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.style = 1;
    }

    /**
     * Override point for subclasses; each caller here checks the result for null.
     */
    protected NoDataView2 getNoDataView() {
        return null;
    }

    /**
     * Sets a transparent background, then chooses by style. Style 1 gives the black gift image
     * with pure_white_60 text, and any other value, such as 2, gives the plain gift image with
     * font_black text. It then shows the default empty state. setStyle does not call this, so call
     * it again after changing style.
     */
    protected final void updateNoDataView() {
        NoDataView2 noDataView = getNoDataView();
        if (noDataView != null) {
            noDataView.setRootBackgroundColor(R.color.transparent);
        }
        if (this.style == 1) {
            if (noDataView != null) {
                noDataView.setBackgroundImg(R.drawable.comm_none_default_img_gift_black);
            }
            if (noDataView != null) {
                noDataView.setTextColor(App.resolveColor(R.color.pure_white_60));
            }
        } else {
            if (noDataView != null) {
                noDataView.setBackgroundImg(R.drawable.comm_none_default_img_gift);
            }
            if (noDataView != null) {
                noDataView.setTextColor(App.resolveColor(R.color.font_black));
            }
        }
        if (noDataView != null) {
            noDataView.showDefaultEmpty();
        }
    }

    /**
     * Empty hook, called by init only when enableRepeat is true and before the empty view is
     * styled.
     */
    public void onRepeatEnabled() {
    }

    /**
     * The fields are stored first, so the hook and updateNoDataView already see the new style and
     * flag. A later setEnableRepeat does not run the hook.
     */
    public final void init(int fromType, int pageType, int style, boolean enableRepeat) {
        this.fromType = fromType;
        this.pageType = pageType;
        this.style = style;
        this.enableRepeat = enableRepeat;
        if (enableRepeat) {
            onRepeatEnabled();
        }
        updateNoDataView();
    }

    public final Function0<Unit> getCallNumInput() {
        return this.callNumInput;
    }

    public final GiftPanelListener getCallback() {
        return this.callback;
    }

    public final Function0<Unit> getCancelCombo() {
        return this.cancelCombo;
    }

    protected final boolean getEnableRepeat() {
        return this.enableRepeat;
    }

    protected final int getFromType() {
        return this.fromType;
    }

    protected final GiftCategory getGiftCategoryMenuSortItem() {
        return this.giftCategoryMenuSortItem;
    }

    protected final int getPageType() {
        return this.pageType;
    }

    protected final int getStyle() {
        return this.style;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    /**
     * Narrows the stored Function1<? super Integer, Unit> to Function1<Integer, Unit>; this holds
     * because a function that accepts a supertype of Integer accepts any Integer.
     */
    public final Function1<Integer, Unit> getUpdateComboTargetNum() {
        return (Function1<Integer, Unit>) this.updateComboTargetNum;
    }

    public final void setCallNumInput(Function0<Unit> function0) {
        this.callNumInput = function0;
    }

    public final void setCallback(GiftPanelListener giftPanelListener) {
        this.callback = giftPanelListener;
    }

    public final void setCancelCombo(Function0<Unit> function0) {
        this.cancelCombo = function0;
    }

    protected final void setEnableRepeat(boolean enableRepeat) {
        this.enableRepeat = enableRepeat;
    }

    protected final void setFromType(int fromType) {
        this.fromType = fromType;
    }

    protected final void setGiftCategoryMenuSortItem(GiftCategory giftCategory) {
        this.giftCategoryMenuSortItem = giftCategory;
    }

    /**
     * Uses the NoDataView2 from getNoDataView as an EmptyView. When the hook returns null, nothing
     * happens.
     */
    public final void setNoDataText(String str) {
        EmptyView noDataView = getNoDataView();
        if (noDataView != null) {
            noDataView.setNoDataText(str);
        }
    }

    protected final void setStyle(int style) {
        this.style = style;
    }

    public final void setTypeId(String str) {
        this.typeId = str;
    }

    public final void setTypeName(String str) {
        this.typeName = str;
    }

    public final void setUpdateComboTargetNum(Function1<? super Integer, Unit> function1) {
        this.updateComboTargetNum = function1;
    }
}
