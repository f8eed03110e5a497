/*
 * Binds home-screen room cards from HomeRoom items, with DiffUtil deciding which cards need
 * rebinding when a new list arrives. Each card first gets its common parts: owner badge, pay tag,
 * cover, theme colors, title and tag text. The room's type then picks one of three layouts: an add
 * card, a game card with member avatars and a wave portrait, or a players card with a row of
 * avatars. Setup that does not depend on the item runs once per holder in onViewHolderCreated.
 */
package app.home.list;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.ktx.ColorUtils;
import app.databinding.RoomCardBinding;
import app.ext.CommonExtensionsKt;
import home.HomeRoom;
import home.HomeRoomTheme;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.list.BindingListAdapter;
import app.list.FastViewHolder;
import app.util.BackgroundBuilder;
import app.util.StringHelper;
import com.fensalin.singlite.function.home.view.WavePortrait;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RoomAdapter extends BindingListAdapter<HomeRoom> {

    /**
     * Built in onViewHolderCreated and used by every bind; each new holder rebuilds it with the
     * same settings.
     */
    private ImageRequest imageOptions;

    public RoomAdapter() {
        // Two items are the same room when their room ids match; equal content further needs every
        // field checked below to match.
        super(R.layout.item_home_room, new DiffUtil.ItemCallback<HomeRoom>() {
            @Override
            public boolean areContentsTheSame(HomeRoom oldItem, HomeRoom newItem) {
                // A null user list counts as empty, so null and an empty list compare equal.
                int oldSize = (oldItem.getUsers() != null ? oldItem.getUsers().size() : 0);
                int newSize = (newItem.getUsers() != null ? newItem.getUsers().size() : 0);
                if (oldSize != newSize) {
                    return false;
                }

                if (oldSize > 0) {
                    // Users are compared by uid position by position, so the same users in a new
                    // order count as changed content.
                    for (int i = 0; i < oldSize; i++) {
                        String newId = newItem.getUsers() != null && newItem.getUsers().get(i) != null
                                ? newItem.getUsers().get(i).getUid() : null;
                        String oldId = oldItem.getUsers() != null && oldItem.getUsers().get(i) != null
                                ? oldItem.getUsers().get(i).getUid() : null;
                        if (!Objects.equals(newId, oldId)) {
                            return false;
                        }
                    }
                }

                // A missing top user or head image becomes "", so null and "" portraits compare
                // equal.
                String oldPortrait = "";
                if (oldItem.getTopUser() != null && oldItem.getTopUser().getHeadImg() != null) {
                    oldPortrait = oldItem.getTopUser().getHeadImg();
                }

                String newPortrait = "";
                if (newItem.getTopUser() != null && newItem.getTopUser().getHeadImg() != null) {
                    newPortrait = newItem.getTopUser().getHeadImg();
                }
                // Fields not listed here, such as theme, subTag, type, follow flag or owner, do
                // not on their own mark a card as changed.
                return Objects.equals(oldItem.getRoomId(), newItem.getRoomId()) && oldItem.getOnlineUserSum() == newItem.getOnlineUserSum() && oldItem.getTotalUserSum() == newItem.getTotalUserSum() && Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getTagName(), newItem.getTagName()) && Objects.equals(oldPortrait, newPortrait);
            }

            @Override
            public boolean areItemsTheSame(HomeRoom oldItem, HomeRoom newItem) {
                return Objects.equals(oldItem.getRoomId(), newItem.getRoomId());
            }
        });
    }

    @Override
    protected void onViewHolderCreated(FastViewHolder holder) {
        super.onViewHolderCreated(holder);
        RoomCardBinding binding = (RoomCardBinding) holder.getBinding();
        // White gradient from 90% to 85% alpha, top to bottom, with 15dp corners.
        int[] colors = new int[]{ColorUtils.withAlpha(CommonExtensionsKt.colorOf(R.color.pure_white), 0.9f), ColorUtils.withAlpha(CommonExtensionsKt.colorOf(R.color.pure_white), 0.85f)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setCornerRadius(CommonExtensionsKt.dpToPxFloat(15));
        binding.vCover.setBackground(drawable);
        imageOptions = new ImageRequest.Builder()
                .setBlurRadius(CommonExtensionsKt.dpToPx(11))
                .setFallbackId(R.drawable.comm_default_img_games_s)
                .setPlaceholder(R.drawable.comm_default_img_games_s)
                .build();

        BackgroundBuilder.Companion.create(binding.ivCollected).withRadius(11.0f);

        // Matches the at most four avatar URLs that bindGameState passes in.
        binding.membersView.setMaxCount(4);
    }

    @Override
    public void onBindViewHolder(FastViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RoomCardBinding binding = (RoomCardBinding) holder.getBinding();
        HomeRoom item = getItem(position);
        // The current user id is compared as a string with the owner uid, so an item without owner
        // data never shows the mine badge.
        String id = String.valueOf(App.getInstance().getUserId());
        boolean isOwner = Objects.equals(id, item == null ? null :
                item.getObleRexData() == null ? null :
                        item.getObleRexData().getOwner() != null ? item.getObleRexData().getOwner().getUid() : null);
        binding.ivMine.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        String payType = item != null ? item.getSubTag() : null;
        binding.tvPayType.setVisibility(payType == null || payType.length() == 0 ? View.GONE : View.VISIBLE);
        // Type 1 marks the add card: the add icon and text show, and the cover, type chip, room
        // name and count are hidden.
        boolean isAdd = item == null ? false : item.getType() == 1;
        binding.vCover.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        binding.ivAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        binding.tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        binding.cvType.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        binding.tvRoomName.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        binding.tvOnlineNum.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (!isAdd) {
            ImageLoader.getInstance().displayUrlWithRequest(binding.avatar, item != null ? item.getIcon() : null, imageOptions);
            // A room without a theme is drawn with a new HomeRoomTheme instead of reading colors
            // from null.
            HomeRoomTheme roomTheme = item == null || item.getTheme() == null ? new HomeRoomTheme() : item.getTheme();
            BackgroundBuilder.Companion.create(binding.vBackground).withColor(CommonExtensionsKt.parseColor(roomTheme.getBgColorHex()), CommonExtensionsKt.dpToPxFloat(16));
            binding.marqueeText.setTextColor(CommonExtensionsKt.parseColor(roomTheme.getTagNameTextColorHex()));
            binding.tvPayType.setBackgroundColor(CommonExtensionsKt.parseColor(roomTheme.getSubTagBgColorHex()));
            // Owners see the my_party_room string instead of the room title.
            binding.tvRoomName.setText(isOwner ? CommonExtensionsKt.getStringRes(R.string.my_party_room) : (item != null ? item.getTitle() : null));
            binding.marqueeText.setText(item != null ? item.getTagName() : null);
            binding.tvPayType.setText(item != null ? item.getSubTag() : null);
        }
        // Types other than 1, 2 and 3 get only the common parts set above.
        switch (item != null ? item.getType() : 0) {
            case 1:
                bindEmptyState(binding);
                break;
            case 2:
                bindGameState(binding, item);
                break;
            case 3:
                bindPlayersState(binding, item);
                break;
            default:
                break;
        }
    }

    private void bindEmptyState(RoomCardBinding binding) {
        CommonExtensionsKt.gone(binding.ivCollected);
        CommonExtensionsKt.gone(binding.membersView);
        CommonExtensionsKt.gone(binding.wavePortrait);
        CommonExtensionsKt.gone(binding.vPlayers);
        // The add card's background is set only here, because the theme step in onBindViewHolder
        // is skipped for it.
        BackgroundBuilder.Companion.create(binding.vBackground).withColor(CommonExtensionsKt.colorOf(R.color.primary_color_10), CommonExtensionsKt.dpToPxFloat(16));
    }

    private void bindPlayersState(RoomCardBinding binding, HomeRoom item) {
        CommonExtensionsKt.gone(binding.ivCollected);
        CommonExtensionsKt.gone(binding.membersView);
        CommonExtensionsKt.gone(binding.wavePortrait);
        CommonExtensionsKt.visible(binding.vPlayers);

        List<String> urls = new ArrayList<>();
        // Takes at most the first five users, so 8 users give 5 URLs; a null user adds a null URL
        // rather than being skipped.
        int count = RangesKt.coerceAtMost((item == null ? 0 : item.getUsers() != null ? item.getUsers().size() : 0), 5);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                urls.add(item == null ? null : (item.getUsers() != null ? item.getUsers().get(i) == null ? null : item.getUsers().get(i).getHeadImg() : null));
            }
        }
        binding.vPlayers.setPlayers(urls, item != null && item.isJoinable());
        // Shows the live online count, formatted by formatCountWan.
        String watchNum = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.online_num_d),
                StringHelper.formatCountWan(item == null ? 0L : item.getOnlineUserSum()));
        binding.tvOnlineNum.setText(watchNum);
    }

    private void bindGameState(RoomCardBinding binding, HomeRoom item) {
        CommonExtensionsKt.gone(binding.vPlayers);
        CommonExtensionsKt.visible(binding.membersView);
        CommonExtensionsKt.visible(binding.wavePortrait);

        // The collected icon shows only when isFollow is exactly 1.
        binding.ivCollected.setVisibility(item != null && item.getIsFollow() == 1 ? View.VISIBLE : View.GONE);
        List<String> urls = new ArrayList<>();
        // Capped at four, so 7 users give the first 4 head images; null users stay as null
        // entries.
        int count = RangesKt.coerceAtMost((item == null ? 0 : item.getUsers() != null ? item.getUsers().size() : 0), 4);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                urls.add(item == null ? null : (item.getUsers() != null ? item.getUsers().get(i) == null ? null : item.getUsers().get(i).getHeadImg() : null));
            }
        }
        binding.membersView.setMembers(urls, true);
        Integer mode = item == null ? null : item.getObleRexData() == null ? null : item.getObleRexData().getEffectivePlaymode();
        // a missing mode falls through to the default branch
        switch (mode != null ? mode : 0) {
            case 5: {
                // Each mode passes loadPortrait the top user's head image, or "" when missing,
                // along with a fixed color of its own.
                binding.wavePortrait.loadPortrait(item == null || item.getTopUser() == null || item.getTopUser().getHeadImg() == null ? "" : item.getTopUser().getHeadImg(), Color.parseColor("#017AEB"));
                // Modes 5 and 9 show happy_chatting while fewer than 6 users are online and the
                // formatted total user count otherwise; 3 online shows happy_chatting, 6 online
                // shows the total.
                String subtitle = (item == null ? 0L : item.getOnlineUserSum()) < 6 ? CommonExtensionsKt.getStringRes(R.string.happy_chatting) :
                        StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.chatted_num_d),
                                StringHelper.formatCountWan(item == null ? 0L : item.getTotalUserSum()));
                binding.tvOnlineNum.setText(subtitle);
            }
            break;
            case 6: {
                binding.wavePortrait.loadPortrait(item == null || item.getTopUser() == null || item.getTopUser().getHeadImg() == null ? "" : item.getTopUser().getHeadImg(), Color.parseColor("#F82693"));
                // Uses the same threshold of 6 online users as mode 5, with the singing and
                // listened strings.
                String subtitle = (item == null ? 0L : item.getOnlineUserSum()) < 6 ? CommonExtensionsKt.getStringRes(R.string.happy_singing) :
                        StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.listened_num_d),
                                StringHelper.formatCountWan(item == null ? 0L : item.getTotalUserSum()));
                binding.tvOnlineNum.setText(subtitle);
            }
            break;
            case 9: {
                binding.wavePortrait.loadPortrait(item == null || item.getTopUser() == null || item.getTopUser().getHeadImg() == null ? "" : item.getTopUser().getHeadImg(), Color.parseColor("#CA7E19"));
                String subtitle = (item == null ? 0L : item.getOnlineUserSum()) < 6 ? CommonExtensionsKt.getStringRes(R.string.happy_chatting) :
                        StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.chatted_num_d),
                                StringHelper.formatCountWan(item == null ? 0L : item.getTotalUserSum()));
                binding.tvOnlineNum.setText(subtitle);
            }
            break;
            case 10: {
                binding.wavePortrait.loadPortrait(item == null || item.getTopUser() == null || item.getTopUser().getHeadImg() == null ? "" : item.getTopUser().getHeadImg(), Color.parseColor("#434561"));
                // Passes the raw total count to the format string without formatCountWan.
                String v = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.watched_num), item.getTotalUserSum());
                binding.tvOnlineNum.setText(v);
            }
            break;
            default:
                // Loads the default portrait with the top user's head image, or "" when there is
                // none.
                WavePortrait.loadPortraitDefault(binding.wavePortrait, item == null ? "" :
                        item.getTopUser() == null || item.getTopUser().getHeadImg() == null ? "" :
                                item.getTopUser().getHeadImg(), 0, 2, null);
                // Shows the online count, formatted by formatCountWan.
                String subtitle = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.online_num_d), StringHelper.formatCountWan(item == null ? 0L : item.getOnlineUserSum()));
                binding.tvOnlineNum.setText(subtitle);
                break;
        }
    }

}
