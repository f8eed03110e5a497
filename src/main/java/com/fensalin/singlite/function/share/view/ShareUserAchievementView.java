/*
 * Shows a horizontal list of share items for one share type inside a white rounded panel, and
 * relays item clicks to a single listener. The constructor inflates the layout into this view,
 * then initViews fetches items from ShareProvider for the current type (10 unless changed), builds
 * the adapter, sets spacing and a horizontal layout manager, and makes this view the adapter's
 * click listener. updateShareType repeats the fetch for a new type and installs a fresh adapter,
 * while the plain setters only store values.
 */
package com.fensalin.singlite.function.share.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.share.models.ShareItem;

import java.util.ArrayList;
import java.util.List;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import app.databinding.RecyclerConstraintBinding;

import share2.AchievementAdapter;

import app.ui.adapter2.RtlItemDecoration;
import app.share.ShareProvider;

public final class ShareUserAchievementView extends ConstraintLayout implements
    AchievementAdapter.OnAchievementClickListener {

  /**
   * Starting empty list and adapter; initViews replaces both during construction, before the list
   * is ever shown.
   */
  private List<ShareItem> shareItems = new ArrayList<>();

  private AchievementAdapter adapter = new AchievementAdapter(shareItems);

  /**
   * Type used for the first fetch in initViews; only updateShareType both changes it and reloads
   * the list.
   */
  private int shareType = 10;
  private RecyclerConstraintBinding binding;

  private AchievementAdapter.OnAchievementClickListener onShareListener;

  public ShareUserAchievementView(Context context,
      @androidx.annotation.Nullable AttributeSet attrs) {
    super(context, attrs);
    // Inflates with the application instance as context and attaches the layout to this view, so
    // binding.root becomes a child here.
    binding = DataBindingUtil.inflate(LayoutInflater.from(App.getInstance()),
        R.layout.dialog_share_user_achievement,
        this,
        true);

    initViews();
  }

  private void initViews() {
    shareItems = ShareProvider.create().getShareItems(shareType);
    adapter = new AchievementAdapter(shareItems);
    final RecyclerConstraintBinding binding = this.binding;
    // Tells the RecyclerView that item changes never alter its own size, so it can skip a relayout
    // of itself.
    binding.list.setHasFixedSize(true);
    binding.list.addItemDecoration(new RtlItemDecoration() {
      @Override
      public void computeItemOffsets(Rect outRect, View view, RecyclerView parent,
          RecyclerView.State state) {
        // First item gets a leading margin, the last one only a trailing margin
        int count = parent.getChildAdapterPosition(view);
        // With three items, position 0 gets 22 dp left and 44 dp right, position 1 gets 0 and 44,
        // and position 2 gets 0 and 22, so neighbours sit 44 dp apart and both row ends get 22 dp;
        // a single item takes the first branch.
        if (count == 0) {
          outRect.left =
              ScreenUtil.dipToPxCeil(22f);
          outRect.right = ScreenUtil.dipToPxCeil(44f);
        } else if (count == getShareItems().size() - 1) {
          outRect.left =
              ScreenUtil.dipToPxCeil(0f);
          outRect.right = ScreenUtil.dipToPxCeil(22f);
        } else {

          outRect.left =
              ScreenUtil.dipToPxCeil(0f);
          outRect.right = ScreenUtil.dipToPxCeil(44f);
        }
      }
    });
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    binding.list.setLayoutManager(manager);

    // Adapter clicks arrive at onAchievementClick, which hands them on to onShareListener.
    adapter.setListener(this);
    binding.list.setAdapter(adapter);

    // White fill with 14 dp on the first two corner radii and 0 on the last two, in the corner
    // order BackgroundBuilder uses.
    BackgroundBuilder.forView(binding.root)
        .withColor(App.resolveColor(R.color.pure_white), 0f)
        .setCornerRadii2(ScreenUtil.dpToPx(14f), ScreenUtil.dpToPx(14f), 0f, 0f);
  }

  @Override
  public void onAchievementClick(ShareItem item) {
    // Clicks made before a listener is set are dropped.
    if (onShareListener != null) {
      onShareListener.onAchievementClick(item);
    }
  }

  public final AchievementAdapter getAdapter() {
    return adapter;
  }

  public final AchievementAdapter.OnAchievementClickListener getMOnShareListener() {
    return onShareListener;
  }

  public final List<ShareItem> getShareItems() {
    return shareItems;
  }

  public final int getShareType() {
    return shareType;
  }

  /**
   * Reloads the items and swaps in a new adapter; the listener is set per adapter, so it must be
   * registered again here.
   */
  public final void updateShareType(int type) {
    this.shareType = type;
    shareItems = ShareProvider.create().getShareItems(shareType);
    adapter = new AchievementAdapter(shareItems);
    adapter.setListener(this);
    binding.list.setAdapter(adapter);
  }

  /**
   * Only stores the adapter; the list keeps showing its current one until updateShareType sets
   * another.
   */
  public final void setAdapter(AchievementAdapter adapter) {
    this.adapter = adapter;
  }

  public final void setMOnShareListener(
      AchievementAdapter.OnAchievementClickListener onShareListener) {
    this.onShareListener = onShareListener;
  }

  public final void setShareItems(List<ShareItem> shareItems) {
    this.shareItems = shareItems;
  }

  /** Places the share list in its row (the web picture dialog centres it). */
  public final void setGravity(int gravity) {
    // Acts only when the list's direct parent is a LinearLayout; any other parent leaves the
    // layout unchanged.
    if (binding.list.getParent() instanceof LinearLayout) {
      ((LinearLayout) binding.list.getParent()).setGravity(gravity);
    }
  }

  /**
   * Only records the type; items are fetched again only by updateShareType.
   */
  public final void setShareType(int shareType) {
    this.shareType = shareType;
  }
}
