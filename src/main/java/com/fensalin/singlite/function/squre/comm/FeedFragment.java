/*
 * Shared base for feed screens that turns taps on moment posts and song works into presenter
 * calls, playback queue changes, dialogs and navigation. A subclass supplies the page type, which
 * picks the tracker source and the detail-page mode, and the SquareFeedViewModel that holds the
 * feed list and carries out follow, like, comment and delete requests. handleFeedAction and
 * handleWorkAction unwrap a FeedDTO, return early when the user or the nested feed data is
 * missing, and wrap most actions in runAfterLogin. Playback goes through the app-wide
 * MediaService: playWork rebuilds its queue from an id list, while showPlayWorkDialog hands an id
 * list and a position to PlayWorkDialogFragment. Two confirmation dialogs are built lazily and
 * dismissed in onDestroyView if they were ever created.
 */
package com.fensalin.singlite.function.squre.comm;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import app.community.CommunityTracker;
import app.ext.CommonExtensionsKt;
import app.ext.ContextExtKt;
import app.common.LoginKt;
import app.music.Work;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.navigation.NavUiHelper;
import app.util.ResourceProvider;
import app.share.view.SharePopup;
import app.lucky.SharedIntHolder;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.deprecate.base.BaseLazyLoadFragment;
import com.fensalin.singlite.deprecate.service.MediaService;
import com.fensalin.singlite.function.common.functionmodule.input.ChatInputDialogFragment;
import com.fensalin.singlite.function.mine.MineActivity;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;
import com.fensalin.singlite.function.squre.comm.ui.PictureItem;
import com.fensalin.singlite.function.squre.model.Feed;
import com.fensalin.singlite.function.squre.model.FeedDTO;
import com.fensalin.singlite.function.squre.model.FeedData;
import com.fensalin.singlite.function.squre.model.Interact;
import com.fensalin.singlite.function.squre.model.Link;
import com.fensalin.singlite.function.squre.model.Moment;
import com.fensalin.singlite.function.squre.model.MomentExtra;
import com.fensalin.singlite.function.squre.model.MomentImage;
import com.fensalin.singlite.function.work.PlayWorkDialogFragment;
import com.fensalin.singlite.function.work.PlayWorkDialogFragment.Companion.EntryKind;

import dialog.RcDialog;
import dialog.TextTipDialog;

import helper.IdListHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import work.util.WorkBeanKt;

import moment.ui.MomentAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract feed fragment whose subclasses must return a page type and a presenter; every action
 * handler reads both at the moment the action runs, not when the fragment is built.
 */
public abstract class FeedFragment extends BaseLazyLoadFragment {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_IMAGE_COUNT = 8;

    /**
     * Built on first getValue, so the factory's requireContext call only runs once the fragment is
     * attached and a dialog is actually needed.
     */
    private final Lazy<TextTipDialog> topLimitDialog;
    /**
     * One dialog instance serves both moment and work deletion; each Delete action overwrites its
     * message and OK handler before showing it, so the most recently tapped item is the one acted
     * on.
     */
    private final Lazy<TextTipDialog> deleteDialog;

    public FeedFragment() {

        super();
        // Only the Lazy wrappers are created here; no dialog or context exists yet during
        // construction.
        topLimitDialog = LazyKt.lazy(new FeedFragment.TopLimitDialogFactory());
        deleteDialog = LazyKt.lazy(new FeedFragment.DeleteDialogFactory());
    }


    /**
     * The handlers branch on the values 1, 2, 3 and 4; any other value falls into each mapping's
     * final else branch.
     */
    public abstract int getPageType();

    /**
     * Plays the work with the given id. If it is already the loaded item, this either opens the
     * player dialog (autoStart) or toggles pause, and the queue is left as it is.
     */
    protected final void playWork(long partWorkId, boolean autoStart, List<Integer> itemIds) {

        MediaService mediaService = App.getInstance().getMediaService();
        Work currentSong = mediaService.getCurrentItem();

        // The long id is narrowed to int before it is compared with the current item's id.
        if (currentSong != null && currentSong.id == (int) partWorkId) {
            if (autoStart) {
                PlayWorkDialogFragment.Companion.showSubscribed(null).show(getChildFragmentManager(), "PlayWorkDialogFragment");
                return;
            } else {
                App.getInstance().getMediaService().togglePause();
                return;
            }
        }

        int index = -1;

        if (itemIds != null) {

            // Copies the Integer ids into a Long list of the same size so they can be compared
            // directly with the long partWorkId.
            List<Long> idList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemIds, 10));

            for (Number element : itemIds) {

                int value = element.intValue();
                idList.add(((long) value));
            }

            // Linear search for the first matching position; with duplicate ids the earliest wins.
            // For example, itemIds [5, 9, 12] and partWorkId 9 give index 1, and an id that is
            // absent, or a null itemIds, leaves index at -1.
            int position = 0;
            Iterator<Long> iterator = idList.iterator();

            while (iterator.hasNext()) {
                Number item = iterator.next();

                if (item.longValue() == partWorkId) {
                    index = position;
                    break;
                }

                ++position;
            }
        }

        // The queue is replaced only when the id was found. Playback is stopped and the old queue
        // cleared before the new ids and index are set, and loadCurrentSong runs last so it picks
        // up the item at the new index.
        if (index != -1) {
            mediaService.stopPlayback();
            mediaService.setPausedByUser(false);
            mediaService.clearQueue();
            mediaService.addToQueue(itemIds);
            mediaService.setQueueIndex(index);
            mediaService.loadCurrentSong();
        }

        // The player dialog is still shown on autoStart even when the id was not found and the
        // queue was left untouched.
        if (autoStart) {
            PlayWorkDialogFragment.Companion.showSubscribed(null).show(getChildFragmentManager(), "PlayWorkDialogFragment");
        }
    }

    /**
     * Dispatches a tap on a moment post. It returns silently if the user, feed, feed data or
     * moment is null, and a missing Interact is replaced by new Interact(0) so the Like branch can
     * read getHasLike without a null check.
     */
    protected final void handleFeedAction(FeedDTO dto, MomentAction type){

        UserBean user = dto.getUser();

        if(user == null) return;

        Feed feed = dto.getFeed();
        if(feed == null) return;

        FeedData data = feed.getData();
        if(data == null) return;

        Moment moment = data.getMoment();

        if(moment == null) return;

        Interact act = dto.getInteract();

        if(act == null){
            act = new Interact(0);
        }


       // Final copies so the anonymous login callbacks below can capture them.
       final  Interact interact = act;
       final UserBean userBean = user;
            switch (type){
                case Focus:
                    LoginKt.runAfterLogin(false, new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {

                           // Unfollow when the DTO is already focused. Otherwise SharedIntHolder
                           // is set to 8 on page type 4 and to 7 on any other page, and only then
                           // is notifyUserFollow called.
                           if(dto.isFocused()){
                               getFeedPresenter().notifyUserUnfollow(userBean.getUid());
                           }else{
                               if(getPageType() == 4){
                                   SharedIntHolder.setValue(8);
                               }else{
                                   SharedIntHolder.setValue(7);
                               }
                               getFeedPresenter().notifyUserFollow(userBean.getUid());
                            }
                            return Unit.INSTANCE;
                        }
                    });
                    break;
                case Like:


                    LoginKt.runAfterLogin(false, new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            int pageSource = 2;

                            // A hasLike of 1 takes the unfavoriteFeed path. Any other value goes
                            // through the reportFeed presenter call and then records a like with
                            // the tracker; for example, page type 4 sends source 3.
                            if (interact.getHasLike() == 1) {
                                getFeedPresenter().unfavoriteFeed(dto.getFeed());
                            } else {
                                getFeedPresenter().reportFeed(dto.getFeed());

                                // Maps the page type to the source reported to the tracker.
                                int pageType = getPageType();
                                if(pageType == 1 || pageType == 2){
                                    pageSource = 2;
                                }else if(pageType == 3){
                                    pageSource = 1;
                                }else if(pageType == 4){
                                    pageSource = 3;
                                }else{
                                    pageSource = 2;
                                }
                                CommunityTracker.INSTANCE.trackLikeAssemble(dto.getFeed().getId(), pageSource);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                    break;

                case Comment:

                    LoginKt.runAfterLogin(false, new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {

                            // Opens a top-level comment on the moment with feed type 2, zero
                            // parent and target ids, no pinned text and show mode 0.
                            // showCommentInput applies its own login check again inside this one.
                            showCommentInput(dto.getFeed().getId(),2, 0L, 0L, null, 0, CommonExtensionsKt.getStringRes(R.string.comment_hint));
                            return Unit.INSTANCE;
                        }
                    });
                break;
                // Runs without a login check. The shared dialog gets the moment-specific message
                // and an OK handler bound to this dto, and that replaces whatever a previous
                // Delete installed.
                case Delete:

                    deleteDialog.getValue()
                            .setMessageRes(R.string.delete_moment_confirm);

                    deleteDialog.getValue().setOkButton(CommonExtensionsKt.getStringRes(R.string.confirm_be_top), ((dialog, which) -> deleteFeed(FeedFragment.this, dto, dialog, which)));

                    deleteDialog.getValue().show();

                    break;

                case Avatar:

                LoginKt.runAfterLogin(false, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        // requireActivity throws if the fragment has been detached by the time the
                        // login callback runs.
                        Context context = FeedFragment.this.requireActivity();
                        MineActivity.Companion companion = MineActivity.Companion;
                        FragmentActivity activity = FeedFragment.this.requireActivity();
                        context.startActivity(companion.newIntent(activity, userBean.getUid()));
                        return Unit.INSTANCE;
                    }
                });
                break;


                // After login this only shows a success toast; no presenter call is made.
                case Report:



                    LoginKt.runAfterLogin(false, new Function0<Unit>() {
                                            @Override
                                            public final Unit invoke() {
                                                String message = FeedFragment.this.getString(R.string.report_success);
                                                ContextExtKt.showAppToast(message);
                                                return Unit.INSTANCE;
                                            }
                                        });

                    break;


                // No login check here; each null in the extra, link and url chain silently ends
                // the action, and only a non-null url is passed to the URI helper.
                case Link:
                    MomentExtra extra = moment.getExtra();

                    if(extra != null){
                        Link link = extra.getLink();

                        if(link != null){
                            String url = link.getUrl();
                            if(url != null){
                                AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri(url), false, false, false, null, false, false, 126, null);
                            }
                        }
                    }
                    break;

                // Opens the moment's detail page after login, with a page mode derived from this
                // fragment's page type.
                case ShowDetail:

                    LoginKt.runAfterLogin(false, new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {


                            // getActivity is null-checked rather than using requireActivity, so a
                            // detached fragment simply does nothing.
                            FragmentActivity activity = FeedFragment.this.getActivity();
                            if(activity != null) {

                                // This mapping differs from the tracker one: page types 1 and 2
                                // give 2, page type 3 gives 1, and every other type, including 4,
                                // gives 0.
                                int pageType = getPageType();
                                if(pageType == 1 || pageType == 2){
                                    pageType = 2;
                                }else if(pageType == 3){
                                    pageType = 1;
                                }else{
                                    pageType = 0;
                                }


                                NavUiHelper.openMoment(dto.getFeed().getId(),activity, pageType);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                    break;
                default:
                    break;
            }
    }

    /**
     * Does nothing for a null or empty list. pos is passed to the gallery unchanged and is not
     * checked against the list size.
     */
    protected final void openPictureGallery(List<MomentImage> images, int pos) {
        if(images == null || images.isEmpty()) return;

        FragmentActivity activity = getActivity();
        if (activity != null) {

            ArrayList<PictureItem> items = new ArrayList<>();
            Iterator<MomentImage> iterator = images.iterator();

            while(iterator.hasNext()) {
                MomentImage image = iterator.next();
                // The full image falls back to the thumbnail when it is missing, so the gallery
                // still has a source to show.
                String source = image.getImage();
                if (source == null) {
                    source = image.getThumb();
                }

                Uri uri = Uri.parse(source);
                Uri thumbUri = Uri.parse(image.getThumb());
                // Every item is marked false for the third flag and carries the image's own width
                // and height.
                items.add(new PictureItem(uri, thumbUri, false, image.getWidth(), image.getHeight()));
            }

            PictureGalleryActivity.launcher.start(activity, items, pos);
        }
    }

    /**
     * The presenter owns the feed list that showPlayWorkDialog and playWorkDefaults index into.
     */
    public abstract SquareFeedViewModel getFeedPresenter();



    /**
     * Dispatches a tap on a song work post with the same early returns as handleFeedAction, plus
     * one for a missing song. index is the feed's position in the presenter's list and is used
     * only by Gift and Comment.
     */
    protected final void handleWorkAction(FeedDTO dto, FeedActionType type, int index){

        UserBean user = dto.getUser();

        if(user == null) return;

        Feed feed =dto.getFeed();
        if(feed == null) return;

        FeedData data = feed.getData();
        if(data == null) return;

        WorkBean workBean = data.getSong();

        if(workBean == null) return;

        Interact act = dto.getInteract();

        if(act == null){
            act = new Interact(0);
        }


        final  Interact interact = act;
        final WorkBean songBean = workBean;
        final UserBean userBean = user;
        switch (type){

            case Share:

                LoginKt.runAfterLogin(false, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        // The song is converted with toCircle before it is handed to the share
                        // popup.
                        SharePopup sharePopup = new SharePopup(FeedFragment.this.requireActivity(), WorkBeanKt.toCircle(songBean, null));
                        // The popup sits at the bottom of the
                        // fragment view.
                        sharePopup.showAtLocation(FeedFragment.this.requireView(), Gravity.BOTTOM, 0, 0);
                        return Unit.INSTANCE;
                    }
                });


                break;
            case Avatar:

                LoginKt.runAfterLogin(false, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        Context context = FeedFragment.this.requireActivity();
                        MineActivity.Companion companion = MineActivity.Companion;
                        FragmentActivity activity = FeedFragment.this.requireActivity();
                        context.startActivity(companion.newIntent(activity, userBean.getUid()));
                        return Unit.INSTANCE;
                    }
                });
                break;


            case Focus:
                // Unlike the moment Focus branch, following from a work post does not update
                // SharedIntHolder.
                LoginKt.runAfterLogin(false, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {

                        if(dto.isFocused()){
                            getFeedPresenter().notifyUserUnfollow(userBean.getUid());
                        }else{

                            getFeedPresenter().notifyUserFollow(userBean.getUid());
                        }
                        return Unit.INSTANCE;
                    }
                });
                break;
            // Same shared dialog as moment deletion, with the work message and an OK handler that
            // deletes this song by id.
            case Delete:

                deleteDialog.getValue()
                        .setMessageRes(R.string.you_will_lost_praise_and_comment);

                deleteDialog.getValue().setOkButton(CommonExtensionsKt.getStringRes(R.string.confirm_be_top), ((dialog, which) -> deleteWork(FeedFragment.this, songBean, dialog, which)));

                deleteDialog.getValue().show();
                break;


            case Like:


                LoginKt.runAfterLogin(false, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {



                        // A hasLike of 1 calls dislikeWork and any other value calls collectWork;
                        // no tracker event is sent for works.
                        if (interact.getHasLike() == 1) {
                            getFeedPresenter().dislikeWork(songBean);
                        } else {

                            getFeedPresenter().collectWork(songBean);
                        }
                        return Unit.INSTANCE;
                    }
                });
                break;

            case Gift:


                LoginKt.runAfterLogin(false, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {

                        // Gift and Comment both open the player dialog for the feed at index, and
                        // differ only in the entry kind they pass.
                        openPlayWorkDialog(FeedFragment.this,index, EntryKind.Gift);

                        return Unit.INSTANCE;
                    }
                });

                break;
            case Comment:


                LoginKt.runAfterLogin(false, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {

                        openPlayWorkDialog(FeedFragment.this,index, EntryKind.Comment);

                        return Unit.INSTANCE;
                    }
                });
                break;
            // Unlike the moment Report branch, this shows the toast immediately, without a login
            // check.
            case Report:

                String message = FeedFragment.this.getString(R.string.report_success);
                ContextExtKt.showAppToast(message);


                break;
            default:
                break;
        }
    }

    /**
     * Shows the comment input dialog after login and sends the comment through the presenter when
     * the user submits it. The arguments are copied into finals so the nested send callback can
     * use them.
     */
    protected final void showCommentInput(long feedId, int feedType, long parentId, long tid, String pinned, int showMode, String hint) {

        final String hinText = hint;

        LoginKt.runAfterLogin(false, new Function0<Unit>() {
            @Override
            public final Unit invoke() {


                ChatInputDialogFragment created = ChatInputDialogFragment.Companion.newInstance(hinText);

               final ChatInputDialogFragment inputDialogFragment = created;
               final FeedFragment feedFragment = FeedFragment.this;
               final long feedIdValue = feedId;
               final int typeValue = feedType;
               final long parentIdValue = parentId;
               final long targetIdValue = tid;
               final String extra = pinned;
                final int subType = showMode;
                inputDialogFragment.setOnSend(new Function1<String, Unit>() {
                    @Override
                    public final Unit invoke(String inputString) {

                        int pageSource = 1;

                        // The comment is sent before tracking. The page source maps page types 1
                        // and 2 to 2, type 3 to 1, type 4 to 3 and anything else to 2.
                        feedFragment.getFeedPresenter().sendComment(feedIdValue,typeValue, inputString,parentIdValue,targetIdValue,extra,subType);
                        int pageType = feedFragment.getPageType();
                        if(pageType == 1 || pageType == 2){
                            pageSource = 2;
                        }else if(pageType == 3){
                            pageSource = 1;
                        }else if(pageType == 4){
                            pageSource = 3;
                        }else{
                            pageSource = 2;
                        }

                        CommunityTracker.INSTANCE.trackCommentsAssemble(feedIdValue, pageSource);
                        // dismissAllowingStateLoss lets the dialog close even if the fragment
                        // state has already been saved while the user was typing.
                        inputDialogFragment.dismissAllowingStateLoss();
                        return Unit.INSTANCE;
                    }
                });
                inputDialogFragment.show(feedFragment.getChildFragmentManager(), "ChatInputDialogFragment");


                return Unit.INSTANCE;
            }
        });


    }

    /**
     * index must be a valid position in the presenter's feeds, because feeds.get(index) is called
     * without a bounds check. If the current song is this feed's song, the player opens on it with
     * the given kind; otherwise the id list of all feeds is passed with this song's position.
     */
    private final void showPlayWorkDialog(int index, PlayWorkDialogFragment.Companion.EntryKind kind) {

        MediaService mediaService = App.getInstance().getMediaService();
        Work currentSong = mediaService.getCurrentItem();

        SnapshotStateList<FeedDTO> feeds =  getFeedPresenter().getFeeds();

        // With no current item this check is skipped, and the dialog is always built from the full
        // id list.
        if (currentSong != null) {
            Feed feed = feeds.get(index).getFeed();
            boolean isCurrentSong;
            if(feed != null){
                FeedData data = feed.getData();
                if(data != null){
                    WorkBean workBean = data.getSong();
                    if(workBean != null && currentSong.id == workBean.getId()){
                        isCurrentSong = true;
                    }else{
                        isCurrentSong =  false;
                    }
                }else{
                    isCurrentSong =  false;
                }
            }else{
                isCurrentSong =  false;
            }

            // Returns early so the queue is not rebuilt for a song that is already loaded.
            if(isCurrentSong){
                PlayWorkDialogFragment.Companion.showSubscribed(kind).show(getChildFragmentManager(), "PlayWorkDialogFragment");
                return;
            }
        }

        // Ids are taken from the whole feed list and widened to long so they can be compared with
        // the song ids.
        List<Integer> ids = IdListHelper.toIdList(feeds);
        List<Long> idList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
        Iterator<Integer> idIterator = ids.iterator();

        while(idIterator.hasNext()) {
            int id = idIterator.next();
            idList.add((long)id);
        }

        // Position of the clicked feed's song in the id list, or -1.
        int position = 0;
        Iterator<Long> iterator = idList.iterator();

        boolean matched;
        while(true) {
            if (iterator.hasNext()) {
                long id = iterator.next();

               // The same feed is fetched again on each pass, so only the id being compared
               // changes per iteration. For example, ids [3, 7, 11] with this feed's song 7 give
               // position 1.
               Feed feed =  feeds.get(index).getFeed();
               boolean sameSong;
               if(feed != null){
                   FeedData data = feed.getData();
                   if(data != null){
                       WorkBean workBean = data.getSong();

                       if(workBean != null && id == workBean.getId()){
                           sameSong = true;
                       }else{
                           sameSong = false;
                       }
                   }else{
                       sameSong = false;
                   }
               }else{
                   sameSong = false;
               }
                if(sameSong){
                    matched = true;
                }else{
                    matched = false;
                }
                if (matched) {
                    break;
                }

                ++position;
            } else {
                // When no id matches, or the feed has no song, -1 is passed as the position.
                position = -1;
                break;
            }
        }
        PlayWorkDialogFragment.Companion.showForSidList(idList, position, kind).show(getChildFragmentManager(), "PlayWorkDialogFragment");
    }

    // Fills in the feeds' id list when bit 4 of the mask marks it as defaulted.
    public static void playWorkDefaults(FeedFragment inst, long partWorkId, boolean autoStart, List itemIds, int mask, Object o) {

        // A non-null final argument makes this throw instead of playing.
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onClickPlayWork");
        }

        if ((mask & 4) != 0) {
            itemIds = IdListHelper.toIdList(inst.getFeedPresenter().getFeeds());
        }

        // If bit 4 was clear and the caller passed null, itemIds stays null and playWork skips the
        // queue rebuild.
        inst.playWork(partWorkId, autoStart, itemIds);
    }

    /**
     * Dialogs are dismissed along with the view. isInitialized avoids building a dialog just to
     * dismiss it, and the Lazy keeps its instance for later reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(deleteDialog.isInitialized()){
            deleteDialog.getValue().dismiss();
        }
        if(topLimitDialog.isInitialized()){
            topLimitDialog.getValue().dismiss();
        }
    }


    /**
     * Builds a centered tip dialog on first access to topLimitDialog, with a cancel button that
     * cancels the dialog.
     */
    private final class TopLimitDialogFactory extends Lambda<TextTipDialog> implements Function0<TextTipDialog> {
        TopLimitDialogFactory() {
            super(0);
        }

        /**
         * This button cancels the dialog, while the delete dialog's No button dismisses it.
         */
        private static final void onCancelClick(RcDialog dialog, int which) {
            dialog.cancel();
        }

        @Override
        public final TextTipDialog invoke() {
            TextTipDialog tipDialog = new TextTipDialog(FeedFragment.this.requireContext());
            tipDialog.setGravity(Gravity.CENTER);

            tipDialog.setCancelButton(ResourceProvider.instance().getString(R.string.cancel),
                    ((dialog, which) -> onCancelClick(dialog, which)));

            tipDialog.setMessage(ResourceProvider.instance().getString(R.string.be_top_full_tip));

            tipDialog.setMessage(ResourceProvider.instance().getString(R.string.you_will_lost_praise_and_comment));
            return tipDialog;
        }
    }

    /**
     * Builds the centered delete confirmation with a title, a default message and a No button. The
     * OK button is left unset here because each Delete branch installs its own handler.
     */
    private final class DeleteDialogFactory extends Lambda<TextTipDialog> implements Function0<TextTipDialog> {
        DeleteDialogFactory() {
            super(0);
        }

        private static final void onNoClick(RcDialog dialog, int which) {
            dialog.dismiss();
        }

        @Override
        public final TextTipDialog invoke() {
            TextTipDialog tipDialog = new TextTipDialog(FeedFragment.this.requireContext());
            tipDialog.setGravity(Gravity.CENTER);
            tipDialog.setTitle(ResourceProvider.instance().getString(R.string.confirm_delete));
            tipDialog.setMessage(ResourceProvider.instance().getString(R.string.you_will_lost_praise_and_comment));

            tipDialog.setCancelButton(ResourceProvider.instance().getString(R.string.no),
                    ((dialog, which) -> onNoClick(dialog, which)));


            return tipDialog;
        }
    }

    /**
     * OK handler for moment deletion. It passes the dto's feed to the presenter and then dismisses
     * the dialog; which is ignored.
     */
    private static final void deleteFeed(FeedFragment fragment, FeedDTO dto, RcDialog dialog, int which)
    {
        fragment.getFeedPresenter().favoriteFeed(dto.getFeed());

        dialog.dismiss();
    }

    /**
     * OK handler for work deletion. It passes only the song id to the presenter's dislikeSong and
     * then dismisses the dialog.
     */
    private static final void deleteWork(FeedFragment fragment, WorkBean songBean, RcDialog dialog, int which)
    {
        fragment.getFeedPresenter().dislikeSong(songBean.getId());

        dialog.dismiss();
    }

    /**
     * Holds no members. The constructor that takes a marker only delegates to the private one,
     * which is how the static Companion field is created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * Static entry point that the login callbacks in handleWorkAction use to reach the private
     * showPlayWorkDialog on the given fragment.
     */
    public static final void openPlayWorkDialog(FeedFragment fragment, int index, PlayWorkDialogFragment.Companion.EntryKind action){
        fragment.showPlayWorkDialog(index, action);
    }
}
