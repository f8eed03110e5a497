/*
 * Feeds BannerBean items to a banner carousel, and each page shows the image loaded from the
 * bean's source URL. A click opens the bean's jump URL when one is present. It then reports a
 * pendant_click event with the banner id, but only when setPageType was given -102. Finally it
 * passes the view to the Sensors auto-track helper. pageType starts at -9999, so no pendant_click
 * event is sent until that value is set.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BannerItemBinding;
import app.diagnostics.ReportUtil;
import app.image2.ImageLoader;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.models.BannerBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.BannerViewHolder> {

    private int pageType = -9999;

    public HomeBannerAdapter(List<BannerBean> list) {
       super(list);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder{

        private final BannerItemBinding binding;

        public BannerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView,"itemView");
            // The binding is created once per holder and reused for every bind.
            binding = BannerItemBinding.bind(itemView);

        }
        public final void bind(BannerBean data) {
            Intrinsics.checkNotNullParameter(data,"data");
            ImageLoader.getInstance().displayUrl(this.binding.image, data.getSourceUrl());
        }

        public final BannerItemBinding getBinding() {
            return this.binding;
        }

    }

    private void trackBannerClick(int id) {
        if (this.pageType == -102) {
            Map<String, Object> params = new HashMap<>();
            params.put("banner_id",id);
           ReportUtil.track2("pendant_click", params);
        }
    }

    @SensorsDataInstrumented
    private static void onBannerClick( BannerBean data, HomeBannerAdapter  owner, View it) {
        Intrinsics.checkNotNullParameter(data,"$data");
        Intrinsics.checkNotNullParameter(owner,"this$0");
        String jumpUrl = data.getJumpUrl();
        if (jumpUrl != null) {
            // A null jump URL skips navigation, but the click is still tracked afterwards.
            AppUriHelper.handleUriWithDefaults( AppUriHelper.instance, new AppUri( jumpUrl), false, false, false, null, false, false, 126, null);
        }

        owner.trackBannerClick(data.getId());
       SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        Intrinsics.checkNotNullParameter(data,"data");
        holder.bind(data);
       HomeBannerAdapter owner = this;
        // A new listener is set on every bind and captures this bind's data, so a reused holder
        // always opens the bean it currently shows.
        holder.getBinding().image.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                HomeBannerAdapter.onBannerClick(data,owner,it);
            }
        }));
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent,int viewType) {
        Intrinsics.checkNotNull(parent);
        // attachToRoot is false because the RecyclerView adds the holder's view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        Intrinsics.checkNotNullExpressionValue(view,"from(parent!!.context).i…em_banner, parent, false)" );
        return new BannerViewHolder(view);
    }

    public final void setPageType(int method) {
       this.pageType = method;
    }
}
