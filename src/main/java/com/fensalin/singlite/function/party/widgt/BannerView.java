/*
 * Shows a banner carousel that stays hidden until bindData gets a non-empty list. The carousel is
 * backed by a HomeBannerAdapter whose page type follows setLocalScene. On attach, the banner is
 * tied to the view tree's lifecycle owner. While the scene is -102, each non-empty bind reports a
 * pendant exposure event.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.fensalin.singlite.function.party.models.BannerBean;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.HomeBannerAdapter;
import app.databinding.ViewBannerBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.util.LogUtil;

import kotlin.jvm.internal.Intrinsics;


public final class BannerView extends ConstraintLayout {
    private final HomeBannerAdapter adapter;
    private final ViewBannerBinding binding;
    /**
     * Starts at -9999 and changes only through setLocalScene; only -102 triggers the exposure
     * report.
     */
    private int localScene;
    /**
     * The lifecycle owner the banner observer was last added for; it stops onAttachedToWindow from
     * adding the same owner twice.
     */
    private LifecycleOwner observedOwner;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // 初始化 ViewBinding
        ViewBannerBinding binding = ViewBannerBinding.inflate(
                (LayoutInflater) LayoutInflater.from(getContext()),
                this,
                true
        );
        this.binding = binding;

        // 初始化适配器
        adapter = new HomeBannerAdapter(new ArrayList<>());

        // 配置 Banner
        localScene = -9999;

        binding.banner.setIndicator(new CircleIndicator(context));

        binding.banner.setAdapter(adapter);

        // The banner starts hidden until data arrives.
        CommonExtensionsKt.gone(this);
    }


    private void trackPendantExposure() {
        if (localScene == -102) {
            ReportUtil.trackName("pendant_exposure");
        }
    }

    public final void bindData(List<BannerBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");

        LogUtil.debug("BannerView", "bindData:" + list.size());

        // An empty list hides the view and leaves the banner's previous data unchanged.
        if (true ^ list.isEmpty()) {
            CommonExtensionsKt.visible(this);
            binding.banner.setDatas(list);
            // The exposure is reported on each non-empty bind, so binding again reports again.
            trackPendantExposure();
        } else {
            CommonExtensionsKt.gone(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.debug("BannerView", "onAttachedToWindow");
        // Without a lifecycle owner on the view tree, the banner is not tied to any lifecycle. The
        // observer is added only once for each owner.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner != null && owner != observedOwner) {
            observedOwner = owner;
            binding.banner.addBannerLifecycleObserver(owner);
        }
    }

    /**
     * For a bind's exposure check to see the new scene, call this before bindData; it also sets
     * the adapter's page type.
     */
    public final void setLocalScene(int i) {
        localScene = i;
        adapter.setPageType(i);
    }
}
