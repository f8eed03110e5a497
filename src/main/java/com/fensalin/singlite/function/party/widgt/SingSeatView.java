/*
 * Seat widget for a party room. bindState takes an immutable UiState and a GiftAnim and from them
 * updates the avatar, the label, the mute badge, the gift animation and the speaking indicator,
 * then stores both objects. A click on the avatar passes the last stored UiState to the listener
 * set with setOnClick, or the default UiState if nothing has been bound yet. UiState is a value
 * class with field-wise equals and hashCode; its mask constructor and copyWithDefaults follow the
 * Kotlin default-argument pattern.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SingSeatItemBinding;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;
import app.gift.GiftAnim;
import app.gift.GiftAnimHelper;
import app.party.emoji.PartyItem;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A seat in the party room showing its user, number, gift animation and speaking state.
 */
public final class SingSeatView extends ConstraintLayout {

    private final SingSeatItemBinding binding;
    private GiftAnim giftAnim;
    /**
     * Replaced at the end of each bindState call and read by the avatar click handler.
     */
    private UiState uiState;

    private Function1<? super UiState, Unit> onClickListener;

    public SingSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SingSeatItemBinding.inflate(LayoutInflater.from(getContext()), this, true);

        ConstraintLayout layout = binding.rootLayout;
        // Gives the root layout a filled black_90 background with a 6.5dp corner radius.
        DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(layout),
                CommonExtensionsKt.colorOf(R.color.black_90)), CommonExtensionsKt.dpToPxFloat(6.5));

        binding.headPortrait.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.invoke(uiState);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View giftMask = binding.divider;
        // The divider, which bindState passes to the gift helper as the gift mask, gets a black
        // fill with an 18dp corner radius.
        DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(giftMask),
                CommonExtensionsKt.colorOf(R.color.black)), CommonExtensionsKt.dpToPxFloat(18));

        // Allows children to draw outside this view's bounds.
        setClipChildren(false);
        // Gives the view a non-null state before the first bindState, so an early avatar click
        // still hands the listener a UiState.
        uiState = new UiState();
        giftAnim = new GiftAnim(null, false, 3, null);
    }

    public GiftAnim getGiftAnim() {
        return giftAnim;
    }

    @SuppressWarnings("unchecked")
    public Function1<UiState, Unit> getOnClick() {
        // The stored listener accepts UiState or any supertype of it. This cast changes only the
        // generic type that callers see.
        return (Function1<UiState, Unit>) onClickListener;
    }

    public UiState getUiState() {
        return uiState;
    }

    public void playEmoji(PartyItem emojiRes) {
        EmojiPlayView emojiView = binding.emojiView;
        emojiView.showEmoji(emojiRes, 0f);
    }

    /**
     * set the states of UI
     * @param uiState data
     * @param giftAnim animation
     */
    public void bindState(UiState uiState, GiftAnim giftAnim) {
        // There are three paths. An empty host seat (role 1) shows the host sofa and the host tag,
        // with the number layout visible and the badge hidden. Any other empty seat shows the open
        // or closed sofa and hides the number layout. An occupied seat shows the user, a built
        // label and the mute badge. The gift and speaking updates after the branch run on every
        // path.
        UserModel user = uiState.getUser();

        if (user == null) { // there is no user

            // Clears any emoji left over from a previous occupant of this seat.
            binding.emojiView.reset();
            binding.headPortrait.setUser(null);

            if (uiState.getRole() == 1) {
                binding.headPortrait.loadDefaultHead(R.drawable.room_default_seat_sofa_host);
                binding.nameText.setText(CommonExtensionsKt.getStringRes(R.string.seat_host_tag));
                View lyNum = binding.rootLayout;
                lyNum.setVisibility(VISIBLE);

                View ivMute = binding.badgeImage;
                ivMute.setVisibility(GONE);
            } else {
                // isEnable decides between the open sofa image and the closed sofa image.
                if (uiState.isEnable()) {
                    binding.headPortrait.loadDefaultHead(R.drawable.room_default_seat_sofa);
                } else {
                    binding.headPortrait.loadDefaultHead(R.drawable.room_default_seat_sofa_close);
                }

                View lyNum = binding.rootLayout;
                lyNum.setVisibility(GONE);
            }
        } else {
            binding.headPortrait.setUser(uiState.getUser());
            View lyNum = binding.rootLayout;
            lyNum.setVisibility(VISIBLE);

            SpannableStringBuilder sb = new SpannableStringBuilder();

            // Host: the singing text replaces the host tag. Everyone else: the 1-based seat
            // number, followed by the singing text when singing. For example, getNo() 0 while
            // singing gives "1" followed by the singing string.
            if (uiState.getRole() == 1) {
                if (uiState.isSinging()) {
                    sb.append(CommonExtensionsKt.getStringRes(R.string.room_singing));
                } else {
                    sb.append(CommonExtensionsKt.getStringRes(R.string.seat_host_tag));
                }
            } else {
                sb.append(String.valueOf(uiState.getNo() + 1));

                if (uiState.isSinging()) {
                    sb.append(CommonExtensionsKt.getStringRes(R.string.room_singing));
                }
            }

            binding.nameText.setText(sb);

            View ivMute = binding.badgeImage;
            // The mute badge follows isMuted only when the seat is occupied.
            ivMute.setVisibility(uiState.isMuted() ? VISIBLE : GONE);
        }

        // Puts the avatar image pivot at (10dp, 10dp) before the gift animation plays, so any
        // scaling or rotation of that view is centred there.
        binding.avatarImage.setPivotX(CommonExtensionsKt.dpToPxFloat(10));
        binding.avatarImage.setPivotY(CommonExtensionsKt.dpToPxFloat(10));

        // gift animation
        ImageView giftView = binding.avatarImage;
        View giftMask = binding.divider;
        GiftAnimHelper.playGiftAnim(giftView, giftMask, giftAnim);

        // speaking icon
        WrapSVGAImageView speakingView = binding.svgaImage;
        // The indicator is on only when the state is speaking and a user is present, so a speaking
        // flag on an empty seat shows nothing.
        GiftAnimHelper.setSpeaking(speakingView, uiState.isSpeaking() && uiState.getUser() != null);

        // Both fields are stored after the views are updated. Clicks made from now on report this
        // state.
        this.giftAnim = giftAnim;
        this.uiState = uiState;
    }

    public void setOnClick(Function1<? super UiState, Unit> listener) {
        this.onClickListener = listener;
    }

    /**
     * Immutable snapshot of one seat. Changes are made by building a new instance with copy or
     * copyWithDefaults.
     */
    public static final class UiState {
        /**
         *
         * 1 -> owner
         */
        private final int role;
        // is this seat user singing
        private final boolean singing;
        // seat number
        private final int seatNo;
        // is mute
        private final boolean muted;
        // is open
        private final boolean enabled;
        // user data
        private final UserModel user;

        /**
         * bindState lights the speaking indicator from this flag only when user is also non-null.
         */
        private final boolean speaking;

        public UiState() {
            // Passes mask 127, which sets all seven bits, so every argument is replaced by its
            // Kotlin default rather than the zeros written here: role 2, seat 1, muted and enabled
            // true, and the rest false or null.
            this(0, false, 0, false, false, null, false, 127, null);
        }

        public UiState(int role, boolean singing, int seatNo, boolean muted, boolean enabled, UserModel user, boolean speaking) {
            this.role = role;
            this.singing = singing;
            this.seatNo = seatNo;
            this.muted = muted;
            this.enabled = enabled;
            this.user = user;
            this.speaking = speaking;
        }

        /**
         * Each set mask bit, from 1 for role up to 64 for speaking, replaces that argument with
         * its default. For example, mask 5 (bits 1 and 4) makes role 2 and seatNo 1 and passes the
         * other arguments through. Bits above 64 change nothing.
         */
        public UiState(int role, boolean singing, int seatNo, boolean muted, boolean enabled, UserModel user, boolean speaking,
        int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 2 : role, (mask & 2) != 0 ? false : singing, (mask & 4) != 0 ? 1 : seatNo,
                    (mask & 8) != 0 ? true : muted, (mask & 16) != 0 ? true : enabled, (mask & 32) != 0 ? null : user,
                    (mask & 64) == 0 ? speaking : false);
        }

        /**
         * Each set mask bit keeps that field from uiState instead of the argument. For example,
         * mask 1 takes every field from the arguments except role, which stays uiState.role. The
         * final Object parameter is ignored.
         */
        public static UiState copyWithDefaults(UiState uiState, int role, boolean singing, int seatNo, boolean muted, boolean enabled, UserModel user, boolean speaking, int mask, Object o) {
            return uiState.copy((mask & 1) != 0 ? uiState.role : role, (mask & 2) != 0 ? uiState.singing : singing,
                    (mask & 4) != 0 ? uiState.seatNo : seatNo, (mask & 8) != 0 ? uiState.muted : muted,
                    (mask & 16) != 0 ? uiState.enabled : enabled, (mask & 32) != 0 ? uiState.user : user,
                    (mask & 64) != 0 ? uiState.speaking : speaking);
        }

        public UiState copy(int role, boolean singing, int seatNo, boolean muted, boolean enabled, UserModel user, boolean speaking) {
            return new UiState(role, singing, seatNo, muted, enabled, user, speaking);
        }

        public int getNo() {
            return this.seatNo;
        }

        public int getRole() {
            return this.role;
        }

        public int getUserCode() {
            UserModel user = this.user;
            // Returns 0 when the seat has no user.
            return user != null ? user.getUid() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UiState)) {
                return false;
            } else {
                UiState otherState = (UiState) other;
                if (this.role != otherState.role) {
                    return false;
                } else if (this.singing != otherState.singing) {
                    return false;
                } else if (this.seatNo != otherState.seatNo) {
                    return false;
                } else if (this.muted != otherState.muted) {
                    return false;
                } else if (this.enabled != otherState.enabled) {
                    return false;
                } else if (!Objects.equals(this.user, otherState.user)) {
                    return false;
                } else {
                    return this.speaking == otherState.speaking;
                }
            }
        }

        public UserModel getUser() {
            return this.user;
        }

        public boolean isEnable() {
            return this.enabled;
        }

        public boolean isMuted() {
            return this.muted;
        }

        @Override
        public int hashCode() {
            // Folds the same seven fields as equals, in declaration order, with multiplier 31;
            // booleans count as 1 or 0 and a null user as 0. For example, role 1 with every other
            // field zero, false or null gives 31^6 = 887503681. Larger inputs wrap around as int
            // arithmetic.
            int result = this.role * 31;
            int singing = this.singing ? 1 : 0;

            result = ((result + singing) * 31 + this.seatNo) * 31;
            int muted = this.muted ? 1 : 0;

            result = (result + muted) * 31;
            int enabled = this.enabled ? 1 : 0;

            result = (result + enabled) * 31;
            UserModel user = this.user;

            int userHash = 0;

            if (user != null) {
                userHash = user.hashCode();
            }

            result = (result + userHash) * 31;

            int speaking = this.speaking ? 1 : 0;

            return result + speaking;
        }

        public boolean isSinging() {
            return this.singing;
        }

        public boolean isSpeaking() {
            return this.speaking;
        }

        @Override
        public String toString() {
            return "UiState(role=" + this.role + ", isSinging=" + this.singing + ", no=" + this.seatNo + ", isMuted=" + this.muted + ", isEnable=" + this.enabled + ", user=" + this.user + ", isSpeaking=" + this.speaking + ')';
        }
    }
}
