/*
 * Renders chat-room message rows in a paged list, picking a layout from each message's subType and
 * the room's display mode, then filling it with styled, clickable text. getItemViewType packs the
 * mode into the upper 16 bits and the subType into the lower ones. createBindingViewHolder unpacks
 * them to pick a layout, and onBindItem routes by subType to one of four bind methods, which tell
 * layouts apart by their binding class. The clickable spans read the listener fields only when
 * tapped, so listeners set after binding still take effect. Changing the mode rebuilds every row.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.Spanned;
import android.graphics.Typeface;
import android.graphics.Color;

import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.analytics.PartyRoomManager;
import app.build.UrlConfig;
import app.ktx.ColorUtils;
import app.databinding.ClickableItemBinding;
import app.databinding.EmojiItemBinding;
import app.databinding.EmojiItemBinding2;
import app.databinding.IconPairBinding;
import app.databinding.TextActionBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextItemBinding2;
import app.databinding.TitleBarBinding;
import app.databinding.TitleBarBinding3;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.image3.ViewUtils;
import app.list.BindingPagingAdapter;
import app.list.FastViewHolder;
import app.model.MsgItem;
import app.party.emoji.PartyItem;
import party.basics.PartyAnonymousRepo;
import app.text.HSingLinkMovementMethod;
import app.ui.PropViews;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.CenteredImageSpan;
import com.fensalin.singlite.deprecate.views.RoundedBackgroundSpan;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;
import com.fensalin.singlite.function.user.views.WealthIconView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.utils.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class MessageAdapter extends BindingPagingAdapter<MsgItem> {

    public static final Companion companion = new Companion(null);

    public static final int MAX_LINES = 8;
    private final StyleSpan boldSpan;
    private final ForegroundColorSpan nameColorSpan;
    private final Context context;

    /**
     * Called with the message when its content part is tapped, through the span added at the end
     * of appendSenderAndContent.
     */
    private Function1<? super MsgItem, Unit> messageClickListener;

    /**
     * Called when a sender name, a wealth icon or an @-mention of the recipient is clicked.
     */
    private Function1<? super UserModel, Unit> userClickListener;

    /**
     * Called from the sender-name span's onTap and from the long-click handler when the
     * long-pressed view is the avatar or nick view.
     */
    private Function1<? super UserModel, Unit> avatarClickListener;

    /**
     * Display mode that selects the layout family: 1 and 2 pick their own layouts, any other value
     * the default ones. It is packed into every view type, so it must only change through
     * setAnonymousMode.
     */
    private int anonymousMode;

    public MessageAdapter(Context context) {
        // Both callbacks compare with equals. A row is treated as the same item only when it is
        // fully equal, so any change in a message replaces its row rather than updating it in
        // place.
        super(new DiffUtil.ItemCallback<MsgItem>() {

            @Override
            public boolean areItemsTheSame(MsgItem oldItem, MsgItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(MsgItem oldItem, MsgItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

        }, 0, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // A single color span shared by every sender prefix that buildSenderSpan builds.
        this.nameColorSpan = new ForegroundColorSpan(CommonExtensionsKt.colorOf(R.color.color_9E99C9));
        this.boldSpan = new StyleSpan(Typeface.BOLD);
        // The long-click handler decides per view whether to forward to the avatar listener and
        // whether the press is consumed.
        setOnItemViewLongClickListener(new UserClickHandler());
    }

    /**
     * Fills a chat row (subType 0). The binding class shows which chat layout was inflated, and a
     * binding matching no branch leaves the row unset.
     */
    private final void bindChatItem(MsgItem msgItem, FastViewHolder fastViewHolder) {
        ViewDataBinding binding = fastViewHolder.getBinding();
        if (binding instanceof IconPairBinding) {
            // A message without a sender gets an empty UserModel, so the name and avatar getters
            // below still have an object to call.
            UserModel or_default = msgItem.fromUser;
            if (or_default == null) {
                or_default = new UserModel();
            }

            String displayName = or_default.getDisplayName();
            String avatarUrl = or_default.getAvatarUrl();
            IconPairBinding iconPairBinding = (IconPairBinding) binding;
            iconPairBinding.rightText.setText(displayName);
            ImageLoader.getInstance().display(iconPairBinding.leftIcon, new ImageRequest.Builder().enableBorder().setUrl(avatarUrl).setFallbackId(R.drawable.login_ic_hp_nor).build());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The content is prefixed with an @-mention of the recipient (toUser), not the sender;
            // the sender's name goes into its own text view.
            appendSenderAndContent(msgItem.toUser, msgItem, spannableStringBuilder);
            iconPairBinding.leftText.setText(spannableStringBuilder);
            boolean isUidInList;
            View view = iconPairBinding.rightIcon;
            // The badge icon is shown only when a room audio repo exists and lists the sender's
            // uid. Without a room it stays GONE, so a recycled row never keeps a stale badge.
            PartyAnonymousRepo roomAudio = PartyRoomManager.INSTANCE.getRoomAudio();
            if (roomAudio != null) {
                isUidInList = roomAudio.isUidInList(or_default.getUid());
            } else {
                isUidInList = false;
            }

            view.setVisibility(isUidInList ? View.VISIBLE : View.GONE);
            iconPairBinding.leftText.setMovementMethod(new HSingLinkMovementMethod());
        } else if (binding instanceof TitleBarBinding3) {
            // This layout has no separate name view, so the sender prefix is built first and the
            // @-mention and content are appended after it in the same text.
            SpannableStringBuilder buildSenderSpan = buildSenderSpan(msgItem);
            appendSenderAndContent(msgItem.toUser, msgItem, buildSenderSpan);
            TitleBarBinding3 titleBarBinding = (TitleBarBinding3) binding;
            titleBarBinding.titleText.setText(buildSenderSpan);
            titleBarBinding.titleText.setMovementMethod(new HSingLinkMovementMethod());
            // The message's note picks the bubble drawable, and bg_room_msg is the fallback passed
            // to loadDrawable.
            titleBarBinding.titleText.setBackground(PropViews.Companion.loadDrawable(this.context, msgItem.note, R.drawable.bg_room_msg));
        } else if (binding instanceof ClickableItemBinding) {
            UserModel or_default2 = msgItem.fromUser;
            if (or_default2 == null) {
                or_default2 = new UserModel();
            }

            String displayName2 = or_default2.getDisplayName();
            String avatarUrl2 = or_default2.getAvatarUrl();
            ((ClickableItemBinding) binding).subtitleText.setText(displayName2);
            ClickableItemBinding clickableItemBinding = (ClickableItemBinding) binding;
            ImageLoader.getInstance().display(clickableItemBinding.iconView, new ImageRequest.Builder().enableBorder().setUrl(avatarUrl2).setFallbackId(R.drawable.login_ic_hp_nor).build());
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            appendSenderAndContent(msgItem.toUser, msgItem, spannableStringBuilder2);
            clickableItemBinding.titleText.setText(spannableStringBuilder2);
            clickableItemBinding.titleText.setMovementMethod(new HSingLinkMovementMethod());
            // Same fill as the chat branch, but with the movie bubble as the fallback background.
            clickableItemBinding.titleText.setBackground(PropViews.Companion.loadDrawable(this.context, msgItem.note, R.drawable.bg_room_msg_movie));
        }
    }

    /**
     * Fills an emoji row (subType 13) and drives its animation, keeping playback progress on the
     * message so a rebound row resumes where it stopped.
     */
    private final void bindEmojiItem(MsgItem msgItem, FastViewHolder fastViewHolder) {
        ViewDataBinding binding = fastViewHolder.getBinding();
        if (binding instanceof EmojiItemBinding2) {
            EmojiItemBinding2 emojiItemBinding2 = (EmojiItemBinding2) binding;
            emojiItemBinding2.tvText.setText(buildSenderSpan(msgItem));
            emojiItemBinding2.tvText.setMovementMethod(new HSingLinkMovementMethod());
            // The frame callback is set before playback starts, so every frame stores its progress
            // on this message rather than on one from a previous bind.
            emojiItemBinding2.emojiPlay.setOnFrameUpdate(new OnFrameUpdateSetter(msgItem));
            PartyItem partyItem = msgItem.payload;
            if (partyItem != null) {
                EmojiPlayView emojiPlayView = emojiItemBinding2.emojiPlay;
                Intrinsics.checkNotNullExpressionValue(partyItem, "item.emojiResource");
                // If the view is already playing this emoji, showEmoji is skipped, so a rebind
                // does not restart the running animation. Otherwise playback starts from the
                // stored progress.
                if (!emojiPlayView.isPlayingFor(partyItem)) {
                    emojiItemBinding2.emojiPlay.showEmoji(partyItem, msgItem.progress);
                } else {
                    Log.d("EmojiPlayView", "is anim " + fastViewHolder.getBindingAdapterPosition());
                }
            }

            // The bubble background goes on the container, not the text view as in the other bind
            // methods.
            emojiItemBinding2.llContainer.setBackground(PropViews.Companion.loadDrawable(this.context, msgItem.note, R.drawable.bg_room_msg));
        } else if (binding instanceof EmojiItemBinding) {
            UserModel or_default = msgItem.fromUser;
            if (or_default == null) {
                or_default = new UserModel();
            }

            String displayName = or_default.getDisplayName();
            String avatarUrl = or_default.getAvatarUrl();
            EmojiItemBinding emojiItemBinding = (EmojiItemBinding) binding;
            emojiItemBinding.nameView.setText(displayName);
            EmojiItemBinding emojiItemBinding3 = (EmojiItemBinding) binding;
            ImageLoader.getInstance().display(emojiItemBinding3.iconView, new ImageRequest.Builder().enableBorder().setUrl(avatarUrl).setFallbackId(R.drawable.login_ic_hp_nor).build());
            // Same progress bookkeeping as the first branch, through the second callback class for
            // this layout.
            emojiItemBinding3.emojiPlayView.setOnFrameUpdate(new OnFrameUpdateSetterAlt(msgItem));
            PartyItem partyItem2 = msgItem.payload;
            if (partyItem2 != null) {
                EmojiPlayView emojiPlayView2 = emojiItemBinding3.emojiPlayView;
                Intrinsics.checkNotNullExpressionValue(partyItem2, "item.emojiResource");
                if (!emojiPlayView2.isPlayingFor(partyItem2)) {
                    emojiItemBinding3.emojiPlayView.showEmoji(partyItem2, msgItem.progress);
                } else {
                    Log.d("EmojiPlayView", "is anim " + fastViewHolder.getBindingAdapterPosition());
                }
            }
        }
    }

    /**
     * Fills a notice row (subType 2 or 7): a rounded label followed by the raw content, with no
     * sender prefix and no click handling.
     */
    private final void bindNotifyItem(MsgItem msgItem, FastViewHolder fastViewHolder) {
        int alpha2;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // subType 2 shows the bulletin label and subType 7 the generic notice label, since
        // onBindItem sends only these two here.
        int i = msgItem.subType == 2 ? R.string.room_bulletin : R.string.text_notify;
        String stringRes = CommonExtensionsKt.getStringRes(i);
        spannableStringBuilder.append(stringRes);
        int dp = CommonExtensionsKt.dpToPx(10);
        alpha2 = ColorUtils.withAlpha(-1, 0.3f);

        // The rounded background covers only the label, [0, label length). -1 is opaque white text
        // on white at 30% alpha. SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended content outside
        // the pill.
        spannableStringBuilder.setSpan(new RoundedBackgroundSpan(-1, dp, alpha2, CommonExtensionsKt.dpToPx(4), CommonExtensionsKt.dpToPx(2), 0, CommonExtensionsKt.dpToPx(7), CommonExtensionsKt.dpToPx(8), 32, null), 0, stringRes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The content is appended after the span is set. Because the span is exclusive at its end,
        // the appended text does not grow the label background.
        spannableStringBuilder.append(msgItem.content);
        ViewDataBinding binding = fastViewHolder.getBinding();
        if (binding instanceof TextItemBinding) {
            ((TextItemBinding) binding).value.setText(spannableStringBuilder);
        } else if (binding instanceof TitleBarBinding) {
            ((TitleBarBinding) binding).titleText.setText(spannableStringBuilder);
        } else if (binding instanceof TextItemBinding2) {
            ((TextItemBinding2) binding).textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Fallback for every subType that onBindItem does not route elsewhere: a sender prefix when
     * there is a sender, then the raw content.
     */
    private final void bindTextItem(MsgItem msgItem, FastViewHolder fastViewHolder) {
        SpannableStringBuilder spannableStringBuilder;
        ViewDataBinding binding = fastViewHolder.getBinding();
        // Without a sender the row starts from an empty builder, so only the content is shown and
        // nothing in it is clickable.
        if (msgItem.fromUser != null) {
            spannableStringBuilder = buildSenderSpan(msgItem);
        } else {
            spannableStringBuilder = new SpannableStringBuilder();
        }
        // The content is appended as-is; smiley replacement happens only in
        // appendSenderAndContent.
        spannableStringBuilder.append(msgItem.content);
        if (binding instanceof TextActionBinding) {
            ((TextActionBinding) binding).actionText.setText(spannableStringBuilder);
            ((TextActionBinding) binding).actionText.setMovementMethod(new HSingLinkMovementMethod());
        } else if (binding instanceof TitleBarBinding) {
            ((TitleBarBinding) binding).titleText.setText(spannableStringBuilder);
            ((TitleBarBinding) binding).titleText.setMovementMethod(new HSingLinkMovementMethod());
        } else if (binding instanceof TextItemBinding2) {
            ((TextItemBinding2) binding).textView.setText(spannableStringBuilder);
            ((TextItemBinding2) binding).textView.setMovementMethod(new HSingLinkMovementMethod());
        }
    }

    /**
     * Appends an optional @-mention and the message content to the builder, starting at its
     * current end, so it can extend a sender prefix from buildSenderSpan. The content span always
     * covers the tail it adds.
     */
    private final void appendSenderAndContent(final UserModel userModel, final MsgItem msgItem, SpannableStringBuilder spannableStringBuilder) {
        // The start offset is taken before anything is appended. With an empty builder it is 0;
        // after a prefix such as two spaces plus "Bob : " it is that prefix's length, so the spans
        // below never reach the prefix.
        int length = spannableStringBuilder.length();
        // A null user or an empty display name skips the mention entirely, and the whole appended
        // tail becomes content.
        if (userModel == null || userModel.getDisplayName().length() <= 0) {
            spannableStringBuilder.append(EmojiHelper.replaceSmiles(App.getInstance(), msgItem.getContent(), 15));
        } else {
            String displayName = userModel.getDisplayName();
            // The name is bidi-wrapped so a right-to-left name does not reorder the "@" or the
            // following content. The wrap may add control characters, so the span bounds use
            // builder lengths, not the name's length.
            spannableStringBuilder.append("@").append(BidiFormatter.getInstance(UrlConfig.isGrayEnabled()).unicodeWrap(displayName));
            int length2 = spannableStringBuilder.length();
            // Only the "@" is bolded: the span runs from the start offset to one past it, for
            // example [0,1) on an empty builder.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag used by name in the
            // other setSpan calls.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override // android.text.style.ClickableSpan
                @SensorsDataInstrumented
                public void onClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "widget");
                    Function1<UserModel, Unit> userClickListener = MessageAdapter.this.getUserClickListener();
                    if (userClickListener != null) {
                        userClickListener.invoke(userModel);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override // android.text.style.ClickableSpan
                public void updateDrawState(TextPaint textPaint) {
                    Intrinsics.checkNotNullParameter(textPaint, "ds");
                    super.updateDrawState(textPaint);
                    textPaint.setColor(CommonExtensionsKt.colorOf(R.color.anonymous_nick));
                    textPaint.setUnderlineText(false);
                }

            }, length, length2, 33);
            // The start offset moves past the mention, so the message-click span below covers only
            // the space and the content, and the mention stays bound to the user listener.
            length = spannableStringBuilder.length();
            spannableStringBuilder.append(" ").append(EmojiHelper.replaceSmiles(App.getInstance(), msgItem.getContent(), 15));
        }

        // Tapping the content reports the whole message through the message listener. The text is
        // drawn white without an underline.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                Function1<MsgItem, Unit> messageClickListener = MessageAdapter.this.getMessageClickListener();
                if (messageClickListener != null) {
                    messageClickListener.invoke(msgItem);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override // android.text.style.ClickableSpan
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.WHITE);
                textPaint.setUnderlineText(false);
            }

        }, length, spannableStringBuilder.length(), 33);
    }

    /**
     * Builds the "  name : " prefix for a message's sender, with a clickable name and, for senders
     * with a wealth level, an icon drawn over the first space. A message without a sender returns
     * an empty builder.
     */
    private final SpannableStringBuilder buildSenderSpan(final MsgItem msgItem) {
        UserModel user = msgItem.fromUser;

        if (user == null) {
            return new SpannableStringBuilder();
        }

        String displayName = user.getDisplayName();
        // Two leading spaces: the first can be covered by the wealth icon and the second keeps a
        // gap before the name.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  ");
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(BidiFormatter.getInstance(UrlConfig.isGrayEnabled()).unicodeWrap(displayName));
        spannableStringBuilder.append(" : ");
        // The shared color span covers the name and the " : " separator, from offset 2 to the end.
        spannableStringBuilder.setSpan(this.nameColorSpan, length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // onTap and onClick go to different listeners: onTap to the avatar listener and onClick to
        // the user listener. The span covers the same range as the color span.
        spannableStringBuilder.setSpan(new PlainClickableSpan() {
            @Override // app.chat.ui.PlainClickableSpan
            public void onTap() {
                super.onTap();
                Function1<UserModel, Unit> avatarClickListener = MessageAdapter.this.getAvatarClickListener();
                if (avatarClickListener != null) {
                    UserModel fromUser = msgItem.fromUser;
                    Intrinsics.checkNotNullExpressionValue(fromUser, "item.fromUser");
                    avatarClickListener.invoke(fromUser);
                }
            }

            @Override // app.chat.ui.PlainClickableSpan, android.text.style.ClickableSpan
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                super.onClick(view);
                Function1<UserModel, Unit> userClickListener = MessageAdapter.this.getUserClickListener();
                if (userClickListener != null) {
                    UserModel fromUser = msgItem.fromUser;
                    Intrinsics.checkNotNullExpressionValue(fromUser, "item.fromUser");
                    userClickListener.invoke(fromUser);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override // app.chat.ui.PlainClickableSpan, android.text.style.ClickableSpan
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setColor(CommonExtensionsKt.colorOf(R.color.anonymous_nick));
                textPaint.setUnderlineText(false);
            }

        }, length, spannableStringBuilder.length(), 33);
        // The icon is added only for a wealth level above zero; otherwise the first space stays
        // plain.
        if (user.getProperties().getRichLv() > 0) {
            WealthIconView wealthIconView = new WealthIconView(this.context, null);
            wealthIconView.bindLevel(user.getProperties().getRichLv(), user.getProperties().getRichTier());
            // The icon view is rendered to a bitmap once per bind, and the drawable's bounds are
            // set to the bitmap's full size so the image span measures it correctly.
            Bitmap captureView = ViewUtils.captureView(wealthIconView);
            Drawable bitmapDrawable = new BitmapDrawable(this.context.getResources(), captureView);
            bitmapDrawable.setBounds(0, 0, captureView.getWidth(), captureView.getHeight());
            // SPAN_INCLUSIVE_EXCLUSIVE over [0,1) replaces the first space with the centered
            // icon.
            spannableStringBuilder.setSpan(new CenteredImageSpan(bitmapDrawable, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A second clickable span over the icon's one character sends both tap and click to
            // the user listener. Its transparent text color keeps the hidden space from drawing
            // over the image.
            spannableStringBuilder.setSpan(new PlainClickableSpan() {
                @Override // app.chat.ui.PlainClickableSpan
                public void onTap() {
                    super.onTap();
                    Function1<UserModel, Unit> userClickListener = MessageAdapter.this.getUserClickListener();
                    if (userClickListener != null) {
                        UserModel fromUser = msgItem.fromUser;
                        Intrinsics.checkNotNullExpressionValue(fromUser, "item.fromUser");
                        userClickListener.invoke(fromUser);
                    }
                }

                @Override // app.chat.ui.PlainClickableSpan, android.text.style.ClickableSpan
                @SensorsDataInstrumented
                public void onClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "widget");
                    super.onClick(view);
                    Function1<UserModel, Unit> userClickListener = MessageAdapter.this.getUserClickListener();
                    if (userClickListener != null) {
                        UserModel fromUser = msgItem.fromUser;
                        Intrinsics.checkNotNullExpressionValue(fromUser, "item.fromUser");
                        userClickListener.invoke(fromUser);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override // app.chat.ui.PlainClickableSpan, android.text.style.ClickableSpan
                public void updateDrawState(TextPaint textPaint) {
                    Intrinsics.checkNotNullParameter(textPaint, "ds");
                    super.updateDrawState(textPaint);
                    textPaint.setColor(CommonExtensionsKt.colorOf(R.color.transparent));
                    textPaint.setUnderlineText(false);
                }

            }, 0, 1, 33);
        }

        return spannableStringBuilder;
    }

    @Override // app.list.BindingPagingAdapter
    protected void onBindItem(MsgItem msgItem, FastViewHolder fastViewHolder, int i) {
        // The base class binds first, then the subType picks the fill. These cases must match the
        // layouts chosen in createBindingViewHolder, or the bind method finds a binding it has no
        // branch for.
        Intrinsics.checkNotNullParameter(msgItem, "item");
        Intrinsics.checkNotNullParameter(fastViewHolder, "holder");
        super.onBindItem(msgItem, fastViewHolder, i);
        switch (msgItem.subType) {
            case 0:
                bindChatItem(msgItem, fastViewHolder);
                return;
            case 2:
            case 7:
                bindNotifyItem(msgItem, fastViewHolder);
                return;
            case 13:
                bindEmojiItem(msgItem, fastViewHolder);
                return;
            default:
                bindTextItem(msgItem, fastViewHolder);
                return;
        }
    }

    public final Function1<UserModel, Unit> getAvatarClickListener() {
        return (Function1<UserModel, Unit>) this.avatarClickListener;
    }

    public final Function1<MsgItem, Unit> getMessageClickListener() {
        return (Function1<MsgItem, Unit>) this.messageClickListener;
    }

    public final Function1<UserModel, Unit> getUserClickListener() {
        return (Function1<UserModel, Unit>) this.userClickListener;
    }

    public final void setAvatarClickListener(Function1<? super UserModel, Unit> function1) {
        this.avatarClickListener = function1;
    }

    public final void setMessageClickListener(Function1<? super MsgItem, Unit> function1) {
        this.messageClickListener = function1;
    }

    public final void setUserClickListener(Function1<? super UserModel, Unit> function1) {
        this.userClickListener = function1;
    }

    /**
     * Only a real change triggers a rebuild. Since the mode is part of every view type, all rows
     * must be created again with the new layout family, so the whole data set is invalidated.
     */
    public final void setAnonymousMode(int i) {
        if (this.anonymousMode != i) {
            this.anonymousMode = i;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // The mode goes in the upper 16 bits and the subType in the lower 16: mode 1 and subType
        // 13 give 65536 + 13 = 65549. A subType above 0xFFFF would mix with the mode bits.
        return (this.anonymousMode << 16) | getItem(i).subType;
    }

    @Override
    protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Masking with 0xFFFF recovers the subType: 65549 & 0xFFFF = 13. The mode is then read
        // from the field, which matches the packed value as long as it changed only through
        // setAnonymousMode.
        viewType = viewType & 0xFFFF;
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        // Layout choice by subType and mode: 0 gives a chat layout, 2 and 7 a notice layout, and
        // 13 an emoji layout. Mode 1 and mode 2 have their own variants, except that emoji has no
        // mode-2 variant. Any other subType uses the "other" layout in mode 1 and the notice
        // layouts otherwise.
        int i = R.layout.item_msg_chat;
        if (viewType != 0) {
            if (viewType == 2 || viewType == 7) {
                i = this.anonymousMode == 1 ? R.layout.item_msg_notify_anonymous : this.anonymousMode == 2 ? R.layout.item_msg_notify_movie : R.layout.item_msg_notify;
            } else if (viewType != 13) {
                if (this.anonymousMode == 1) {
                    i = R.layout.item_msg_other_anonymous;
                } else if (this.anonymousMode == 2) {
                    i = R.layout.item_msg_notify_movie;
                } else {
                    i = R.layout.item_msg_notify;
                }
            } else {
                i = this.anonymousMode == 1 ? R.layout.item_msg_emoji_anonymous : R.layout.item_msg_emoji;
            }
        } else {
            i = this.anonymousMode == 1 ? R.layout.item_msg_chat_anonymous : this.anonymousMode == 2 ? R.layout.item_msg_chat_movie : R.layout.item_msg_chat;
        }

        binding = DataBindingUtil.inflate(from, i, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layoutId, parent, false)");
        return new FastViewHolder(binding);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

    }

    /**
     * Long-click handler for whole rows, which receives the message, the pressed view and a
     * position. Its Boolean result tells the caller whether the press was consumed.
     */
    private class UserClickHandler extends Lambda<Boolean> implements Function3<MsgItem, View, Integer, Boolean> {
        UserClickHandler() {
            super(3);
        }

        @Override // kotlin.jvm.functions.Function3
        public Boolean invoke(MsgItem msgItem, View view, Integer num) {
            return handleItemClick(msgItem, view, num.intValue());
        }

        private Boolean handleItemClick(MsgItem msgItem, View view, int i) {
            UserModel user;
            Intrinsics.checkNotNullParameter(view, "view");
            if (msgItem != null) {
                user = msgItem.fromUser;
            } else {
                user = null;
            }

            // A null message or a message without a sender returns false, leaving the long press
            // unconsumed.
            if (user == null) {
                return false;
            }
            // Only the avatar and nick views reach the avatar listener; a long press on any other
            // view of a row with a sender does nothing here.
            if (view.getId() == R.id.ivAvatar || view.getId() == R.id.tvNick) {
                Function1<UserModel, Unit> avatarClickListener = MessageAdapter.this.getAvatarClickListener();
                if (avatarClickListener != null) {
                    avatarClickListener.invoke(user);
                }
            }

            // Every message with a sender reports the press as consumed, even when no listener
            // ran.
            return true;
        }
    }

}
