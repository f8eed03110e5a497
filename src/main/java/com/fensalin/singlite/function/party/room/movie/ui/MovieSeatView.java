/*
 * Seat tile for the movie room, made of an avatar, a name or seat-number label, a mute icon and a
 * speaking animation, all driven by an immutable UiState. bindUiState redraws the tile from a
 * state and then stores it. Tapping the avatar hands that stored state to the onClick listener, so
 * the listener sees the last bound state. Before the first bind, the stored state is the
 * all-defaults UiState.
 */
package com.fensalin.singlite.function.party.room.movie.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.MovieSeatItemBinding;

import app.gift.GiftAnimHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MovieSeatView extends ConstraintLayout {
  private final MovieSeatItemBinding binding;

  private Function1<? super UiState, Unit> onClick;

  private UiState uiState;

  public MovieSeatView(Context context, AttributeSet attrs){
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    MovieSeatItemBinding movieSeatItemBinding = MovieSeatItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    Intrinsics.checkNotNullExpressionValue(movieSeatItemBinding, "inflate(LayoutInflater.from(context), this, true)");
    this.binding = movieSeatItemBinding;
    movieSeatItemBinding.avatarView.setOnClickListener((v) -> {
      onSeatClicked(MovieSeatView.this, v);
    });
    // Lets child views draw beyond this layout's bounds.
    setClipChildren(false);
    // defaults 31 sets all five bits, so every passed argument is ignored: seat no 1, muted,
    // enabled, no user, not speaking.
    this.uiState = new UiState(0, false, false, null, false, 31, (DefaultConstructorMarker)null);
  }

  public final Function1<UiState,Unit> getOnClick() {
    return (Function1<UiState, Unit>) this.onClick;
  }

  public final void setOnClick(Function1<? super UiState, Unit> function1)
  {
    onClick = function1;
  }

  public final UiState getUiState()
  {
    return uiState;
  }

  @SuppressLint({"SetTextI18n"})
  public final void bindUiState(UiState uiState)
  {
    String name = null;
    Intrinsics.checkNotNullParameter(uiState, "uiState");
    // Empty seat: default seat icon, mute icon hidden, and a label showing no plus one, so no 0
    // reads 1 and the default state's no 1 reads 2.
    if (uiState.getUser() == null)
    {
      binding.avatarView.setUser(null);
      binding.avatarView.setDefaultHeadResource(R.drawable.movie_room_icon_seat);
      View ivMute = binding.ivMute;
      Intrinsics.checkNotNullExpressionValue(ivMute, "binding.ivMute");
      ivMute.setVisibility(View.GONE);
      TextView textView = binding.nameText;
      int seatNum = uiState.getNo() + 1;
      textView.setText(String.valueOf(seatNum));
    } else {
      binding.avatarView.setUser(uiState.getUser());
      TextView textView = binding.nameText;
      UserModel user = uiState.getUser();
      if (user != null) {
        name = user.getDisplayName();
      }
      textView.setText(name);
      View ivMute = binding.ivMute;
      Intrinsics.checkNotNullExpressionValue(ivMute, "binding.ivMute");
      ivMute.setVisibility(View.VISIBLE);
      // Occupied seat: the mute icon is always shown, using the closed-mic drawable when muted and
      // the open mic otherwise.
      binding.ivMute.setImageResource(
        uiState.isMuted() ?
          R.drawable.room_icon_microphone_close
          : R.drawable.room_icon_microphone
      );
    }

    WrapSVGAImageView wrapSVGAImageView = binding.ivSpeaking;
    Intrinsics.checkNotNullExpressionValue(wrapSVGAImageView, "binding.ivSpeaking");
    // The animation runs only for a seated speaker, so isSpeaking on an empty seat shows nothing.
    GiftAnimHelper.setSpeaking(wrapSVGAImageView, uiState.isSpeaking() && uiState.getUser() != null);
    // Stored after the views are updated so that getUiState and clicks report exactly what is
    // drawn.
    this.uiState = uiState;
  }

  @SensorsDataInstrumented
  private static final void onSeatClicked(MovieSeatView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    // The listener is read at click time; with none set, only the analytics tracking call runs.
    Function1<? super UiState, Unit> onClick = this$0.onClick;
    if (onClick != null) {
      onClick.invoke(this$0.uiState);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(it);
  }

  /**
   * Value type compared by all five fields; it is also the adapter's item type, whose hashCode
   * becomes the item id.
   */
  public static final class UiState {
    private final int no;
    private final UserModel user;
    private final boolean isMuted;
    private final boolean isEnable;

    private final boolean isSpeaking;

    /**
     * Same as the defaults constructor with 31: seat no 1, muted, enabled, no user, not speaking.
     */
    public UiState() {
      this(0, false, false, null, false, 31, null);
    }

    /**
     * @param no          Seat number
     * @param isMuted     is mic off
     * @param isEnable    is seat enabled
     * @param user        UserModel
     * @param isSpeaking  is speaking
     */
    public UiState(int no, boolean isMuted, boolean isEnable, UserModel user, boolean isSpeaking) {
      this.no = no;
      this.isMuted = isMuted;
      this.isEnable = isEnable;
      this.user = user;
      this.isSpeaking = isSpeaking;
    }

    /**
     * Uses the default value for every argument whose bit is set in {@code defaults}.
     */
    public UiState(int no, boolean isMuted, boolean isEnable, UserModel user, boolean isSpeaking, int defaults, DefaultConstructorMarker marker) {
      // Bit 1 picks no 1, bit 2 muted true, bit 4 enabled true, bit 8 user null and bit 16
      // speaking false. For example, defaults 9 keeps the passed muted, enabled and speaking flags
      // but forces no 1 and user null.
      this((defaults & 1) != 0 ? 1 : no, (defaults & 2) != 0 ? true : isMuted, (defaults & 4) != 0 ? true : isEnable, (defaults & 8) != 0 ? null : user, (defaults & 16) != 0 ? false : isSpeaking);
    }

    public final int getNo()
    {
      return no;
    }

    public final UserModel getUser()
    {
      return user;
    }

    public final boolean isEnable()
    {
      return isEnable;
    }

    public final boolean isMuted()
    {
      return isMuted;
    }

    public final boolean isSpeaking()
    {
      return isSpeaking;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else {
        if (other instanceof UiState) {
          UiState that = (UiState) other;
          // user is compared with Intrinsics.areEqual, so two null users match and non-null users
          // go through UserModel.equals.
          if (this.no == that.no && this.isMuted == that.isMuted && this.isEnable == that.isEnable && Intrinsics.areEqual(this.user, that.user) && this.isSpeaking == that.isSpeaking) {
            return true;
          }
        }

        return false;
      }
    }

    @Override
    public int hashCode() {
      // Example: no 2, muted, not enabled, no user and speaking gives 2, 63, 1953, 60543, then
      // 1876834.
      int result = this.no;
      result = result * 31 + (this.isMuted ? 1 : 0);
      result = result * 31 + (this.isEnable ? 1 : 0);
      result = result * 31 + (this.user == null ? 0 : this.user.hashCode());
      result = result * 31 + (this.isSpeaking ? 1 : 0);
      return result;
    }

    @Override
    public String toString() {
      return "UiState(no=" + this.no + ", isMuted=" + this.isMuted + ", isEnable=" + this.isEnable + ", user=" + this.user + ", isSpeaking=" + this.isSpeaking + ")";
    }
  }
}
