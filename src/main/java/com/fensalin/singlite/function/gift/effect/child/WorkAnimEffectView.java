/*
 * Fills a gift banner from an EffectGift: sender name and avatar, a recipient line that depends on
 * the send type, the gift icon, and the total count. bindGift first calls the base class's
 * bindGift and finishes through setGiftNum, so the base class also receives the count. setGiftNum
 * can also be called on its own to update the count text.
 */
package com.fensalin.singlite.function.gift.effect.child;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.gift.effect.model.EffectGift;

import app.image.ImageOptions;
import app.databinding.ShowGiftWorkBinding;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.analytics.PartyRoomManager;
import party.basics.PartySeatRepo;
import app.util.ResourceProvider;

public final class WorkAnimEffectView extends BaseAnimEffectView {
    private ShowGiftWorkBinding binding;

    public WorkAnimEffectView(Context context) {
        super(context);
        binding = ShowGiftWorkBinding.inflate(LayoutInflater.from(context), this, true);

        // The font is loaded from the app assets each time the view is built and is applied only
        // to bottomText.
        Typeface countFont = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DIN_BoldItalic.otf");
        if (binding != null && binding.bottomText != null) {
            binding.bottomText.setTypeface(countFont);
        }
    }

    @Override
    public void bindGift(EffectGift svga, int sumCount) {
        // The base class binds first; this view then fills its own layout.
        super.bindGift(svga, sumCount);
        if (binding != null && binding.giftUser != null) {
            // Sender's display name or uid; the text is null without user info.
            binding.giftUser.setText(svga.getUserInfo() != null ? svga.getUserInfo().getDisplayNameOrUid() : null);
        }
        String toName;
        // 1：多麦，2：全麦，其他：指定用户
        switch (svga.getSendType()) {
            default:
                if (svga.getToUserInfo() != null) {
                    // When the recipient's uid equals the host id of the current room's seat repo,
                    // the host label replaces the name. Without a repo the recipient is treated as
                    // not the host.
                    PartySeatRepo rtc = PartyRoomManager.INSTANCE.getMovieFeature();
                    boolean isHost = rtc !=null && rtc.getHostId()
                            == svga.getToUserInfo().getUid();
                    if (isHost) {
                        toName = ResourceProvider.get().getString(R.string.oblerex_host);
                    } else {
                        toName = svga.getToUserInfo().getDisplayNameLegacy();
                    }
                } else {
                    toName = "";
                }
                // Builds "send_to2, space, recipient, space, gift name". Only the recipient is
                // coloured, because start and end bracket just that part.
                SpannableStringBuilder spBuilder = new SpannableStringBuilder();
                spBuilder.append(ResourceProvider.get().getString(R.string.send_to2));
                spBuilder.append(" ");
                int start = spBuilder.length();
                spBuilder.append(toName);
                int end = spBuilder.length();
                spBuilder.append(" ");
                spBuilder.append(svga.getGiftBean() != null ? svga.getGiftBean().getName() : "");
                spBuilder.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#FFFFDA97")),
                        start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (binding != null && binding.topText != null) {
                    binding.topText.setText(spBuilder);
                }
                break;
            case 2:
                SpannableStringBuilder spBuilder1 = new SpannableStringBuilder();
                spBuilder1.append((CommonExtensionsKt.getStringRes(R.string.send_gift_all_mic)));
                spBuilder1.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#FFFFDA97")),
                        0, spBuilder1.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (binding != null && binding.topText != null) {
                    binding.topText.setText(spBuilder1);
                }
                break;
            case 1:
                SpannableStringBuilder spBuilder2 = new SpannableStringBuilder();
                spBuilder2.append((CommonExtensionsKt.getStringRes(R.string.send_gift_multi_mic)));
                spBuilder2.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#FFFFDA97")),
                        0, spBuilder2.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (binding != null && binding.topText != null) {
                    binding.topText.setText(spBuilder2);
                }
                break;
        }

        if (binding != null && binding.headPortrait != null) {
            binding.headPortrait.setUser(svga.getUserInfo());
        }

        // A missing gift bean or an empty image URL uses the local resource index, falling back to
        // gift_default when there is none. Otherwise the icon loads from the URL.
        if (svga.getGiftBean() != null
                ? TextUtils.isEmpty(svga.getGiftBean().getImage())
                : true) {
            // 0 when there is no gift bean, so the check below falls back to gift_default.
            int icon = svga.getGiftBean() != null ? svga.getGiftBean().getResourceIdx() : 0;
            if (binding != null && binding.giftImage != null) {
                binding.giftImage.setImageDrawable(getResources().getDrawable(icon != 0 ? icon : R.drawable.gift_default));
            }
        } else {
            ImageLoader.getInstance().displayUrlWithRequest(
                    binding != null ? binding.giftImage : null,
                    svga.getGiftBean().getImage(),
                    ImageOptions.DEFAULT);
        }
        // Routed through the overridable setter so the base class and the count text both get the
        // total.
        setGiftNum(sumCount);
    }

    @Override
    public void setGiftNum(int num) {
        // The base class records the number first; this view then shows it in giftCount.
        super.setGiftNum(num);
        if (binding != null && binding.giftCount != null) {
            binding.giftCount.setText(String.valueOf(num));
        }
    }
}
