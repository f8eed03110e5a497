/*
 * Opens screens, dialogs, web pages and outside links for the rest of the app. NavUiHelper's
 * static methods forward to the one Navigator held in navigator. Most Navigator methods that take
 * a nullable Context or FragmentManager fill it in from the activity stack: resolveContext uses
 * the top activity or falls back to the application context, and currentFragmentManager takes the
 * manager of the top BasicActivity. A dialog is skipped silently when no manager can be found. The
 * static ...Default helpers read a bit mask, replace the chosen arguments with fixed values, and
 * then call the matching Navigator method.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.PartyRoomManager;
import app.billing.UserInfoManager;
import app.build.UrlConfig;
import app.gift3.SongGiftPanel;
import app.music.Song;
import app.music.Work;
import app.util.ActivityStack;
import app.util.LogUtil;
import app.util.StringHelper;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.web.activity.ActivityWebActivity;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.function.accompany.ui.AccompanyDetailActivity;
import com.fensalin.singlite.function.accompany.ui.SongbookActivity;
import com.fensalin.singlite.function.community.moment.MomentActivity;
import com.fensalin.singlite.function.community.ui.CirclePublishActivity;
import com.fensalin.singlite.function.game.dialog.SearchInputDialog;
import com.fensalin.singlite.function.game.dialog.SearchResultDialog;
import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.gift.ui.GiftPopWindow;
import com.fensalin.singlite.function.gift.ui.MyPackActivity;
import com.fensalin.singlite.function.home.fragment.PlayListDialog;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.mine.MineActivity;
import com.fensalin.singlite.function.mine.album.EditAlbumActivity;
import com.fensalin.singlite.function.party.dialog.CreatePartyDialog;
import com.fensalin.singlite.function.party.dialog.reward.GotRewardsDialog;
import com.fensalin.singlite.function.party.dialog.reward.RewardsTipDialog;
import com.fensalin.singlite.function.party.models.AwardGotBean;
import com.fensalin.singlite.function.party.models.RewardItem;
import com.fensalin.singlite.function.search.ui.global.GlobalSearchActivity;
import com.fensalin.singlite.function.search.ui.users.ContactsFriendsActivity;
import com.fensalin.singlite.function.search.ui.users.SearchUserNotPagedActivity;
import com.fensalin.singlite.function.setting.ui.AntiHarassmentActivity;
import com.fensalin.singlite.function.work.PlayWorkDialogFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import wallet.WalletLauncher;

import web.WebLauncher;
import kotlin.text.StringsKt;

public final class NavUiHelper {
    /**
     * The Navigator has no fields, so every call works from whatever activity stack exists at that
     * moment.
     */
    public static final Navigator navigator = new Navigator(null);

    public static final void openUrl(String url) {

        navigator.openUrl(url);
    }
    public static final void openMainTabTwo(Context context) {

        navigator.openMainTabTwo(context);
    }
    /**
     * A null manager means the create-party dialog goes on the top BasicActivity, or is not shown
     * if there is none.
     */
    public static final void showCreatePartyDialog(FragmentManager fragmentManager) {

        navigator.showCreatePartyDialog(fragmentManager);
    }
    public static final void openMainTabThree(Context context) {

        navigator.openMainTabThree(context);
    }
    public static final void openMoment(long momentId, Context context, int from) {

        navigator.openMoment(momentId, context, from);
    }
    /**
     * A null id is not rejected here; openChatWithOptions turns it into "0".
     */
    public static final void openChat(Integer id) {

        navigator.openChat(id);
    }
    public static final void openChatWithName(Integer id, String name) {

        navigator.openChatWithName(id, name);
    }
    public static final void openChatWithOptions(Integer id, String name, boolean flag) {

        navigator.openChatWithOptions(id, name, flag);
    }
    public static final void openPartiesHot() {

        navigator.openPartiesHot();
    }
    public static final void openPartiesHotTab() {

        navigator.openPartiesHotTab();
    }
    public static final void openAccompanyDetail(Song song) {

        navigator.openAccompanyDetail(song);
    }
    public static final void openSongbook() {

        navigator.openSongbook();
    }
    /**
     * A null id opens nothing.
     */
    public static final void openMine(Integer id) {

        navigator.openMine(id);
    }
    /**
     * Shows the play dialog for the work on the top BasicActivity, and shows nothing when none is
     * available.
     */
    public static final void openPlayWork(long sid) {

        navigator.openPlayWorkDefault(sid);
    }
    public static final void openWebView(String url, Bundle bundle, boolean showLoading) {
        navigator.openWebView(url, bundle, showLoading);
    }

    /**
     * Unlike openWebView, this keeps the caller's height ratio instead of resetting it to 0.
     */
    public static final void openWebViewSized(String url, Bundle bundle, boolean showLoading, float heightRatio) {
        navigator.openWebViewSized(url, bundle, showLoading, heightRatio);
    }

    public static final void openPrivacySettings(Context context) {
        navigator.openPrivacySettings(context);
    }

    /**
     * Goes back to MainActivity at tab position 2. The activity serves as the context, and a null
     * one falls back to resolveContext.
     */
    public static final void backToMain(Activity activity) {
        navigator.openMainTabTwo(activity);
    }

    /**
     * Leaving a game opens MainActivity at position 0 without the "partiesHot" tab name.
     */
    public static final void onLeaveGame() {
        navigator.openHome();
    }

    /**
     * Going back to the hall opens MainActivity at position 0 on the "partiesHot" tab.
     */
    public static final void onBackHall() {
        navigator.openPartiesHot();
    }

    /**
     * Passing null makes showCreatePartyDialog use the top BasicActivity's manager, so nothing
     * appears if there is none.
     */
    public static final void onCreateRoom() {
        navigator.showCreatePartyDialog(null);
    }

    public static final void openUserRoom(int uid) {
        navigator.openUserRoom(uid);
    }

    /**
     * The activity is used only to stop when the caller is finishing; the match itself is opened
     * through an app link.
     */
    public static final void openOtherRoom(Activity activity) {
        navigator.openRoomMatch(activity);
    }

    public static final class Navigator {
        private Navigator() {
        }

        /**
         * Bit 1 of mask clears the context so that openSongbookIn resolves it. openSongbook passes
         * 1.
         */
        public static void openSongbookInDefault(Navigator navigator, Context context, int mask, Object marker) {
            if ((mask & 1) != 0) {
                context = null;
            }
            navigator.openSongbookIn(context);
        }

        /**
         * Bit 1 clears the manager, which makes showCreatePartyDialog look one up.
         */
        public static void showCreatePartyDialog$default(Navigator navigator, FragmentManager fragmentManager, int mask, Object marker) {
            if ((mask & 1) != 0) {
                fragmentManager = null;
            }
            navigator.showCreatePartyDialog(fragmentManager);
        }

        /**
         * Bit 2 clears the context and bit 4 sets from to 0. Bit 1 is not read, so momentId is
         * always passed through.
         */
        public static void openMomentDefault(Navigator navigator, long momentId, Context context, int from, int mask, Object marker) {
            if ((mask & 2) != 0) {
                context = null;
            }
            if ((mask & 4) != 0) {
                from = 0;
            }
            navigator.openMoment(momentId, context, from);
        }

        /**
         * Bit 2 sets name to "" and bit 4 sets flag to false. openChat passes 6, which resets
         * both, and openChatWithName passes 4, which keeps its name and resets only the flag.
         */
        public static void openChatWithOptionsDefault(Navigator navigator, Integer id, String name, boolean flag, int mask, Object marker) {
            if ((mask & 2) != 0) {
                name = "";
            }
            if ((mask & 4) != 0) {
                flag = false;
            }
            navigator.openChatWithOptions(id, name, flag);
        }

        /**
         * Bit 1 clears the context; openPartiesHot passes 1.
         */
        public static void openPartiesHotInDefault(Navigator navigator, Context context, int mask, Object marker) {
            if ((mask & 1) != 0) {
                context = null;
            }
            navigator.openPartiesHotIn(context);
        }

        /**
         * Bit 1 sets type to 1 and bit 2 clears the manager.
         */
        public static void showPlayListDialogDefault(Navigator navigator, int type, FragmentManager fragmentManager, int mask, Object marker) {
            if ((mask & 1) != 0) {
                type = 1;
            }
            if ((mask & 2) != 0) {
                fragmentManager = null;
            }
            navigator.showPlayListDialog(type, fragmentManager);
        }

        /**
         * Bit 2 clears desc and bit 4 clears the manager. The rewards list is always passed as
         * given.
         */
        public static void showRewardsTipDialogDefault(Navigator navigator, ArrayList rewards, String desc, FragmentManager fragmentManager, int mask, Object marker) {
            if ((mask & 2) != 0) {
                desc = null;
            }
            if ((mask & 4) != 0) {
                fragmentManager = null;
            }
            navigator.showRewardsTipDialog(rewards, desc, fragmentManager);
        }

        /**
         * Bit 1 clears the context, so openEditAlbum resolves it.
         */
        public static void openEditAlbumDefault(Navigator navigator, Context context, int mask, Object marker) {
            if ((mask & 1) != 0) {
                context = null;
            }
            navigator.openEditAlbum(context);
        }

        /**
         * Bit 4 clears gameInfo and bit 8 clears the manager. gid and roomNo are always passed
         * through.
         */
        public static void showSearchResultDialogDefault(Navigator navigator, String gid, String roomNo, GameInfo gameInfo, FragmentManager fragmentManager, int mask, Object marker) {
            if ((mask & 4) != 0) {
                gameInfo = null;
            }
            if ((mask & 8) != 0) {
                fragmentManager = null;
            }
            navigator.showSearchResultDialog(gid, roomNo, gameInfo, fragmentManager);
        }

        public static void openCirclePublishDefault(Navigator navigator, Context context, int mask, Object marker) {
            if ((mask & 1) != 0) {
                context = null;
            }
            navigator.openCirclePublish(context);
        }

        public static void openMyPackDefault(Navigator navigator, Context context, int mask, Object marker) {
            if ((mask & 1) != 0) {
                context = null;
            }
            navigator.openMyPack(context);
        }

        public static void openGlobalSearchDefault(Navigator navigator, int position, int mask, Object marker) {
            if ((mask & 1) != 0) {
                position = 0;
            }
            navigator.openGlobalSearch(position);
        }

        /**
         * Bits 1, 2, 4 and 8 reset the room id, room, second int and flag to 0, null, 0 and false.
         * With bits 1 and 2 both set, openPartyRoom returns without joining.
         */
        public static void openPartyRoomDefault(Navigator navigator, int i, PartyRoom partyRoom, int i2, boolean flag, int mask, Object marker) {
            if ((mask & 1) != 0) {
                i = 0;
            }
            if ((mask & 2) != 0) {
                partyRoom = null;
            }
            if ((mask & 4) != 0) {
                i2 = 0;
            }
            if ((mask & 8) != 0) {
                flag = false;
            }
            navigator.openPartyRoom(i, partyRoom, i2, flag);
        }

        /**
         * Bit 2 clears the manager; openPlayWorkDefault passes 2.
         */
        public static void showPlayWorkDialogDefault(Navigator navigator, long sid, FragmentManager fragmentManager, int mask, Object marker) {
            if ((mask & 2) != 0) {
                fragmentManager = null;
            }
            navigator.showPlayWorkDialog(sid, fragmentManager);
        }

        /**
         * Bits 1 to 32 reset the six arguments in order: no context, a fixed entrance label,
         * "pattern_full", 9999, 0 and 0.
         */
        public static void openEntrancePageDefault(Navigator navigator, Context context, String entrance, String pattern, int i, int i2, int i3, int mask, Object marker) {
            if ((mask & 1) != 0) {
                context = null;
            }
            if ((mask & 2) != 0) {
                entrance = "其他";
            }
            if ((mask & 4) != 0) {
                pattern = "pattern_full";
            }
            if ((mask & 8) != 0) {
                i = 9999;
            }
            if ((mask & 16) != 0) {
                i2 = 0;
            }
            if ((mask & 32) != 0) {
                i3 = 0;
            }
            navigator.openEntrancePage(context, entrance, pattern, i, i2, i3);
        }

        /**
         * Bit 2 clears the context, so openWebPage resolves it.
         */
        public static void openWebPageDefault(Navigator navigator, String url, Context context, int mask, Object marker) {
            if ((mask & 2) != 0) {
                context = null;
            }
            navigator.openWebPage(url, context);
        }

        /**
         * Bits 2, 4, 8, 16 and 32 reset bundle, showLoading, heightRatio, cls and activity. For
         * example, 56 (8+16+32) keeps bundle and showLoading but sets heightRatio to 0 and clears
         * cls and activity. 48 also keeps heightRatio, and 62 resets all five.
         */
        public static void openHybridPageDefault(Navigator navigator, String url, Bundle bundle, boolean showLoading, float heightRatio, Class cls, AppCompatActivity appCompatActivity, int mask, Object marker) {
            if ((mask & 2) != 0) {
                bundle = null;
            }
            if ((mask & 4) != 0) {
                showLoading = false;
            }
            if ((mask & 8) != 0) {
                heightRatio = 0.0f;
            }
            if ((mask & 16) != 0) {
                cls = null;
            }
            if ((mask & 32) != 0) {
                appCompatActivity = null;
            }
            navigator.openHybridPage(url, bundle, showLoading, heightRatio, cls, appCompatActivity);
        }

        /**
         * Bit 2 clears the manager; gid is always passed through.
         */
        public static void showSearchInputDialogDefault(Navigator navigator, String gid, FragmentManager fragmentManager, int mask, Object marker) {
            if ((mask & 2) != 0) {
                fragmentManager = null;
            }
            navigator.showSearchInputDialog(gid, fragmentManager);
        }

        /**
         * Bit 2 clears the manager; the award data is always passed through.
         */
        public static void showGotRewardsDialogDefault(Navigator navigator, AwardGotBean awardGotBean, FragmentManager fragmentManager, int mask, Object marker) {
            if ((mask & 2) != 0) {
                fragmentManager = null;
            }
            navigator.showGotRewardsDialog(awardGotBean, fragmentManager);
        }

        public final void openPartiesHotTab() {
            // Builds the same intent as openPartiesHotIn, but always resolves the context itself.
            Context context = resolveContext();
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("tabName", "partiesHot");
            ActivityStack.startSafely(context, intent);
        }

        public final void openAccompanyDetail(Song song) {
            Intrinsics.checkNotNullParameter(song, "song");
            Context context = resolveContext();
            Intent intent = new Intent(context, AccompanyDetailActivity.class);
            // The song goes into the "data" extra, so Song must be a type that an Intent extra can
            // carry.
            intent.putExtra("data", song);
            ActivityStack.startSafely(context, intent);
        }

        public final void openSongbook() {
            // Mask 1 leaves the context null, so the top activity or the application context is
            // used.
            openSongbookInDefault(this, null, 1, null);
        }

        public final void openSongbookIn(Context context) {
            // A given context is used as it is; only null falls back to resolveContext.
            Context target = context == null ? resolveContext() : context;
            ActivityStack.startSafely(target, new Intent(target, SongbookActivity.class));
        }

        public final void openMine(Integer id) {
            if (id == null) {
                return;
            }
            int intValue = id.intValue();
            App appContext = App.getContext();
            MineActivity.Companion companion = MineActivity.Companion;
            App appContext2 = App.getContext();
            Intrinsics.checkNotNullExpressionValue(appContext2, "getContext()");
            // Both the intent and the start use the application context, never the top activity.
            ActivityStack.startSafely(appContext, companion.newIntent(appContext2, Integer.valueOf(intValue)));
        }

        public final void openEntrancePage(Context context, String entrance, String pattern, int i, int i2, int i3) {
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            if (context == null) {
                context = resolveContext();
            }
            // Only the context is resolved here. The entrance, pattern, i3, i and i2 go to the
            // wallet launcher in its own argument order, with fixed values for its other options.
            WalletLauncher.openWallet$default(context, 0, entrance, null, pattern, 0, 0, i3, null, false, i, i2, 874, null);
        }

        public final void openWebPage(String url, Context context) {
            Intrinsics.checkNotNullParameter(url, "url");
            if (context == null) {
                context = resolveContext();
            }
            Intent intent = new Intent(context, ActivityWebActivity.class);
            // The page URL travels in the "base_webview_url" extra that the web activity reads.
            intent.putExtra("base_webview_url", url);
            ActivityStack.startSafely(context, intent);
        }

        public final void openPlayWorkDefault(long sid) {
            // Mask 2 leaves the manager null, so the dialog goes on the top BasicActivity.
            showPlayWorkDialogDefault(this, sid, null, 2, null);
        }

        public final void showPlayWorkDialog(long sid, FragmentManager fragmentManager) {
            if (fragmentManager == null) {
                fragmentManager = currentFragmentManager();
                // No usable manager means the dialog is silently not shown.
                if (fragmentManager == null) {
                    return;
                }
            }
            // The dialog is built for the sid with 0 and null as its other arguments, and is
            // tagged "PlayWorkDialogFragment".
            PlayWorkDialogFragment.Companion.showForSid(sid, 0, null).show(fragmentManager, "PlayWorkDialogFragment");
        }

        public final void openPartyRoom(int i, PartyRoom partyRoom, int i2, boolean flag) {
            // A room id of 0 needs a PartyRoom object to join. A non-zero id goes ahead even with
            // a null room, which openUserRoom relies on.
            if (i == 0) {
                if (partyRoom == null) {
                    return;
                }
            }
            PartyRoomManager.INSTANCE.dispatchJoin(partyRoom, i, i2, null, flag);
        }

        public final void openGlobalSearch(int position) {
            GlobalSearchActivity.startWithPosition(position);
        }

        public final void openWebView(String url, Bundle bundle, boolean showLoading) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Mask 56 keeps url, bundle and showLoading, resets heightRatio to 0, and clears cls
            // and activity.
            Navigator.openHybridPageDefault(this, url, bundle, showLoading, 0.0f, null, null, 56, null);
        }

        public final void openWebViewSized(String url, Bundle bundle, boolean showLoading, float heightRatio) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Mask 48 also keeps the height ratio and clears only cls and activity.
            Navigator.openHybridPageDefault(this, url, bundle, showLoading, heightRatio, null, null, 48, null);
        }

        public final void openHybridPage(String url, Bundle extra, boolean showLoading, float heightRatio, Class<? extends BaseWebViewActivity> cls, AppCompatActivity activity) {
            Intrinsics.checkNotNullParameter(url, "url");
            // The arguments reach WebLauncher in its own order: url, cls, extra, showLoading,
            // heightRatio, activity.
            WebLauncher.instance.open(url, cls, extra, showLoading, heightRatio, activity);
        }

        public final void showSearchInputDialog(String gid, FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(gid, "gid");
            if (fragmentManager == null) {
                fragmentManager = currentFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
            }
            SearchInputDialog searchInputDialog = new SearchInputDialog();
            // The game id travels in the fragment arguments under "extra_gid", which survive the
            // dialog being recreated.
            Bundle bundle = new Bundle();
            bundle.putString("extra_gid", gid);
            searchInputDialog.setArguments(bundle);
            searchInputDialog.show(fragmentManager, "SearchGameRoom");
        }

        public final void showGotRewardsDialog(AwardGotBean data, FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(data, "data");
            if (fragmentManager == null) {
                fragmentManager = currentFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
            }
            GotRewardsDialog gotRewardsDialog = new GotRewardsDialog();
            Bundle bundle = new Bundle();
            // The award data travels as a Parcelable under "data". The dialog is tagged
            // "RewardsTipDialog", the same tag that showRewardsTipDialog uses.
            bundle.putParcelable("data", data);
            gotRewardsDialog.setArguments(bundle);
            gotRewardsDialog.show(fragmentManager, "RewardsTipDialog");
        }

        public final void openWebPageFromId(int toId, int id) {
            // toId fills the placeholder in the configured URL. Mask 2 then leaves the context
            // null, so openWebPage resolves it.
            String url = StringHelper.formatLocale(UrlConfig.tarotCardUrl, toId);
            Intrinsics.checkNotNullExpressionValue(url, "url");
            openWebPageDefault(this, url, null, 2, null);
        }

        public final Context resolveContext() {
            Activity top = ActivityStack.getTopActivity();
            ContextWrapper resolveContext = top;
            // When there is no top activity, or it is finishing, the application context is used
            // instead. The check below throws if that is null, so a null is never returned.
            if (resolveContext == null || top.isFinishing()) {
                resolveContext = App.getContext();
                Intrinsics.checkNotNullExpressionValue(resolveContext, "{\n                App.getContext()\n            }");
            }
            return resolveContext;
        }

        public final void showPlayListDialog(int type, FragmentManager fragmentManager) {
            if (fragmentManager == null) {
                fragmentManager = currentFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
            }
            PlayListDialog playListDialog = new PlayListDialog();
            Bundle bundle = new Bundle();
            // The type is stored under "type" for the dialog to read; showPlayListDialogDefault
            // uses 1 when none is given.
            bundle.putInt("type", type);
            playListDialog.setArguments(bundle);
            playListDialog.show(fragmentManager, "PlayFuncListDialog");
        }

        public final FragmentManager currentFragmentManager() {
            Activity top = ActivityStack.getTopActivity();
            // Only a BasicActivity that is not finishing yields a manager. Any other top activity,
            // or none, gives null, and every show... method here then returns without showing.
            if (top instanceof BasicActivity) {
                BasicActivity basicActivity = (BasicActivity) top;
                if (!basicActivity.isFinishing()) {
                    return basicActivity.getSupportFragmentManager();
                }
            }
            return null;
        }

        public final void openUrl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            String packageName = null;
            try {
                Intent intent;
                if (StringsKt.startsWith(url, "intent://", false)) {
                    intent = Intent.parseUri(url, 1);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // The package is read before the start so that the catch below can offer that
                    // app's store page. For other URLs it stays null, and a failure is only
                    // swallowed.
                    packageName = intent.getPackage();
                } else {
                    // Any other URL becomes a plain VIEW intent for whatever handles its scheme.
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                }
                // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the
                // application context. setFlags also replaces any flags parsed from the URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityStack.startSafely(App.getContext(), intent);
            } catch (Exception unused) {
                // The target app is missing: send the user to its store page
                if (packageName != null) {
                    openPlayStore(packageName);
                }
            }
        }

        public final void showRewardsTipDialog(ArrayList<RewardItem> rewards, String desc, FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(rewards, "rewards");
            if (fragmentManager == null) {
                fragmentManager = currentFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
            }
            RewardsTipDialog rewardsTipDialog = new RewardsTipDialog();
            Bundle bundle = new Bundle();
            // The rewards go as a Parcelable list under "data" and desc under "desc". desc may be
            // null, which the Default helper sets with bit 2.
            bundle.putParcelableArrayList("data", rewards);
            bundle.putString("desc", desc);
            rewardsTipDialog.setArguments(bundle);
            rewardsTipDialog.show(fragmentManager, "RewardsTipDialog");
        }

        public final void openSearchUsers(Context context) {
            Context target = context == null ? resolveContext() : context;
            // The search screen is started from the given context or the resolved one.
            ActivityStack.startSafely(target, new Intent(target, SearchUserNotPagedActivity.class));
        }

        public final void openEditAlbum(Context context) {
            Context resolveContext = context == null ? resolveContext() : context;
            // EditAlbumActivity builds its own intent from the resolved context.
            ActivityStack.startSafely(resolveContext, EditAlbumActivity.newIntent(resolveContext));
        }

        public final void showSearchResultDialog(String gid, String roomNo, GameInfo gameInfo, FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(gid, "gid");
            Intrinsics.checkNotNullParameter(roomNo, "roomNo");
            if (fragmentManager == null) {
                fragmentManager = currentFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
            }
            SearchResultDialog searchResultDialog = new SearchResultDialog();
            Bundle bundle = new Bundle();
            // roomNo goes under "id", gid under "extra_gid", and gameInfo, which may be null,
            // under "gameInfo".
            bundle.putString("id", roomNo);
            bundle.putString("extra_gid", gid);
            bundle.putParcelable("gameInfo", gameInfo);
            searchResultDialog.setArguments(bundle);
            searchResultDialog.show(fragmentManager, "SearchGameResult");
        }

        public final void openUrlWithSource(int source) {
            // The source is appended with "&", which forms a valid query only when the configured
            // URL already has a "?" part. Mask 62 then resets every optional web argument.
            String url = UrlConfig.battlePassUrl + "&source=" + source;
            Navigator.openHybridPageDefault(this, url, null, false, 0.0f, null, null, 62, null);
        }

        public final void showGiftDialog(Activity activity, Work work) {
            // A null activity falls back to the top one. Nothing happens if there is none or if it
            // is finishing.
            if (activity == null) {
                activity = ActivityStack.getTopActivity();
                if (activity == null) {
                    return;
                }
            }
            if (!activity.isFinishing()) {
                // The activity is cast to AppCompatActivity for the song panel, so it must be one.
                new GiftPopWindow<>(activity, new SongGiftPanel((AppCompatActivity) activity, work), true).show();
            }
        }

        public final void openUri(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // An implicit VIEW intent. Unlike openUrl, it keeps no store fallback and starts from
            // resolveContext instead of the application context.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            ActivityStack.startSafely(resolveContext(), intent);
        }

        public final void openMainTabTwo(Context context) {
            Context resolveContext = context == null ? resolveContext() : context;
            Intent intent = new Intent(resolveContext, MainActivity.class);
            // Position 2 selects MainActivity's tab. openMainTabThree uses 3, and openHome and the
            // parties-hot openers use 0.
            intent.putExtra("position", 2);
            ActivityStack.startSafely(resolveContext, intent);
        }

        public final void showCreatePartyDialog(FragmentManager fragmentManager) {
            if (fragmentManager == null) {
                fragmentManager = currentFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
            }
            // Tagged "showCreatePartyRoomDialog" on the given or the found manager.
            new CreatePartyDialog().show(fragmentManager, "showCreatePartyRoomDialog");
        }

        public final void openMainTabThree(Context context) {
            Context target = context == null ? resolveContext() : context;
            Intent intent = new Intent(target, MainActivity.class);
            // Same as openMainTabTwo, but on position 3.
            intent.putExtra("position", 3);
            ActivityStack.startSafely(target, intent);
        }

        public final void openMoment(long momentId, Context context, int from) {
            Context target;
            if (context == null) {
                target = resolveContext();
            } else {
                target = context;
            }
            try {
                // A failure while starting is logged with its message and not rethrown.
                MomentActivity.companion.start(target, momentId, from);
            } catch (Exception e) {
                LogUtil.error("NavUIHelper", e.getMessage());
            }
        }

        public final void openCirclePublish(Context context) {
            Context resolveContext = context == null ? resolveContext() : context;
            // The publish screen is started from the given context or the resolved one.
            ActivityStack.startSafely(resolveContext, new Intent(resolveContext, CirclePublishActivity.class));
        }

        /** The privacy settings: whether strangers may message or comment. */
        public final void openPrivacySettings(Context context) {
            Context target = context == null ? resolveContext() : context;
            ActivityStack.startSafely(target, new Intent(target, AntiHarassmentActivity.class));
        }

        /** MainActivity on its first tab (position 0), as the "home" link opens it. */
        public final void openHome() {
            Context target = resolveContext();
            Intent intent = new Intent(target, MainActivity.class);
            intent.putExtra("position", 0);
            ActivityStack.startSafely(target, intent);
        }

        /** Joins the party room the user owns: the rid their freshly fetched info carries. */
        public final void openUserRoom(int uid) {
            // The null and the two true flags are passed straight to the user lookup. The callback
            // joins only on success, with a non-null info whose rid is not 0.
            UserInfoManager.getInstance().getUserWithCache(uid, (success, info, extra) -> {
                if (success && info != null && info.getRid() != 0) {
                    // A non-zero rid with a null room passes openPartyRoom's check and reaches
                    // dispatchJoin.
                    openPartyRoom(info.getRid(), null, 0, false);
                }
            }, null, true, true);
        }

        /** Matches a party room for the user and joins it, as the "oblerex_match" link does. */
        public final void openRoomMatch(Activity activity) {
            // A null activity still goes ahead; only a finishing one stops it.
            if (activity != null && activity.isFinishing()) {
                return;
            }
            AppUriHelper.openUri(new AppUri("app://oblerex_match"));
        }

        public final void openContacts(Context context) {
            Context resolveContext = context == null ? resolveContext() : context;
            // The contacts screen is started from the given context or the resolved one.
            ActivityStack.startSafely(resolveContext, new Intent(resolveContext, ContactsFriendsActivity.class));
        }

        public final void openMyPack(Context context) {
            Context resolveContext = context == null ? resolveContext() : context;
            // The pack screen is started from the given context or the resolved one.
            ActivityStack.startSafely(resolveContext, new Intent(resolveContext, MyPackActivity.class));
        }

        public final void openChat(Integer id) {
            // Mask 6 sets the name to "" and the flag to false.
            openChatWithOptionsDefault(this, id, null, false, 6, null);
        }

        public final void openChatWithName(Integer id, String name) {
            // Mask 4 keeps the given name and sets the flag to false.
            openChatWithOptionsDefault(this, id, name, false, 4, null);
        }

        public final void openChatWithOptions(Integer id, String name, boolean flag) {
            // A null id becomes "0", because the chat screen takes the id as a String.
            TimIMChatActivity.start(String.valueOf(id != null ? id.intValue() : 0), name, flag);
        }

        public final void openPartiesHot() {
            // Mask 1 leaves the context null, so openPartiesHotIn resolves it.
            openPartiesHotInDefault(this, null, 1, null);
        }

        public final void openPartiesHotIn(Context context) {
            Context resolveContext = context == null ? resolveContext() : context;
            Intent intent = new Intent(resolveContext, MainActivity.class);
            intent.putExtra("position", 0);
            // The tab name picks the tab within position 0, as openPartiesHotTab also does.
            intent.putExtra("tabName", "partiesHot");
            ActivityStack.startSafely(resolveContext, intent);
        }

        private final void openPlayStore(String packageName) {
            try {
                // First tries the store app through the market scheme. If that start throws, it
                // falls back to the web store page, and a second failure is only printed.
                ActivityStack.startSafely(App.getContext(), new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    ActivityStack.startSafely(App.getContext(), new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        /**
         * Public constructor used for the shared navigator; the marker is ignored.
         */
        public Navigator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
