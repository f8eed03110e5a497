package com.fensalin.singlite.function.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ConfigBannerBinding;
import app.home.list.BannerImageAdapter;
import app.model.AdBanner;
import home.ConfigGame;

/**
 * The banner cell of the home config area: the config's banners in a looping Banner, each opening
 * its own link when tapped (BannerImageAdapter).
 */
public final class ConfigBannerView extends ConstraintLayout {
    private final ConfigBannerBinding binding;

    public ConfigBannerView(@NonNull Context context) {
        this(context, null);
    }

    public ConfigBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ConfigBannerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final void setData(@NonNull ConfigGame configGame) {
        // A config without banners shows an empty banner rather than failing.
        List<AdBanner> banners = configGame.getBanners();
        binding.banner.setAdapter(new BannerImageAdapter(banners != null ? banners : new ArrayList<>()));
    }
}
