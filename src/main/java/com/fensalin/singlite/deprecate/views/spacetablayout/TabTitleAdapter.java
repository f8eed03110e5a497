/*
 * Supplies tab labels and selected flags to an ItemSource, reading both arrays at count-1-i when
 * UrlConfig.isGrayEnabled() returns true; the count always comes from titles.
 */
package com.fensalin.singlite.deprecate.views.spacetablayout;

import app.build.UrlConfig;

import ui.callback.ItemSource;

public class TabTitleAdapter implements ItemSource {

    private String[] titles;
    private Boolean[] selected;
    private int defaultIndex;

    public TabTitleAdapter(String[] titles) {
        this.titles = titles;
        // new Boolean[] holds nulls, so each slot is set to false and isItemSelected returns false
        // instead of null.
        selected = new Boolean[titles.length];
        for (int i = 0; i < titles.length; i++) {
            selected[i] = false;
        }
    }

    public TabTitleAdapter(String[] titles, int defaultIndex) {
        this.titles = titles;
        selected = new Boolean[titles.length];
        for (int i = 0; i < titles.length; i++) {
            selected[i] = false;
        }
        this.defaultIndex = defaultIndex;
    }

    public TabTitleAdapter(String[] titles, Boolean[] selected,int defaultIndex) {
        this.titles = titles;
        // Used as given; isItemSelected indexes it by the titles count, so it must be at least as
        // long as titles.
        this.selected = selected;
        this.defaultIndex = defaultIndex;
    }

    @Override
    public Boolean isItemSelected(int i) {
        if(UrlConfig.isGrayEnabled()){
            // Example: with 4 titles, i 0 reads selected[3].
            return selected[getCount()-1-i];
        }
        return selected[i];
    }

    @Override
    public CharSequence getItemLabel(int i) {
        if(UrlConfig.isGrayEnabled()){
            return titles[getCount()-1-i];
        }
        return titles[i];
    }

    @Override
    public int getSize() {
        // Returns the constructor's default index, which is 0 with the one-argument constructor,
        // not an item count.
        return defaultIndex;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

}
