/*
 * Emoji panel that pages through built-in emoji grids and any unexpired emoticon bags, with a row
 * of tabs and page dots below. setupPages runs after inflation and creates the six built-in pages
 * and the default tab. refreshTabs then appends one tab and its pages per bag, so each tab covers
 * pageCount pages from its startIndex. A click on a built-in page edits the attached EditText,
 * while a click on a bag page is rate limited, checked by canPost, then sent. Event 8014 clears
 * the tabs and pages and runs both setup steps again.
 */
package com.fensalin.singlite.deprecate.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.analytics.PartyRoomManager;
import app.eventbus.EventDispatcher;
import app.image2.ImageLoader;
import app.util.BackgroundBuilder;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BaseViewPage;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.jniuse.ObleRexJni;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import party.basics.BaseRoomRepo;

public class EmojiLayout extends BaseViewPage implements EventDispatcher.EventListener {

    private View bottomTab;
    private LinearLayout tabContainer;

    private EditText editText;
    private boolean enabled = true;

    /**
     * Minimum gap between bag emoticon sends: three seconds unless setEmojiSendFrequency changes
     * it.
     */
    private long sendIntervalMs = 3 * 1000;
    /**
     * Mode 1 turns on the room user checks in canPost and the native send in sendEmoji; other
     * values skip both.
     */
    private int mode;

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(EmojiHelper.Emoticon emoji);
    }

    private OnEmojiSelectedListener listener;
    /**
     * Time of the last accepted send; starting at zero lets the first click through.
     */
    private long lastSendTime;

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true when sending must be blocked, not when it is allowed. In mode 1 it looks up the
     * current user in the room repository, and a missing repository or user, or a user whose role
     * is 2000, shows a toast and blocks. Other modes never block.
     */
    private boolean canPost() {
        if (mode == 1) {
            BaseRoomRepo repo = PartyRoomManager.INSTANCE.getRoomCall();
            UserModel user = repo != null ? repo.getUserByUid(App.getInstance().getUserId()) : null;
            if (user == null) {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                return true;
            }
            if (user.getRole() == 2000) {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.you_ban_to_post));
                return true;
            }
        }
        return false;
    }

    private void setupPages() {
        // pointerIndex, inherited from BaseViewPage, is set to the six built-in pages and bounds
        // the loop below.
        pointerIndex = 6;
        pages = new ArrayList<>();// 可以滑动的pager数量
        for (int i = 0; i < pointerIndex; i++) {
            EmojiGridView gridView = new EmojiGridView(getContext(), i, this);
            pages.add(gridView);
        }

        // The tabs and the pages list are set up before the base class initViews and reset run.
        findTabs();
        super.initViews();
        super.reset();
    }

    private void findTabs() {
        bottomTab = findViewById(R.id.bottom_tab);
        tabContainer = findViewById(R.id.bottom_tab_content_layout);
        // The default tab covers pages 0 to 5; bag tabs added later start at page 6.
        tabContainer.addView(new EmojiTab(0, null, 0, 6));
    }

    private class EmojiTab extends FrameLayout {
        private View highlight;
        private ImageView icon;
        private int startIndex;
        private int pageCount;

        /**
         * bagId 0 marks the default tab, which gets no start margin, starts highlighted and uses a
         * bundled icon. Other tabs start unhighlighted and show a placeholder until picUrl loads.
         */
        public EmojiTab(int bagId, String picUrl, int startIndex, int pageCount) {
            super(App.getInstance());
            this.startIndex = startIndex;
            this.pageCount = pageCount;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dipToPxCeil(38.67f),
                    ScreenUtil.dipToPx(25));
            if (bagId != 0) {
                params.setMarginStart(ScreenUtil.dipToPx(8));
            }
            setLayoutParams(params);
            setOnClickListener(v -> EmojiTab.this.onTabClick(v));

            highlight = new View(getContext());
            if (bagId != 0) {
                highlight.setVisibility(INVISIBLE);
            }
            BackgroundBuilder.Companion.forView(highlight).withColorAndStroke(0xffe9e9eb, ScreenUtil.dipToPx(17),
                    0, 0);
            addView(highlight, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (bagId == 0) {
                icon.setImageResource(R.drawable.emoji_default);
            } else {
                icon.setImageResource(R.drawable.emoji_gray);
                ImageLoader.getInstance().displayUrl(icon, picUrl);
            }
            addView(icon, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        @SensorsDataInstrumented
        private void onTabClick(View v) {
            // Jumps to the tab's first page only when the current page is outside this tab's
            // range, so a click inside the range keeps the current page.
            int curIndex = viewPager.getCurrentItem();
            //判断需要点一次才有效，所以不是currentIndex的点击都跳到第一页
            if (startIndex > curIndex || curIndex >= startIndex + pageCount) {
                EmojiLayout.this.viewPager.setCurrentItem(startIndex);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Called for every tab on each page change. The tab that owns position resets the dots to
         * its own page count the first time it becomes highlighted, then selects the dot relative
         * to startIndex; for example, startIndex 6 and position 8 select dot 2. Other tabs hide
         * their highlight.
         */
        public void updateSelection(int position) {
            if (startIndex <= position && position < (startIndex + pageCount)) {
                if (highlight.getVisibility() != View.VISIBLE) {
                    highlight.setVisibility(View.VISIBLE);
                    pointerIndex = pageCount;
                    pointerLayout.addDots(pointerIndex, false);
                }
                currentPage = position;
                pointerLayout.selectDot(currentPage - startIndex);
            } else {
                highlight.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void sendEmoji(EmojiHelper.Emoticon emoji) {
        if (mode == 1) {
            // Mode 1 sends through the native interface with the bag id, emoticon id and current
            // user id; the listener is notified in any mode.
            ObleRexJni.INSTANCE.sendEmoji(emoji.bagId, emoji.emoticonId, App.getInstance().getUserId());
        }
        if (listener != null) {
            listener.onEmojiSelected(emoji);
        }
    }

    public void setMode(int mode, OnEmojiSelectedListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Appends pages after the six built-in ones. For each bag still before its endTime, the page
     * count is the emoticon count divided by eight, rounded up: 17 emoticons give 17 / 8 = 2 plus
     * 1 for the remainder, so 3 pages starting at i, and the next bag starts at i + 3. Expired
     * bags get no tab or pages.
     */
    public void refreshTabs() {
        if (!enabled) {
            return;
        }

        bottomTab.setVisibility(VISIBLE);
        int i = 0 + 6;
        for (EmojiHelper.EmojiBag bag : EmojiHelper.getEmojiBags()) {
            if (bag.endTime > System.currentTimeMillis()) {
                int remainder = bag.emoticonCount % 8;
                int pageCount = bag.emoticonCount / 8;
                if (remainder != 0) {
                    ++pageCount;
                }

                EmojiTab tab = new EmojiTab(bag.id, bag.picUrl, i, pageCount);
                tabContainer.addView(tab);

                for (int j = 0; j < pageCount; j++) {
                    BagEmojiGridView gridView = new BagEmojiGridView(getContext(), j, bag.emoticons, this);
                    pages.add(gridView);
                }

                i += pageCount;
            }
        }
        super.reset();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens for event 8014 only while attached; detaching unregisters.
        EventDispatcher.getInstance().register(this, 8014);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }

        // Runs after inflation because findTabs needs the inflated bottom tab views.
        setupPages();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int currentIndex = viewPager.getCurrentItem();
        // Pages below 6 are the built-in EmojiGridView pages, so the casts in both branches depend
        // on this split.
        if (currentIndex < 0 + 6) { //emoji
            //分页插入补zone在最后一个，所以适配emoji的datasource,不再从zone回删
            if (editText != null) {
                EmojiGridView gridView = (EmojiGridView) pages.get(currentIndex);
                // Positions below itemCount are emoji; the cell after them, tag 141, sends a
                // delete key press to the EditText the way backspace would.
                if (position < gridView.itemCount) {
                    EmojiHelper.EmojiTag emoji = gridView.getEmojis().get(position);
                    // Inserts at the selection start without replacing any selected text.
                    int cursor = editText.getSelectionStart();
                    Editable editableText = editText.getText();
                    editableText.insert(cursor, EmojiHelper.buildEmojiSpan(getContext(), emoji.tagText,
                            emoji.id, 24));
                } else {//删除
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                }
            }
        } else { //more emoji
            // The rate limit is checked before permissions, and lastSendTime is updated only after
            // a send goes through, so blocked clicks do not restart the wait.
            if (System.currentTimeMillis() - lastSendTime < sendIntervalMs) {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.too_often));
                return; // 限制频率
            }
            if (canPost()) {
                return;  // 限制发送权限
            }
            BagEmojiGridView gridView = (BagEmojiGridView) pages.get(currentIndex);
            EmojiHelper.Emoticon emoji = gridView.getItemAt(position);
            sendEmoji(emoji);
            lastSendTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            EmojiTab tab = (EmojiTab) tabContainer.getChildAt(i);
            tab.updateSelection(position);
        }
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (event.id == 8014) {
            // Tabs and pages are cleared first so the rebuild does not add a second copy of each.
            tabContainer.removeAllViews();
            pages.clear();
            setupPages();
            refreshTabs();
        }
    }

    /**
     * index is a tab index, not a page index, and clicking the tab moves to that tab's first page.
     * An index with no tab gives a null child, and the resulting exception is caught, so the call
     * does nothing.
     */
    public void setCurrentItem(int index) {
        try {
            View tab = tabContainer.getChildAt(index);
            tab.performClick();
        } catch (Exception e) {
        }
    }


    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setEmojiSendFrequency(long interval) {
        sendIntervalMs = interval;
    }
}
