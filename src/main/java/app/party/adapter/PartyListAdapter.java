/*
 * Backs a RecyclerView of HomeRoom entries whose room kind picks the row: kind 1 a create-party
 * card, kind 2 a party room, kind 3 a game room, and null or idle rooms a blank row. Holders are
 * styled once when created, and only party-room holders fill per-item content in bind: icon, theme
 * colors, tag, follow and owner markers, up to four member heads, and a portrait and caption that
 * depend on the room's play mode. BasePartyViewHolder lazily builds the gradient background and
 * blurred image request that its subclasses reuse. onPartyClick is a separate entry point that
 * opens a room's jump URI for kinds 2 and 3.
 */
package app.party.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.home.view.WavePortrait;
import com.fensalin.singlite.deprecate.views.ItemViewHolder;

import home.GameData;
import home.HomePlayer;
import home.HomeRoom;
import home.HomeRoomTheme;
import home.ObleRexData;

import java.util.ArrayList;
import java.util.List;

import app.util.BackgroundBuilder;
import app.util.StringHelper;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.databinding.HomePartyCreateBinding;
import app.databinding.SearchGameRoomItemBinding;
import app.databinding.SearchPartyRoomItemBinding;

import app.ktx.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseListAdapter;

import kotlin.ranges.RangesKt;

public final class PartyListAdapter extends BaseListAdapter<HomeRoom> {
    private Context context;

    /**
     * Only the list is null-checked. Context is stored as given and later used to inflate rows and
     * build fallback views, and the list is handed to setData directly.
     */
    public PartyListAdapter(Context context, ArrayList<HomeRoom> parties) {
        super();
        Intrinsics.checkNotNullParameter(parties, "parties");
        this.context = context;
        setData(parties);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // room may be null here. Only PartyRoomViewHolder is bound, and its bind guards every room
        // access, so a null room shows empty fields.
        HomeRoom room = getItem(position);
        if (holder instanceof PartyRoomViewHolder) {
            ((PartyRoomViewHolder) holder).bind(room);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemType: the room kind, or -101 for a null or idle room. Like
        // any kind other than 1 to 3, -101 gets a blank View holder.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_home_party_create, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          …ty_create, parent, false)");
                holder = new PartyCreateViewHolder(view);
            }
            break;
            case 2: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_search_party_room, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          …arty_room, parent, false)");
                holder = new PartyRoomViewHolder(view);
            }
            break;
            case 3: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_search_game_room, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          …game_room, parent, false)");
                holder = new GameRoomViewHolder(view);
            }
            break;
            default: {
                View view = new View(context);
                holder = new ItemViewHolder(view);
            }
            break;
        }
        return holder;
    }

    @Override
    protected int getItemType(int position) {
        HomeRoom item = getItem(position);
        // Idle rooms are mapped to -101 even though they are still items, so they occupy a
        // position but render empty.
        return item != null && !item.isIdle() ? item.getRoomKind() : -101;
    }

    public final void onPartyClick(HomeRoom room) {
        // A null room yields a null kind, so neither branch runs. Kind 3 opens the game data's
        // jump URL and kind 2 the ObleRexData's, while any other kind, or a missing data object or
        // URL, does nothing.
        Integer kind = room != null ? room.getRoomKind() : null;
        if (kind != null && kind == 3) {
            GameData data = room.getGameData();
            if (data != null) {
                String uri = data.getJumpUrl();
                if (uri != null) {
                    AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri(uri), false, false, false, null, false, false, 126, null);
                }
            }
        } else if (kind != null && kind == 2) {
            ObleRexData roomData = room.getObleRexData();
            if (roomData != null) {
                String uri = roomData.getJumpUrl();
                if (uri != null) {
                    AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri(uri), false, false, false, null, false, false, 126, null);
                }
            }
        }
    }

    public static class BasePartyViewHolder extends RecyclerView.ViewHolder {
        private ImageRequest imageOptions;
        private GradientDrawable background;

        public BasePartyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * The default bind does nothing, so the create-card and game-room holders, which do not
         * override it, keep only the styling set in their constructors.
         */
        public void bind(HomeRoom party) {

        }

        /**
         * Created on the first call and returned as the same instance afterwards: a top-to-bottom
         * gradient from white at 0.9 alpha to white at 0.85, with 15dp corners.
         */
        public final GradientDrawable getBackground() {
            if (this.background == null) {
                this.background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{ColorUtils.withAlpha(CommonExtensionsKt.colorOf(R.color.pure_white), 0.9f),
                                ColorUtils.withAlpha(CommonExtensionsKt.colorOf(R.color.pure_white), 0.85f)});
                this.background.setCornerRadius(CommonExtensionsKt.dpToPxFloat(15));
            }
            return this.background;
        }

        /**
         * Lazily built once per holder, with an 11dp blur radius and the small default games
         * drawable as placeholder and fallback.
         */
        public final ImageRequest getImageOptions() {
            if (this.imageOptions == null) {
                ImageRequest imageRequest = new ImageRequest.Builder()
                        .setBlurRadius(CommonExtensionsKt.dpToPx(11))
                        .setFallbackId(R.drawable.comm_default_img_games_s)
                        .setPlaceholder(R.drawable.comm_default_img_games_s)
                        .build();
                this.imageOptions = imageRequest;
            }
            return this.imageOptions;
        }
    }

    public static final class PartyCreateViewHolder extends BasePartyViewHolder {
        private HomePartyCreateBinding binding;

        public PartyCreateViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            HomePartyCreateBinding bind = HomePartyCreateBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;

            BackgroundBuilder.Companion builder = BackgroundBuilder.Companion;
            View view1 = binding.background;
            Intrinsics.checkNotNullExpressionValue(view1, "binding.background");
            // The create card's background view gets a primary_color_10 fill with 16dp corners.
            // This is set once since the card has no per-item data.
            builder.create(view1).withColor(CommonExtensionsKt.colorOf(R.color.primary_color_10), CommonExtensionsKt.dpToPxFloat(16));
        }
    }

    public static final class GameRoomViewHolder extends BasePartyViewHolder {
        private SearchGameRoomItemBinding binding;

        public GameRoomViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            SearchGameRoomItemBinding bind = SearchGameRoomItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;

            // Uses the holder's lazily built gradient, which this first call creates.
            binding.dividerBottom.setBackground(getBackground());
        }
    }

    public static final class PartyRoomViewHolder extends BasePartyViewHolder {
        private SearchPartyRoomItemBinding binding;

        public PartyRoomViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            SearchPartyRoomItemBinding bind = SearchPartyRoomItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
            // Caps the members view at four, the same cap bind applies when collecting head
            // images.
            binding.membersView.setMaxCount(4);
            binding.bottomDivider.setBackground(getBackground());
            BackgroundBuilder.Companion builder = BackgroundBuilder.Companion;
            ImageView imageView = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
            builder.create(imageView).withRadius(11f);
        }

        @Override
        public void bind(HomeRoom room) {
            super.bind(room);
            // The round image gets the room icon, or null for a null room, through the blurred
            // request from getImageOptions.
            ImageLoader.getInstance().displayUrlWithRequest(binding.roundImage, room != null ? room.getIcon() : null, getImageOptions());
            HomeRoomTheme theme = room != null ? room.getTheme() : null;
            // Falls back to a theme built from constructor defaults, so the color lookups below
            // have an object when the room or its theme is null.
            if (theme == null) {
                theme = new HomeRoomTheme(0, null, null, null, 15, null);
            }

            BackgroundBuilder.Companion builder = BackgroundBuilder.Companion;
            View view = binding.topDivider;
            Intrinsics.checkNotNullExpressionValue(view, "binding.topDivider");
            builder.create(view).withColor(CommonExtensionsKt.parseColor(theme.getBgColorHex()), CommonExtensionsKt.dpToPxFloat(16));

            binding.extraText.setTextColor(CommonExtensionsKt.parseColor(theme.getTagNameTextColorHex()));
            binding.countText.setBackgroundColor(CommonExtensionsKt.parseColor(theme.getSubTagBgColorHex()));

            binding.extraText.setText(room != null ? room.getTagName() : null);
            binding.countText.setText(room != null ? room.getSubTag() : null);

            View textView = binding.countText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.countText");
            CharSequence subTag = room != null ? room.getSubTag() : null;
            // The sub-tag badge is hidden for null or empty text, for example when the room is
            // null.
            boolean hidden = subTag == null || subTag.length() == 0;
            textView.setVisibility(hidden ? View.GONE : View.VISIBLE);

            View imageView = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
            // The followed marker shows only when getIsFollow is exactly 1.
            boolean collected = room != null && room.getIsFollow() == 1;
            imageView.setVisibility(collected ? View.VISIBLE : View.GONE);

            // String.valueOf never yields null, so a missing owner or owner uid compares unequal
            // and the room is not marked as the user's own.
            String me = String.valueOf(App.getInstance().getUserId());
            ObleRexData roomData = room != null ? room.getObleRexData() : null;
            HomePlayer owner = roomData != null ? roomData.getOwner() : null;
            boolean mine = Intrinsics.areEqual(me, owner != null ? owner.getUid() : null);

            View imageMine = binding.badgeImage;
            Intrinsics.checkNotNullExpressionValue(imageMine, "binding.badgeImage");
            imageMine.setVisibility(mine ? View.VISIBLE : View.GONE);

            // The user's own room shows a fixed label instead of its title.
            binding.statusText.setText(mine ? CommonExtensionsKt.getStringRes(R.string.my_party_room) : room != null ? room.getTitle() : null);

            List<String> heads = new ArrayList<>();
            int count = room != null && room.getUsers() != null ? room.getUsers().size() : 0;
            // Takes at most four heads in list order. For example, 7 users give 4 heads and no
            // users give an empty list, and a null user contributes a null entry.
            count = RangesKt.coerceAtMost(count, 4);
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    HomePlayer head = room != null && room.getUsers() != null ? room.getUsers().get(i) : null;
                    heads.add(head != null ? head.getSmallHeadImg() : null);
                }
            }
            binding.membersView.setMembers(heads, true);

            // The play mode picks the portrait color and caption. Branches 5, 6, 9 and 10 use room
            // without a null check, because a non-null mode came from the room's data and so
            // implies a non-null room.
            ObleRexData kData = room != null ? room.getObleRexData() : null;
            Integer mode = kData != null ? kData.getEffectivePlaymode() : null;
            if (mode != null && mode == 5) {
                WavePortrait portrait = binding.portrait;
                HomePlayer topUser = room.getTopUser();
                String url = topUser != null ? topUser.getHeadImg() : null;
                portrait.loadPortrait(url != null ? url : "", Color.parseColor("#017AEB"));

                // Fewer than 6 online users shows a fixed text, and 6 or more shows the total user
                // count formatted by formatCountWan. So an online sum of 5 gives the fixed text
                // and 6 gives the count.
                String tip = room.getOnlineUserSum() < 6 ? CommonExtensionsKt.getStringRes(R.string.happy_chatting) :
                        StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.chatted_num_d), StringHelper.formatCountWan(room.getTotalUserSum()));
                binding.nameText.setText(tip);
            } else if (mode != null && mode == 6) {
                WavePortrait portrait = binding.portrait;
                HomePlayer topUser = room.getTopUser();
                String url = topUser != null ? topUser.getHeadImg() : null;
                portrait.loadPortrait(url != null ? url : "", Color.parseColor("#F82693"));
                // Uses the same threshold of 6 as mode 5, with singing and listened texts in place
                // of the chatting ones.
                String tip = room.getOnlineUserSum() < 6 ? CommonExtensionsKt.getStringRes(R.string.happy_singing) :
                        StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.listened_num_d), StringHelper.formatCountWan(room.getTotalUserSum()));
                binding.nameText.setText(tip);
            } else if (mode != null && mode == 9) {
                WavePortrait portrait = binding.portrait;
                HomePlayer topUser = room.getTopUser();
                String url = topUser != null ? topUser.getHeadImg() : null;
                portrait.loadPortrait(url != null ? url : "", Color.parseColor("#CA7E19"));
                // Same captions and threshold as mode 5; only the portrait color differs.
                String tip = room.getOnlineUserSum() < 6 ? CommonExtensionsKt.getStringRes(R.string.happy_chatting) :
                        StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.chatted_num_d), StringHelper.formatCountWan(room.getTotalUserSum()));
                binding.nameText.setText(tip);
            } else if (mode != null && mode == 10) {
                WavePortrait portrait = binding.portrait;
                HomePlayer topUser = room.getTopUser();
                String url = topUser != null ? topUser.getHeadImg() : null;
                portrait.loadPortrait(url != null ? url : "", Color.parseColor("#434561"));
                // Mode 10 has no threshold and passes the raw total user count, not a
                // formatCountWan result, to the format string.
                String tip = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.watched_num), room.getTotalUserSum());
                binding.nameText.setText(tip);
            } else {
                WavePortrait portrait = binding.portrait;
                Intrinsics.checkNotNullExpressionValue(portrait, "binding.portrait");
                HomePlayer topUser = room != null ? room.getTopUser() : null;
                String url = topUser != null ? topUser.getHeadImg() : null;
                // Other modes, and rooms with no play mode, use the default portrait loader and
                // show the online count, which is 0 for a null room.
                WavePortrait.loadPortraitDefault(portrait, url != null ? url : "", 0, 2, null);
                String tip = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.online_num_d), StringHelper.formatCountWan(room != null ? room.getOnlineUserSum() : 0L));
                binding.nameText.setText(tip);
            }
        }
    }
}
