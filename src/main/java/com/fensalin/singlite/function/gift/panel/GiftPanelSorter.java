package com.fensalin.singlite.function.gift.panel;

import android.text.TextUtils;

import app.util.LogUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.gift.panel.recyclerview.GiftPanelRVPage;

import java.util.ArrayList;
import java.util.List;

import app.bean.item.GiftCategory;

/**
 * Orders gift panel pages by the configured category sort items.
 */
public class GiftPanelSorter {

    /**
     * pageSortItems is read by index alongside the target pages in arrangePages, so it needs at
     * least as many entries as targetPages whenever the menu list is non-empty.
     */
    private ArrayList<GiftCategory> menuSortItems;
    private ArrayList<GiftCategory> pageSortItems;

    public void setSortItems(ArrayList<GiftCategory> menuItems,
                              ArrayList<GiftCategory> pageItems) {
        this.menuSortItems = menuItems;
        this.pageSortItems = pageItems;
    }

    /**
     * Fills destPages and destTabList, ordered by the menu sort items when there are any,
     * otherwise copied from sourcePages and sourceTabList as they are.
     */
    public void arrangePages(
            List<GiftPanelRVPage> targetPages,
            List<GiftPanelRVPage> sourcePages,
            List<GiftPanelRVPage> destPages,
            List<String> sourceTabList,
            List<String> destTabList) {

        if (isListEmpty(menuSortItems)) {
            destPages.addAll(sourcePages);
            destTabList.addAll(sourceTabList);
        } else {
            // Pages come out in menu order. A sort item with no matching source page is skipped,
            // and a page absent from the menu list is left out of this pass.
            List<GiftCategory> tempMenuSort = new java.util.ArrayList<>();
            for (int i = 0; i < menuSortItems.size(); i++) {
                GiftCategory sortItem = menuSortItems.get(i);
                GiftPanelRVPage page = findPageByTypeId(sourcePages, sortItem.getKeyId());
                if (page != null) {
                    page.setGiftCategoryMenuSortItem(sortItem);
                    tempMenuSort.add(sortItem);
                    destPages.add(page);
                    destTabList.add(page.getTypeName());
                }
            }

            // Insert the remaining pages at the position given by their sort order
            if (!isListEmpty(targetPages)) {
                for (int i = 0; i < targetPages.size(); i++) {
                    GiftPanelRVPage page = targetPages.get(i);
                    GiftCategory sortItem = pageSortItems.get(i);
                    page.setGiftCategoryMenuSortItem(sortItem);
                    // Example: the copy holds orders 10, 20, 30. A page item with order 20 goes in
                    // at index 1, ahead of the existing 20. One with order 40 gets -1 and is
                    // appended at the end.
                    int index = insertSortItem(tempMenuSort, sortItem);
                    if (index == -1) {
                        destPages.add(page);
                        destTabList.add(page.getTypeName());
                    } else {
                        destPages.add(index, page);
                        destTabList.add(index, page.getTypeName());
                    }
                }
            }
        }

        // Both branches log the resulting tab order under the same tag.
        reportCatalogTitles(destTabList, "CatalogTitles");
    }

    /**
     * Finds a page by its typeId from a list.
     */
    private GiftPanelRVPage findPageByTypeId(List<GiftPanelRVPage> pages, String typeId) {
        // A null or empty typeId matches no page. Otherwise the first page with a case-insensitive
        // equal typeId wins.
        if (TextUtils.isEmpty(typeId)) return null;
        for (int i = 0; i < pages.size(); i++) {
            GiftPanelRVPage page = pages.get(i);
            if (typeId.equalsIgnoreCase(page.getTypeId())) {
                return page;
            }
        }
        return null;
    }

    /**
     * Inserts a sort item before the first item with an equal or greater sort order.
     * Returns -1 if appended at end, otherwise returns the insertion index.
     */
    private int insertSortItem(List<GiftCategory> list, GiftCategory item) {
        // This changes the passed list, so later calls also see items inserted earlier. Ties are
        // placed before the equal entries.
        if (!isListEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                GiftCategory current = list.get(i);
                if (item.getOrderNum() <= current.getOrderNum()) {
                    list.add(i, item);
                    return i;
                }
            }
        }
        list.add(item);
        return -1;
    }

    public boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Compares the given lists with the ones last passed to setSortItems.
     */
    public boolean hasSortChanged(ArrayList<GiftCategory> oldMenu,
                                   ArrayList<GiftCategory> oldPage) {
        boolean menuChanged = isSortChanged(oldMenu, menuSortItems);
        boolean pageChanged = isSortChanged(oldPage, pageSortItems);
        return menuChanged || pageChanged;
    }

    private boolean isSortChanged(ArrayList<GiftCategory> oldList,
                                   ArrayList<GiftCategory> newList) {
        boolean isOldEmpty = isListEmpty(oldList);
        boolean isNewEmpty = isListEmpty(newList);
        // Null and empty count as the same state, so going from null to empty is no change.
        if (isOldEmpty && isNewEmpty) return false;
        if (isOldEmpty || isNewEmpty) return true;
        if (oldList.size() != newList.size()) return true;
        for (int i = 0; i < oldList.size(); i++) {
            if (!isSameSortItem(oldList.get(i), newList.get(i))) return true;
        }
        return false;
    }

    /**
     * Order and field matter: typeId is compared ignoring case, sortOrder exactly, and name
     * case-sensitively. A null name on the old item matches any new name. a.getKeyId() must not
     * be null.
     */
    private boolean isSameSortItem(GiftCategory a, GiftCategory b) {
        if (!a.getKeyId().equalsIgnoreCase(b.getKeyId())) return false;
        if (a.getOrderNum() != b.getOrderNum()) return false;
        if (a.getCategoryName() == null) return true;
        return a.getCategoryName().equals(b.getCategoryName());
    }

    /**
     * Joins the titles with commas and passes them on under the given tag.
     */
    public void reportCatalogTitles(List<String> titles, String tag) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < titles.size(); i++) {
            if (i > 0) sb.append(",");
            sb.append(titles.get(i));
        }
        LogUtil.debug(tag, sb.toString());
    }

    /**
     * Maps page type to a string ID.
     */
    public String getPageTypeId(int pageType) {
        // Only page types 1 and 3 get an id. Any other type gets "", which findPageByTypeId never
        // matches.
        switch (pageType) {
            case 1:
                return "gift";
            case 3:
                return "knapsack";
            default:
                return "";
        }
    }

    /**
     * Maps page type to a localized string.
     */
    public String getPageTypeName(int pageType) {
        switch (pageType) {
            case 1:
                return App.getLocalizedString(R.string.gift);
            case 3:
                return App.getLocalizedString(R.string.pack);
            default:
                return "";
        }
    }

    /**
     * Sets typeId and typeName on all pages based on their pageType.
     */
    public void applyPageTypeInfo(List<GiftPanelRVPage> pages) {
        if (isListEmpty(pages)) return;

        for (int i = 0; i < pages.size(); i++) {
            GiftPanelRVPage page = pages.get(i);
            page.setTypeId(getPageTypeId(page.getPageType()));
            page.setTypeName(getPageTypeName(page.getPageType()));
        }
    }

    /**
     * Updates page data from the sort items with matching typeId.
     */
    public void applySortItemsToPages(List<GiftPanelRVPage> pages,
                                       List<GiftCategory> sortItems,
                                       int totalItemCount) {
        // Pages and sort items are paired by index. If the sizes differ nothing is applied, and a
        // page whose typeId differs from its paired item is left untouched.
        if (isListEmpty(sortItems) || isListEmpty(pages)) return;
        if (pages.size() != sortItems.size()) return;

        for (int i = 0; i < pages.size(); i++) {
            GiftPanelRVPage page = pages.get(i);
            GiftCategory sortItem = sortItems.get(i);
            if (page.getTypeId() != null && page.getTypeId().equalsIgnoreCase(sortItem.getKeyId())) {
                page.updateItems(sortItem.getGifts(), totalItemCount);
                page.setGiftCategoryMenuSortItem(sortItem);
            }
        }
    }
}
