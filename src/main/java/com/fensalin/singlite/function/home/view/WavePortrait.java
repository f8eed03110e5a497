package com.fensalin.singlite.function.home.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.image2.ImageLoader;
import app.image2.ImageRequest;

public final class WavePortrait extends ConstraintLayout {
    private ImageView ivPortrait;
    private ImageView ivWave;
    
    public WavePortrait(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * mask 含 0x2 时，使用 primary_color 作为波浪效果的颜色
     */
    public static void loadPortraitDefault(final WavePortrait wavePortrait, final String imgUrl, int color, final int mask, final Object marker) {
        // Bit 0x2 in the mask overrides any color passed in.
        if ((mask & 0x2) != 0x0) {
            color = App.resolveColor(R.color.primary_color);
        }
        wavePortrait.loadPortrait(imgUrl, color);
    }
    
    /**
     * 加载头像，用 cp 修改波浪效果的颜色并播放波浪动画
     */
    public final void loadPortrait(@NonNull String imgUrl, @ColorInt int cp) {
        final ImageRequest build = new ImageRequest.Builder().enableBorder().setFallbackId(R.drawable.login_ic_hp_nor).setPlaceholder(R.drawable.login_ic_hp_nor).build();
        ImageLoader.getInstance().displayUrlWithRequest(this.ivPortrait, imgUrl, build);
        ImageView imageView;
        // The wave view is looked up by id and may be null, so every use is guarded.
        if ((imageView = this.ivWave) != null) {
            imageView.setColorFilter(cp);
        }
        // The color filter is applied before playback starts.
        this.playWave();
    }
    
    @Override
    protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Playback restarts on every attach, because detaching stops it.
    this.playWave();
}
    
    @Override
    protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    final ImageView ivWave = this.ivWave;
    // The wave animation is the image's source drawable, not its background.
    final AnimationDrawable drawable = (AnimationDrawable) (ivWave != null ? ivWave.getDrawable() : null);
    if (drawable != null) {
        drawable.stop();
    }
    final ImageView ivWave2 = this.ivWave;
    if (ivWave2 != null) {
        ivWave2.clearAnimation();
    }
}
    
    public WavePortrait(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the lookups, or both views would be null.
        LayoutInflater.from(context).inflate(R.layout.wave_portrait, this, true);
        this.ivWave = (ImageView)this.findViewById(R.id.ivWave);
        this.ivPortrait = (ImageView)this.findViewById(R.id.ivPortrait);
    }
    
    private final void playWave() {
        final ImageView ivWave = this.ivWave;
        final AnimationDrawable drawable = (AnimationDrawable) (ivWave != null ? ivWave.getDrawable() : null);
        if (drawable != null) {
            drawable.start();
        }
    }
}
