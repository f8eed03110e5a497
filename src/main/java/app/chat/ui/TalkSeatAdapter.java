/*
 * Binds talk-room seat entries to item views: avatar and name for occupied seats, a sofa
 * placeholder and a numbered label for empty ones, plus a mute badge, a gift overlay and a
 * speaking indicator. Gift state lives in eight GiftAnim objects indexed by position, which
 * applyGift updates. The speaking list is replaced by setSpeakingUids. Both methods end with a
 * full rebind, and onPostBind reads the two structures there. Backgrounds that never change per
 * item are set once in createBindingViewHolder. playEmoji shows an emoji on the seat holding a
 * given user, if that seat's holder is on screen.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.item.GiftInfo;
import app.gift.GiftAnim;
import app.gift.GiftAnimHelper;
import app.list.BindingAdapter;
import app.list.FastViewHolder;
import app.party.emoji.PartyItem;
import app.databinding.EmojiPlayBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import app.util.StringHelper;

public final class TalkSeatAdapter extends BindingAdapter<SeatUser> {
    // One gift animation state per seat position.
    private final ArrayList<GiftAnim> animData;
    /**
     * Uids currently speaking; replaced as a whole by setSpeakingUids and checked for each item
     * during binding.
     */
    private final ArrayList<Integer> speakingUids;

    public TalkSeatAdapter() {
        super(R.layout.item_talk_seat);
        ArrayList<GiftAnim> arrayList = new ArrayList<>();
        for (int i = 0;i < 8;i++) {
            GiftAnim animData = new GiftAnim(null, false, 3, null);
            arrayList.add(animData);
        }
        this.animData = arrayList;
        this.speakingUids = new ArrayList<>();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onPostBind(SeatUser item, FastViewHolder holder, int position) {
        EmojiPlayBinding binding = (EmojiPlayBinding) holder.getBinding();
        // A uid above zero marks an occupied seat; zero or negative is treated as empty.
        if (item.uid > 0) {
            binding.avatar.setUser(item.getUserInfo());
            binding.firstText.setTextColor(CommonExtensionsKt.colorOf(R.color.pure_white_90));
            binding.firstText.setText(item.nick);
        } else {
            // The user is cleared before the placeholder is set on the head image, so the
            // placeholder is the last image applied.
            binding.avatar.setUser(null);
            // The enable flag picks between the open and the closed sofa placeholder.
            if (item.enable) {
                binding.avatar.getHeadImage().setImageResource(R.drawable.room_default_seat_sofa);
            } else {
                binding.avatar.getHeadImage().setImageResource(R.drawable.room_default_seat_sofa_close);
            }
            // The label number is one-based, so position 0 reads as seat 1.
            binding.firstText.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.oblerex_radio_seat_status_mic), position + 1));
            binding.firstText.setTextColor(CommonExtensionsKt.colorOf(R.color.pure_white_40));
        }
        binding.secondText.setText(String.valueOf(position + 1));
        View imageView = binding.badgeImage;
        imageView.setVisibility(item.mute ? View.VISIBLE : View.GONE);
        HSingTextXView textView = binding.secondText;
        textView.setVisibility(item.uid > 0 ? View.VISIBLE : View.GONE);
        GiftAnim data = (GiftAnim) this.animData.get(position);
        View view = binding.overlay;
        int i;
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so the overlay and the gift image
        // are shown only while this position's GiftAnim holds a gift.
        i = data.getGift() != null ? 0 : 8;
        view.setVisibility(i);
        ImageView imageView2 = binding.giftImage;
        i = data.getGift() != null ? 0 : 8;
        imageView2.setVisibility(i);
        // Puts the gift image pivot at 16dp on both axes, which is the point any scale or rotation
        // of that view turns around.
        float pivotX = CommonExtensionsKt.dpToPxFloat(16);
        binding.giftImage.setPivotX(pivotX);
        float pivotY = CommonExtensionsKt.dpToPxFloat(16);
        binding.giftImage.setPivotY(pivotY);
        ImageView imageView3 = binding.giftImage;
        View maskView = binding.overlay;
        GiftAnimHelper.playGiftAnim(imageView3, maskView, data);
        WrapSVGAImageView wrapSVGAImageView = binding.svgaImage;
        // A seat counts as speaking when its uid is in the list, checked on every bind, including
        // empty seats.
        GiftAnimHelper.setSpeaking(wrapSVGAImageView, this.speakingUids.contains(Integer.valueOf(item.uid)));
    }

    public final void applyGift(List<Integer> uidList, GiftInfo gift) {
        int index = 0;
        for (Iterator<SeatUser> localIterator = getItems().iterator();localIterator.hasNext();index++) {
            SeatUser item = localIterator.next();
            // index counts every seat, matched or not, so it stays aligned with animData; only
            // occupied seats take the gift.
            if (item.uid > 0 && uidList.contains(item.uid)) {
                GiftAnim data = (GiftAnim) this.animData.get(index);
                GiftInfo lastGift = data.getGift();
                // A different gift restarts the animation.
                if (lastGift == null || gift.getGiftId() != lastGift.getGiftId()) {
                    data.setPlaying(false);
                }
                data.setGift(gift);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        try {
            // Equal items give equal ids; any exception while reading the item falls back to the
            // base adapter's id.
            return getItem(position).hashCode();
        } catch (Exception e) {
            return super.getItemId(position);
        }
    }

    @Override
    protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        FastViewHolder holder = super.createBindingViewHolder(parent, viewType);
        EmojiPlayBinding binding = (EmojiPlayBinding) holder.getBinding();
        HSingTextXView textView = binding.secondText;
        // The seat number gets a background with a pure_white_8 fill and 6dp corners; this is done
        // once per holder because it does not depend on the item.
        DrawableExtKt.setDrawableCornerRadius(DrawableExtKt.setSolidColor(DrawableExtKt.newBackgroundDrawable(textView), CommonExtensionsKt.colorOf(R.color.pure_white_8)), CommonExtensionsKt.dpToPxFloat(6));
        View view = binding.overlay;
        // The overlay gets a black fill with 25dp corners; onPostBind only toggles its visibility.
        DrawableExtKt.setDrawableCornerRadius(DrawableExtKt.setSolidColor(DrawableExtKt.newBackgroundDrawable(view), CommonExtensionsKt.colorOf(R.color.black)), CommonExtensionsKt.dpToPxFloat(25));
        return holder;
    }

    public final void playEmoji(RecyclerView rv, int uid, PartyItem res) {
        // Position of the seat held by uid, or -1 if none.
        int index = 0;
        // First seat whose uid matches wins; if none matches, index becomes -1 and nothing is
        // played.
        Iterator<SeatUser> localIterator = getItems().iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                index = -1;
                break;
            }
            if (localIterator.next().uid == uid) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            // Null when the position is not laid out, in which case the emoji is not shown.
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(index);
            if (holder instanceof FastViewHolder) {
                EmojiPlayView emojiView = ((EmojiPlayBinding) ((FastViewHolder) holder).getBinding()).emojiView;
                emojiView.showEmoji(res, 0.0F);
            }
        }
    }

    public final void setSpeakingUids(List<Integer> uidList) {
        // Clearing before adding replaces the set rather than merging, so an empty list turns
        // every speaking indicator off on the following rebind.
        speakingUids.clear();
        speakingUids.addAll(uidList);
        this.notifyDataSetChanged();
    }
}
