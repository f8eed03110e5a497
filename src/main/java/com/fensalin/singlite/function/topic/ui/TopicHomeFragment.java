/*
 * Shows one topic page: a Compose header with the topic's image, title and counts, an app bar, and
 * a ViewPager of tab fragments. The constructor builds the tab list and its fragments. initView
 * wires the app bar, pager and header; setListeners observes the view model's topic detail;
 * loadData asks the view model to load it by topicId and topicName. A successful result is stored
 * in selectedTopic, which renderContent reads through topicOf, and it also triggers the display
 * tracking event. The tabs and tabFragments lists are filled in parallel, index for index.
 */
package com.fensalin.singlite.function.topic.ui;

import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.databinding.AppBarPageBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.list.RequestResult;
import app.build.KeyedSlots;
import app.topic.model.TitleTab;
import app.topic.model.TopicModel;
import app.topic.viewmodel.TopicViewModel;
import app.ui.adapter2.FragmentTabAdapter;

import kotlin.Unit;

import com.google.android.material.appbar.AppBarLayout;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicLazyLoadRefreshListFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import g0.ComposerKt;
import g0.Composer;
import g0.MutableState;
import g0.d3_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o1.g_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.util.StatusBarUtils;

import topic.TopicHeadKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TopicHomeFragment extends BasicLazyLoadRefreshListFragment<TopicViewModel, AppBarPageBinding> implements ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener {
    private final int topicId;
    private final String topicName;
    private int worksFilter;
    /**
     * Pager position, recorded when a drag starts and again when a page is selected.
     */
    private int lastPosition;
    /**
     * Holds the titleTabId of the most recently selected tab, not its index.
     */
    private int selectedTab;
    /**
     * Holds the loaded TopicModel, or null until a successful result arrives; read through
     * getTopicState and topicOf.
     */
    private final MutableState selectedTopic;
    private final ArrayList<Fragment> tabFragments;
    /**
     * Index i of tabs describes the fragment at index i of tabFragments; onPageSelected relies on
     * this pairing.
     */
    private final ArrayList<TitleTab> tabs;
    private int lastOffset;
    /**
     * 0 while the app bar offset is zero and 1 once it has moved, so onOffsetChanged recolors only
     * on a transition.
     */
    private int appBarState;
    private FragmentTabAdapter pagerAdapter;

    public TopicHomeFragment() {
        // The mask 3 sets both default bits, giving topicId 0 and a null name; the framework uses
        // this constructor when it recreates the fragment.
        this(0, null, 3, null);
    }

    /**
     * Bit 1 of i2 replaces i with 0 and bit 2 replaces str with null; for example, mask 2 with (7,
     * "x") gives (7, null).
     */
    public TopicHomeFragment(int i, String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? null : str);
    }

    private final TopicModel getTopicState() {
        return (TopicModel) this.selectedTopic.getValue();
    }

    private final void initPlaceholder() {

    }


    /**
     * Registers this fragment for app bar offset callbacks, which drive the background toggle in
     * onOffsetChanged.
     */
    private final void setupAppBar() {
        ((AppBarPageBinding) getMBinding()).appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);
        StatusBarUtils.setTranslucent(getMActivity(), true);
    }

    /**
     * Needs viewPager to be assigned first, which initView does before calling this.
     */
    private final void setupPager() {
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), this.tabFragments);
        this.pagerAdapter = fragmentTabAdapter;
        viewPager.setAdapter(fragmentTabAdapter);
        // The limit equals the fragment count, so every tab page stays within range; with the
        // single tab built in the constructor the limit is 1.
        viewPager.setOffscreenPageLimit(this.tabFragments.size());
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Sends nothing while no topic is held; the topic detail observer calls this again after a
     * successful load.
     */
    private final void reportTopicDisplay() {
        TopicModel topicState = getTopicState();
        if (topicState != null) {
            Map m = new HashMap();
            m.put("topic_id", topicState.getTopicId());
            ReportUtil.track2("display_topicPage", m);
        }
    }

    /**
     * Finishes the host activity, then reports the click to the Sensors analytics helper.
     */
    @SensorsDataInstrumented
    private static final void onBackClicked(TopicHomeFragment this$0, View view) {
        this$0.requireActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void setTopicState(TopicModel topicModel) {
        this.selectedTopic.setValue(topicModel);
    }

    /**
     * Recolors interceptLayout only when the offset crosses zero: the offsets 0, -5, -20, 0 set
     * white at -5 and black at the final 0, with no color call at -20.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i != this.lastOffset) {
            this.lastOffset = i;
        }
        if (Math.abs(i) > 0) {
            if (this.appBarState == 0) {
                this.appBarState = 1;
                ((AppBarPageBinding) getMBinding()).interceptLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } else if (this.appBarState == 1) {
            this.appBarState = 0;
            ((AppBarPageBinding) getMBinding()).interceptLayout.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public KeyedSlots createDataBindingConfig() {
        return new KeyedSlots(R.layout.fragment_topic_home, 0, getViewModel(TopicViewModel.class));
    }

    /**
     * State 1 is ViewPager's dragging state, so lastPosition keeps the page the user started
     * dragging from.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        if (i == 1) {
            this.lastPosition = this.viewPager.getCurrentItem();
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * i indexes tabs, so it must stay within the tab list the constructor filled.
     */
    @Override
    public void onPageSelected(int i) {
        Object obj = this.tabs.get(i);
        TitleTab titleTab = (TitleTab) obj;
        this.lastPosition = this.viewPager.getCurrentItem();
        this.selectedTab = titleTab.titleTabId;
    }


    @Override
    public void loadMoreData() {
    }

    /**
     * viewPager must be set before setupPager uses it. reportTopicDisplay here tracks only if a
     * topic is already held.
     */
    @Override
    public void initView() {
        this.viewPager = ((AppBarPageBinding) getMBinding()).pager;
        setupAppBar();
        reportTopicDisplay();
        setupPager();
        initPlaceholder();
        ComposeView composeView = ((AppBarPageBinding) getMBinding()).composeView;
        // Disposes the composition when the view tree's lifecycle is destroyed, so the header does
        // not outlive the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) n0.c_2.c(1594928619, true, new ComposeContentRenderer(this)));

        ((AppBarPageBinding) getMBinding()).coverImage.setOnClickListener(view -> onBackClicked(this, view));
    }

    /**
     * Compose content for the header. Each run reads the current topic through topicOf and passes
     * its fields to topicHeadContent.
     */
    private static final class ComposeContentRenderer extends Lambda implements Function2 {
        final TopicHomeFragment this$0;

        ComposeContentRenderer(TopicHomeFragment topicHomeFragment) {
            super(2);
            this.this$0 = topicHomeFragment;
        }

        public final void renderContent(Composer composer, int changed) {
            if ((changed & 11) != 2 || !composer.t()) {
                if (ComposerKt.K()) {
                    ComposerKt.V(1594928619, changed, -1, "com.fensalin.singlite.function.topic.ui.TopicHomeFragment.initView.<anonymous>.<anonymous> (TopicHomeFragment.kt:87)");
                }
                androidx.compose.ui.e_2 fillMaxWidth$default = androidx.compose.foundation.layout.m_2.f(Modifier.Companion, 0.0f, 1, (Object) null);
                TopicModel topicOf = TopicHomeFragment.topicOf(this.this$0);
                String str = null;
                // Each field falls back to an empty string when the topic or the field is null, so
                // before the first successful result the header gets empty image, title and count
                // values.
                String img = topicOf == null ? null : topicOf.getImg();
                if (img == null) {
                    img = "";
                }
                String str2 = img;
                TopicModel topicOf2 = TopicHomeFragment.topicOf(this.this$0);
                String topic = topicOf2 == null ? null : topicOf2.getTopic();
                String str3 = topic == null ? "" : topic;
                Object[] objArr = new Object[1];
                TopicModel topicOf3 = TopicHomeFragment.topicOf(this.this$0);
                String listenNum = topicOf3 == null ? null : topicOf3.getListenNum();
                if (listenNum == null) {
                    listenNum = "";
                }
                objArr[0] = listenNum;
                // The play count is formatted with s_play_num; the works count below is formatted
                // with s_work_num in the same way.
                String b = g_2.b(R.string.s_play_num, objArr, composer, 64);
                Object[] objArr2 = new Object[1];
                TopicModel topicOf4 = TopicHomeFragment.topicOf(this.this$0);
                String songNum = topicOf4 == null ? null : topicOf4.getSongNum();
                if (songNum != null) {
                    str = songNum;
                }
                // Uses the same fallback as the other fields, reached in two steps: a null songNum
                // leaves str null, which then becomes an empty string.
                objArr2[0] = str != null ? str : "";
                String str4 = b;
                TopicHeadKt.topicHeadContent(fillMaxWidth$default, str2, str3, str4, g_2.b(R.string.s_work_num, objArr2, composer, 64), composer, 6, 0);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            } else {
                composer.B();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            renderContent((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * These static accessors let the nested lambda classes reach private members; topicOf,
     * reportTopicShown and updateTopic only delegate.
     */
    public static final TopicModel topicOf(TopicHomeFragment topicHomeFragment) {
        return topicHomeFragment.getTopicState();
    }

    @Override
    public void loadRefreshData() {
    }

    /**
     * Requests the topic by the id and name given at construction; results arrive through the
     * observer registered in setListeners.
     */
    @Override
    public void loadData() {
        getDefaultViewModel().loadTopicDetails(this.topicId, this.topicName);
    }

    /**
     * Observes with this fragment as the lifecycle owner; the FunctionObserver wrapper turns the
     * lambda into a LiveData Observer.
     */
    @Override
    public void setListeners() {
        ((TopicViewModel) getDefaultViewModel()).getTopicDetail().observe(this, new FunctionObserver(new TopicResultObserver(this)));
    }

    private static final class TopicResultObserver extends Lambda implements Function1 {
        final TopicHomeFragment this$0;

        TopicResultObserver(TopicHomeFragment topicHomeFragment) {
            super(1);
            this.this$0 = topicHomeFragment;
        }

        /**
         * Null and unsuccessful results are ignored and leave the current topic in place. A
         * success stores the data first and then sends the display event, so the event sees the
         * new topic.
         */
        public final void onTopicResult(RequestResult<TopicModel> requestResult) {
            if (requestResult != null) {
                TopicHomeFragment this$02 = this.this$0;
                if (requestResult.isSuccessful()) {
                    TopicHomeFragment.updateTopic(this$02, requestResult.getData());
                    TopicHomeFragment.reportTopicShown(this$02);
                }
            }
        }

        @Override
        public Object invoke(Object p1) {
            onTopicResult((RequestResult) p1);
            return Unit.INSTANCE;
        }
    }

    public static final void reportTopicShown(TopicHomeFragment topicHomeFragment) {
        topicHomeFragment.reportTopicDisplay();
    }

    public static final void updateTopic(TopicHomeFragment topicHomeFragment, TopicModel topicModel) {
        topicHomeFragment.setTopicState(topicModel);
    }

    @Override
    public void initData() {
    }

    /**
     * Creates the one Works tab and its list fragment; each tab added to tabs needs its fragment
     * added to tabFragments at the same index.
     */
    public TopicHomeFragment(int topicId, String str) {
        this.topicId = topicId;
        this.topicName = str;
        this.selectedTopic = d3_2.j(null, null, 2, null);
        ArrayList<TitleTab> arrayList = new ArrayList<>(2);
        this.tabs = arrayList;
        ArrayList<Fragment> arrayList2 = new ArrayList<>();
        this.tabFragments = arrayList2;
        arrayList.add(new TitleTab(CommonExtensionsKt.getStringRes(R.string.works), R.id.ids_topic_works));

        // worksFilter has not been assigned yet, so its default 0 is passed.
        arrayList2.add(new TopicWorksListFragment(topicId, str, this.worksFilter));
    }
}
