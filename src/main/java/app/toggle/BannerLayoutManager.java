/*
 * Computes pixel sizes from the screen width and writes width, height, a size code and margins
 * onto each ConfigGame item in place. The constructor derives every dimension once. layoutAll
 * resets the running vertical offset and lets layoutBlocks stack one to five items and advance it.
 * It then places the optional header below them and appends it to the list. setHeader must be
 * called before layoutAll for the header to be included, because layoutAll reads the header field.
 */
package app.toggle;

import java.util.List;

import home.ConfigGame;

import app.ext.CommonExtensionsKt;

import app.util.ScreenUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLayoutManager {
    private final int margin = CommonExtensionsKt.dpToPx(20);
    private int contentWidth;
    private int spacing;
    private int gap;
    private int tallHeight;
    private int shortHeight;
    private int narrowWidth;
    private int itemWidth;
    private ConfigGame header;
    /**
     * Running top position for the next row. layoutAll resets it to 0 and it only grows
     * afterwards, so it ends as the total height laid out.
     */
    private int offsetY;
    private final float ratioLarge = 0.254f;
    private final float ratioMedium = 0.832f;
    private final float ratioSmall = 0.179f;

    public BannerLayoutManager() {
        this.gap = CommonExtensionsKt.dpToPx(20);
        this.spacing = CommonExtensionsKt.dpToPx(13);
        this.contentWidth = ScreenUtil.getScreenWidth() - (this.margin) * 2;
        this.itemWidth = (this.contentWidth - this.spacing) / 2;
        this.narrowWidth = (int) (((float) this.itemWidth) * this.ratioMedium);
        this.tallHeight = (int) (((float) this.contentWidth) * this.ratioLarge);
        this.shortHeight = (int) (((float) this.contentWidth) * this.ratioSmall);
        // The right column starts past the outer margin, one item and one spacing. With margin 60
        // px, spacing 39 px and screen 1080 px, contentWidth is 960 and itemWidth is (960-39)/2 =
        // 460. narrowWidth is 382, tallHeight is 243, shortHeight is 171 and gap is 559.
        this.gap = this.margin + this.spacing + this.itemWidth;
    }

    /**
     * Half-width tile whose height is tallHeight, 0.254 of the content width, with size code 1.
     * Callers set its start margin.
     */
    private final ConfigGame layoutWide(ConfigGame column) {
        column.setWidth(this.itemWidth);
        column.setHeight(this.tallHeight);
        column.setSize(1);
        return column;
    }

    /**
     * Half-width tile whose height is narrowWidth, 0.832 of the item width, with size code 2.
     * Callers set its start margin to margin or gap for the left or right column.
     */
    private final ConfigGame layoutNarrow(ConfigGame left) {
        left.setWidth(this.itemWidth);
        left.setHeight(this.narrowWidth);
        left.setSize(2);
        return left;
    }

    /**
     * Only builder that sets its own start margin, since a full-width tile begins at the outer
     * margin.
     */
    private final ConfigGame layoutFull(ConfigGame banner) {
        banner.setWidth(this.contentWidth);
        banner.setHeight(this.tallHeight);
        banner.setMarginStart(this.margin);
        banner.setSize(0);
        return banner;
    }

    // Lays out one to five items in two columns; other counts are left as they are
    private final void layoutBlocks(List<ConfigGame> items) {
        // Every case first adds spacing above the block. Cases 1 to 4 leave offsetY at the bottom
        // of their last row. A size of 0 or above 5 changes nothing and keeps offsetY at 0.
        switch (items.size()) {
            case 1:
                this.offsetY += this.spacing;
                layoutFull(items.get(0)).setMarginTop(this.offsetY);
                this.offsetY += this.tallHeight;
                return;
            case 2:
                this.offsetY += this.spacing;
                ConfigGame left = layoutNarrow(items.get(0));
                left.setMarginTop(this.offsetY);
                left.setMarginStart(this.margin);
                ConfigGame right = layoutNarrow(items.get(1));
                right.setMarginTop(this.offsetY);
                right.setMarginStart(this.gap);
                this.offsetY += this.narrowWidth;
                return;
            case 3:
                this.offsetY += this.spacing;
                ConfigGame left2 = layoutNarrow(items.get(0));
                left2.setMarginTop(this.offsetY);
                left2.setMarginStart(this.margin);
                ConfigGame right2 = layoutNarrow(items.get(1));
                right2.setMarginTop(this.offsetY);
                right2.setMarginStart(this.gap);
                this.offsetY += this.narrowWidth + this.spacing;
                layoutFull(items.get(2)).setMarginTop(this.offsetY);
                this.offsetY += this.tallHeight;
                return;
            case 4:
                this.offsetY += this.spacing;
                ConfigGame left01 = layoutNarrow(items.get(0));
                left01.setMarginTop(this.offsetY);
                left01.setMarginStart(this.margin);
                ConfigGame right01 = layoutNarrow(items.get(1));
                right01.setMarginStart(this.gap);
                right01.setMarginTop(this.offsetY);
                this.offsetY += this.narrowWidth + this.spacing;
                ConfigGame left23 = layoutNarrow(items.get(2));
                left23.setMarginStart(this.margin);
                left23.setMarginTop(this.offsetY);
                ConfigGame right23 = layoutNarrow(items.get(3));
                right23.setMarginStart(this.gap);
                right23.setMarginTop(this.offsetY);
                this.offsetY += this.narrowWidth;
                return;
            // The left column holds items 0 and 2 as narrow tiles. The right column stacks items
            // 1, 3 and 4 as wide tiles, each one spacing below the one above. offsetY ends at the
            // bottom of item 2.
            case 5:
                this.offsetY += this.spacing;
                ConfigGame left0123 = layoutNarrow(items.get(0));
                left0123.setMarginTop(this.offsetY);
                left0123.setMarginStart(this.margin);
                ConfigGame right0123 = layoutWide(items.get(1));
                right0123.setMarginStart(this.gap);
                right0123.setMarginTop(this.offsetY);
                ConfigGame left2345 = layoutNarrow(items.get(2));
                left2345.setMarginTop(this.offsetY + this.spacing + this.narrowWidth);
                left2345.setMarginStart(this.margin);
                ConfigGame right2345 = layoutWide(items.get(3));
                right2345.setMarginStart(this.gap);
                right2345.setMarginTop(this.offsetY + this.spacing + this.tallHeight);
                ConfigGame right23456 = layoutWide(items.get(4));
                right23456.setMarginStart(this.gap);
                right23456.setMarginTop(this.offsetY + this.spacing + this.tallHeight + this.spacing + this.tallHeight);
                this.offsetY += this.spacing + this.narrowWidth + this.narrowWidth;
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing without a header. Otherwise it inserts the header, and an index equal to the
     * size appends it. The list must support add.
     */
    private final void insertHeader(List<ConfigGame> list, int index) {
        ConfigGame configGame = this.header;
        if (configGame != null) {
            list.add(index, configGame);
        }
    }

    /**
     * Must run after layoutBlocks so the header sits one spacing below the last block. With the
     * numbers above, a single full tile leaves offsetY at 282. The header top is then 321 and
     * offsetY ends at 492.
     */
    private final void placeHeader() {
        ConfigGame configGame = this.header;
        if (configGame != null) {
            configGame.setMarginTop(this.offsetY + this.spacing);
            this.offsetY += this.shortHeight + this.spacing;
        }
    }

    /**
     * Mutates and returns the same list. The size switch also counts a header already in the list,
     * so pass only the block items, not a list returned by an earlier call.
     */
    public final List<ConfigGame> layoutAll(List<ConfigGame> items) {
        Intrinsics.checkNotNullParameter(items, "array");
        this.offsetY = 0;
        layoutBlocks(items);
        placeHeader();
        insertHeader(items, items.size());
        return items;
    }

    /**
     * Sizes the header to the full content width and shortHeight at the outer margin. placeHeader
     * sets its top margin later. Passing null leaves later layouts without a header.
     */
    public final void setHeader(ConfigGame bannerGame) {
        this.header = bannerGame;
        if (bannerGame != null) {
            bannerGame.setWidth(this.contentWidth);
            bannerGame.setHeight(this.shortHeight);
            bannerGame.setMarginStart(this.margin);
        }
    }
}
