/*
 * Hosts an emoji input panel: a pager whose first page is the fixed emoji grid and whose later
 * pages are emoticon bags, with a tab strip whose child index matches each page index. Every page
 * reports taps here. On the first page, a tap inserts an emoji span into the bound EditText or
 * sends a delete key. On other pages, it hands the bag emoticon to the select listener at most
 * once per send interval. Event 8014 rebuilds pages and tabs and reloads the bags.
 */
package com.fensalin.singlite.deprecate.views.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.chat.adapter.ImagePagerAdapter;
import app.eventbus.EventDispatcher;
import app.util.ResourceProvider;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelLayout extends LinearLayout
        implements EventDispatcher.EventListener, ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

    private HorizontalScrollView tabScroll;
    private LinearLayout tabContainer;
    private RTLSupportViewPager viewPager;
    /**
     * The index in this list equals the pager position and the tab child index; onItemClick casts
     * by that index, treating the first page as EmojiPage and the rest as BagEmojiPage.
     */
    private List<View> pages;

    private EmojiSelectListener listener;
    private ImagePagerAdapter pagerAdapter;
    private int currentPage;
    private EditText editText;
    /**
     * Starts at 0, so the first bag emoticon is not throttled.
     */
    private long lastSendTime;
    private long sendFrequency =  3000L;

    public EmojiPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        initViews();
    }

    private void resetTabs() {
        // The strip stays hidden until loadBags finds at least one bag, leaving only the default
        // tab for page 0.
        tabScroll.setVisibility(View.GONE);
        tabContainer.removeAllViews();
        EmojiTab defaultTab = new EmojiTab(0, null, 0, viewPager);
        tabContainer.addView(defaultTab);
    }

    private void initPages() {
        pages = new ArrayList<>();
        pages.add(new EmojiPage(getContext(), this));
        pagerAdapter = new ImagePagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(currentPage);
    }

    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_im_input, this);
        tabScroll = findViewById(R.id.mHorizontalScrollView);
        viewPager = findViewById(R.id.mRTLSupportViewPager);
        tabContainer = findViewById(R.id.mLinearLayout);

        initPages();
        // Tabs are built after pages; the default tab gets bag id 0 and page 0, so its indicator
        // starts out visible.
        resetTabs();
    }

    private void dispatchBagSelected(EmojiHelper.Emoticon emoticon) {
        if (listener != null) {
            listener.onEmojiSelected(emoticon);
        }
    }

    public void setSelectListener(EmojiSelectListener listener1) {
        listener = listener1;
    }

    public void loadBags() {
        ArrayList<EmojiHelper.EmojiBag> bags = EmojiHelper.getEmojiBags();

        if (bags == null || bags.isEmpty()) {
            return;
        }

        tabScroll.setVisibility(View.VISIBLE);

        for (int i = 0; i < bags.size(); i++) {
            EmojiHelper.EmojiBag bag = bags.get(i);
            // Expired bags are skipped without taking a page index, and each kept bag's tab gets
            // pages.size() before its page is added; with only the emoji page present, the first
            // live bag gets tab and page 1.
            if (bag.endTime > System.currentTimeMillis()) {
                EmojiTab tab = new EmojiTab(bag.id, bag.picUrl, pages.size(), viewPager);
                tabContainer.addView(tab);
                pages.add(new BagEmojiPage(getContext(), bag.emoticons, this));
            }
        }

        currentPage = 0;
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration for event 8014 is paired with the unregister in onDetachedFromWindow.
        EventDispatcher.getInstance().register(this, 8014);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().unregister(this);
    }

    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 141 is the delete button of the first page
        int index = viewPager.getCurrentItem();
        // The pager's current item decides which page sent the tap, since all pages share this
        // listener.
        if (index == 0) {
            if (editText != null) {
                EmojiPage emojiPageOne = (EmojiPage) pages.get(index);
                // Positions 0 to 140 are emoji taps; 141 comes from the page's delete button and
                // becomes a delete key press on the edit text.
                if (position < 141) {
                    EmojiHelper.EmojiTag tag = emojiPageOne.getEmojis().get(position);
                    int where = editText.getSelectionStart();
                    CharSequence span =
                            EmojiHelper.buildEmojiSpan(
                                    getContext(), tag.tagText, tag.id, 24);
                    editText.getText().insert(where, span);
                } else {
                    KeyEvent ev = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    editText.onKeyDown(KeyEvent.KEYCODE_DEL, ev);
                }
            }
        } else {
            // Limiting send frequency (3s by default)
            if ((System.currentTimeMillis() - lastSendTime) < sendFrequency) {
                // A blocked tap still gets its analytics record and does not move lastSendTime, so
                // the wait counts from the last accepted send.
                TipToast.showMessage(
                        App.getInstance(), ResourceProvider.getInstance().getString(R.string.too_often)
                );
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }

            BagEmojiPage bagPage = (BagEmojiPage) pages.get(index);
            // The position indexes the same list that the bag page's adapter binds, so it names
            // the tapped emoticon.
            EmojiHelper.Emoticon emoticon = bagPage.getEmojis().get(position);
            dispatchBagSelected(emoticon);
            lastSendTime = System.currentTimeMillis();
        }

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int index) {
        // modify tab state
        if (tabContainer.getChildCount() > index) {
            // selected state
            EmojiTab tab = (EmojiTab) tabContainer.getChildAt(index);
            tab.updateSelection(index);
        }

        if (tabContainer.getChildCount() > index) {
            // unselected state
            EmojiTab tab = (EmojiTab) tabContainer.getChildAt(currentPage);
            // Here currentPage still holds the previous page, and passing the new index hides that
            // tab's indicator because its own index differs; the update of currentPage must stay
            // after this block.
            tab.updateSelection(index);
        }

        currentPage = index;
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (event.id == 8014) {
            tabContainer.removeAllViews();
            // Both containers are emptied before initPages makes a fresh page list and pager
            // adapter; resetTabs and loadBags then rebuild the tabs in page order.
            viewPager.removeAllViews();
            initPages();
            resetTabs();
            loadBags();
        }
    }

    public void setEditText(EditText input) {
        editText = input;
    }

    /** unit: millisec, by default is 3sec */
    public void setEmojiSendFrequency(long frequency) {
        sendFrequency = frequency;
    }
}
