package com.fensalin.singlite.function.home.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.ConfigGameBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.util.BackgroundBuilder;
import app.util.PropImageLoader;
import app.util.StringHelper;

import home.ConfigGame;
import home.HomePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import login.LoginScene;

import ui.callback.ValueListener;

public final class ConfigGameView extends ConstraintLayout {
    /**
     * Exposes no members.
     */
    public static final Companion Companion = new Companion();
    
    @Nullable
    private ValueListener clickCallback;
    @Nullable
    private ConfigGame data;
    private ConfigGameBinding binding;
    
    public final void setClickCallback(@Nullable ValueListener clickCallback) {
        this.clickCallback = clickCallback;
    }
    
    @Nullable
    public final ValueListener getClickCallback() {
        return clickCallback;
    }
    
    public ConfigGameView(@NonNull Context context) {
        this(context,null);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame animation when the view leaves the window, so it does not keep running
        // off screen; startAnimation restarts it.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivAnim.getBackground();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        binding.ivAnim.clearAnimation();
    }
    
    public final void setData(@Nullable ConfigGame data) {
        this.data = data;
        bindData();
    }
    
    private final void bindData() {
        ConfigGame configGame = data;
        // Null data leaves whatever was bound before untouched.
        if (configGame == null) return;
        ConfigGameBinding configGameBinding = binding;
        configGameBinding.tvOnlineTip.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.online_player_num), String.valueOf(configGame.getOnlineNum())));
        // An online count of -1 means hidden: 8 is GONE and 0 is VISIBLE.
        configGameBinding.tvOnlineTip.setVisibility(((configGame.getOnlineNum() == -1) ? View.GONE : View.VISIBLE));
        
        // The animation and the member portraits never show together. With count -1 both are
        // hidden. A size 2 card with playing users shows their portraits and a 13dp divider. Every
        // other card plays the animation, with a 9dp divider for sizes other than 2.
        if (configGame.getOnlineNum() == -1) {
            ImageView imageView = binding.ivAnim;
            CommonExtensionsKt.hide(imageView);
            PortraitAnimLayout portraitAnimLayout = binding.vMembers;
            CommonExtensionsKt.hide(portraitAnimLayout);
            configGameBinding.ivAnim.clearAnimation();
        } else if (configGame.getSize() == 2) {
            setPortraitHeight(CommonExtensionsKt.dpToPx(13));
            List<HomePlayer> playingUsers = configGame.getPlayingUsers();
            if (playingUsers == null || playingUsers.isEmpty()) {
                startAnimation();
            } else {
                showMembers();
            }
        } else {
            setPortraitHeight(CommonExtensionsKt.dpToPx(9));
            startAnimation();
        }
        
        // The picture depends on size: 0 horizontal, 1 small, 2 big. Any other size keeps the
        // image already loaded.
        int size = configGame.getSize();
        if (size == 0) {
            ImageView imageView = binding.avatarView;
            String horizontalPicUrl = configGame.getHorizontalPicUrl();
            PropImageLoader.loadImageWhenLaidOut(imageView, horizontalPicUrl);
        } else if (size == 1) {
            ImageView imageView = binding.avatarView;
            String smallPicUrl = configGame.getSmallPicUrl();
            PropImageLoader.loadImageWhenLaidOut(imageView, smallPicUrl);
        } else if (size == 2) {
            ImageView imageView = binding.avatarView;
            String bigPicUrl = configGame.getBigPicUrl();
            PropImageLoader.loadImageWhenLaidOut(imageView, bigPicUrl);
        }
    }
    
    private final void showMembers() {
        ConfigGameBinding configGameBinding = binding;
        CommonExtensionsKt.hide(configGameBinding.ivAnim);
        
        PortraitAnimLayout portraitAnimLayout = binding.vMembers;
        CommonExtensionsKt.show(portraitAnimLayout);
        
        
        // Collects each playing user's small head image in list order. A missing list gives an
        // empty photo list.
        List<String> strings = new ArrayList<>();
        ConfigGame configGame = data;
        if (configGame != null) {
            List<HomePlayer> iterable = configGame.getPlayingUsers();
            if (iterable != null) {
                for (HomePlayer homePlayer : iterable) {
                    strings.add(homePlayer.getSmallHeadImg());
                }
            }
        }
        PortraitAnimLayout portraitAnimLayout1 = binding.vMembers;
        portraitAnimLayout1.setPhotos(strings);
    }
    
    private final void setPortraitHeight(int height) {
        ViewGroup.LayoutParams layoutParams = binding.dividerView.getLayoutParams();
        layoutParams.height = height;
        binding.dividerView.setLayoutParams(layoutParams);
    }
    
    private final void startAnimation() {
        ConfigGameBinding configGameBinding = binding;
        // Members are hidden first because only one of the two indicators may be visible.
        CommonExtensionsKt.hide(configGameBinding.vMembers);
    
        ImageView imageView = binding.ivAnim;
        CommonExtensionsKt.show(imageView);
    
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivAnim.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
    
    /**
     * A missing record id or name is reported as an empty string, never null.
     */
    private final void trackClick() {
        String gameRecordId;
        String name = "";
        Map<String, Object> map = new HashMap<>();
        ConfigGame configGame = data;
        if (configGame == null || (gameRecordId = configGame.getGameRecordId()) == null) {
            gameRecordId = "";
        }
        map.put("config_id", gameRecordId);
        
        ConfigGame configGame1 = data;
        if (configGame1 != null) {
            String configName = configGame1.getName();
            if (configName != null) {
                name = configName;
            }
        }
        map.put("config_name", name);
        ReportUtil.track2("homepage_play_module_click", map);
        // When the app is restricted, login scene 2 is recorded here, before the click listener
        // runs.
        if (!App.isNotRestricted()) {
            LoginScene.setScene(2);
        }
    }
    
    @SensorsDataInstrumented
    private static final void handleClick(ConfigGameView configGameView, View view) {
        // Tracking runs before the listener, so any login scene is already set when the listener
        // acts on the click.
        configGameView.trackClick();
        ValueListener valueListener = configGameView.clickCallback;
        if (valueListener != null) {
            valueListener.onValueChanged(configGameView.data);
        }
        // The analytics click hook runs after the listener on every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    public ConfigGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated and attached to this view in the constructor, so the binding
        // exists before setData or any lifecycle call.
        ConfigGameBinding configGameBinding = ConfigGameBinding.inflate(LayoutInflater.from(context), this, true);
        binding = configGameBinding;
        // Draws a rounded background with a 20dp radius.
        BackgroundBuilder.Companion.create(this).withColor(App.resolveColor(R.color.color_d6d3dc), CommonExtensionsKt.dpToPxFloat(20));
        setOnClickListener((clicked) -> handleClick(this, clicked));
    }
    
    
    public static final class Companion {
        private Companion() {
        }
    }
}
