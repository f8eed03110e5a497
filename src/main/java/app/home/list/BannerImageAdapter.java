/*
 * Feeds banner ads into a carousel where each page shows a banner's image and, on tap, reports the
 * click and opens the banner's link. onCreateHolder inflates a page, and BannerViewHolder caches
 * its cover view. onBindView loads the image URL into that view and attaches a listener that
 * captures the banner and its position, which onBannerClick later uses to report the click and
 * navigate.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image2.ImageLoader;
import app.model.AdBanner;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.toggle.BannerReport;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageAdapter extends BannerAdapter<AdBanner, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<AdBanner> datas) {
        super(datas);
    }

    /**
     * Holds a page's cover ImageView, looked up once by id so that binding does not search the
     * view tree again.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        public BannerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.ivCover);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ivCover)");
            this.coverImage = (ImageView) findViewById;
        }
        public final ImageView getCoverView() {
            return coverImage;
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, final AdBanner data, final int position, int size) {
        // A null holder or null banner passes null on to displayUrl instead of failing here.
        ImageLoader.getInstance().displayUrl(holder != null ? holder.getCoverView() : null, data != null ? data.image : null);

        if (holder != null) {
            View coverView = holder.getCoverView();
            if (coverView != null) {
                // The listener captures this bind's banner and position, and rebinding the same
                // view replaces it, so a recycled page opens its current banner rather than an
                // earlier one.
                coverView.setOnClickListener(view -> {
                    onBannerClick(data, position, view);
                });
            }
        }
    }

    @SensorsDataInstrumented
    private static final void onBannerClick(AdBanner data, int pos, View view) {
            if (data != null) {
                BannerReport.companion.reportClick(1, data, pos);
            }
            String str;
            if (data != null) {
                str = data.appUrl;
            } else {
                str = null;
            }
            if ((str == null || str.length() == 0)) {
                AppUriHelper helper = AppUriHelper.instance;
                String uriStr = data != null ? data.link : null;
                if (uriStr == null) {
                    uriStr = "";
                }
                AppUriHelper.handleUriWithDefaults(helper, new AppUri(uriStr), false, false, false, null, false,false ,124, null);
            } else {
                AppUriHelper helper = AppUriHelper.instance;
                String appUrl = data != null ? data.appUrl : null;
                // This branch is reached only when appUrl was non-null and non-empty, so this
                // check holds.
                Intrinsics.checkNotNull(appUrl);
                AppUriHelper.handleUriWithDefaults(helper, new AppUri(appUrl), false, false, false, null, false,false ,124, null);
            }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNull(parent);
        // attachToRoot is false because the carousel's RecyclerView adds the view itself. The
        // parent is still passed so the layout's root params are resolved against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent!!.context).i…me_banner, parent, false)");
        return new BannerViewHolder(inflate);
    }
}
