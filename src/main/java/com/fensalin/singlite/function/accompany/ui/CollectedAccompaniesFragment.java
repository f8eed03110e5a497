/*
 * Shows the user's collected accompaniments as a refreshable, paged list. A SearchResultPager
 * filters the list by a keyword, and a long press removes an entry after the user confirms.
 * onCreateView inflates the binding, and onViewCreated then calls setupList, which releases any
 * earlier presenter and adapter before building new ones, so a recreated view does not leave the
 * old ones running. setKeyword updates both the stored keyword and the live pager, then reloads
 * from the first page. Deleting an entry cancels the collect through SongCollectManager and
 * removes that row from the adapter without reloading the list.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.accompany.SongCollectManager;
import app.databinding.RefreshHalfListBinding;
import app.download.SearchResultPager;
import app.music.Song;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter;

import dialog.RcDialog;
import dialog.TextTipDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseListAdapter;

import ui.list.RefreshListPresenter;

public final class CollectedAccompaniesFragment extends BasicFragment implements BaseListAdapter.OnItemLongClickListener {
   /**
    * Set in onCreateView. Every read below checks it and throws
    * UninitializedPropertyAccessException while it is still null.
    */
   private RefreshHalfListBinding binding;
   /**
    * Stays null until setKeyword runs; setupList passes it to the pager as it is.
    */
   private String keyword;
   private RefreshListPresenter<Song> pageLoader;
   private SearchResultPager dataSource;
   private SongbookAdapter songbookAdapter;

   /**
    * Can run again for a new view, so it first releases the presenter and adapter from the
    * previous run.
    */
   private final void setupList() {
      String keyword = this.keyword;
      this.dataSource = new SearchResultPager(keyword);
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      ArrayList list = new ArrayList();
      if (this.pageLoader != null) {
         this.pageLoader.release();
      }
      if (this.songbookAdapter != null) {
         this.songbookAdapter.release();
      }
      // Mode 3 and, below, view style 3 are this list's collected-song settings.
      this.songbookAdapter = new SongbookAdapter(context, list, 3);
      RefreshHalfListBinding binding = this.binding;

      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         // Never runs, because the call above always throws; the same holds for each repeated
         // check below.
         binding = null;
      }
      RecyclerView recyclerList = binding.recyclerList;
      Intrinsics.checkNotNullExpressionValue(recyclerList, "binding.recyclerList");
      songbookAdapter.disableItemAnimations((RecyclerView)recyclerList);
      SongbookAdapter songbookAdapter = this.songbookAdapter;
      if (songbookAdapter != null) {
         songbookAdapter.setViewStyle(3);
      }
      SongbookAdapter songbookAdapter2 = this.songbookAdapter;
      if (songbookAdapter2 != null) {
         // No tap handler is given. The fragment is passed second and implements
         // OnItemLongClickListener, so long presses reach onItemLongClick.
         songbookAdapter2.setOnItemClickListener(null, this);
      }

      RefreshHalfListBinding bindingNew = this.binding;
      if(bindingNew == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         bindingNew = null;
      }
      // The empty view shows an accompaniment placeholder image.
      bindingNew.noDataView.setBackgroundImg(R.drawable.comm_none_default_img_accompany);
      Context listContext = this.requireContext();
      SongbookAdapter adapter = this.songbookAdapter;
      RefreshHalfListBinding listBinding = this.binding;
      if(listBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         listBinding = null;
      }
      RecyclerView recyclerList2 = listBinding.recyclerList;
      RefreshHalfListBinding listBinding2 = this.binding;
      if(listBinding2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         listBinding2 = null;
      }
      NoDataView2 noDataView2 = listBinding2.noDataView;
      RefreshHalfListBinding listBinding3 = this.binding;
      if(listBinding3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         listBinding3 = null;
      }
      HSingSwipeRefreshLayout hsingSwipeRefreshLayout = listBinding3.refreshLayout;
      RefreshHalfListBinding listBinding4 = this.binding;
      if(listBinding4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         listBinding4 = null;
      }
      LoadingDialogView loadingDialogView3 = listBinding4.loadingView;
      SearchResultPager searchResultPager = this.dataSource;
      // The presenter reads pages from the keyword pager built at the top of this method.
      this.pageLoader = new RefreshListPresenter<Song>(listContext, adapter, recyclerList2, noDataView2, hsingSwipeRefreshLayout, loadingDialogView3, searchResultPager);
      RefreshListPresenter<Song> refreshListPresenterNew = this.pageLoader;

      refreshListPresenterNew.setupRecyclerView();
      RefreshListPresenter<Song> refreshListPresenter = this.pageLoader;
      if (refreshListPresenter != null) {
         refreshListPresenter.setEmptyTexts(App.getLocalizedString(R.string.no_data), "", 0);
      }
      RefreshListPresenter<Song> refreshListPresenter3 = this.pageLoader;
      if (refreshListPresenter3 == null) {
         return;
      }
      refreshListPresenter3.requestFirstPage();
   }

   /**
    * Reads the song before removing its row, because removing first would shift positions and
    * cancel the collect of the wrong song. The dialog's button index is not used.
    */
   private static final void deleteSongbookItem(CollectedAccompaniesFragment collectedAccompaniesFragment, int position, RcDialog rcDialog, int index) {
      Intrinsics.checkNotNullParameter(collectedAccompaniesFragment, "this$0");
      BaseListAdapter baseListAdapter = collectedAccompaniesFragment.songbookAdapter;
      Song song = baseListAdapter != null ? (Song)(baseListAdapter.getItem(position)) : null;
      SongCollectManager.getInstance().cancelCollect(song);
      SongbookAdapter songbookAdapter = collectedAccompaniesFragment.songbookAdapter;
      if (songbookAdapter != null) {
         songbookAdapter.removeSongAt(position);
      }
      rcDialog.dismiss();
   }

   /**
    * Before the view exists, dataSource and pageLoader are null, so only the field changes and
    * setupList uses it later. Afterwards the live pager takes the new keyword and the list reloads
    * from page one.
    */
   public final void setKeyword(String string) {
      keyword = string;
      SearchResultPager searchResultPager = dataSource;
      if (searchResultPager != null) {
         searchResultPager.setKeyword(string);
      }
      RefreshListPresenter<Song> refreshListPresenter = pageLoader;
      if (refreshListPresenter == null) {
         return;
      }
      refreshListPresenter.requestFirstPage();
   }

   @Override
   public boolean onItemLongClick(BaseListAdapter<?> baseListAdapter, int position) {
      TextTipDialog textTipDialog = new TextTipDialog(getContext());
      textTipDialog.setMessage(App.getLocalizedString(R.string.confirm_delete_accompany_from_collected));
      textTipDialog.setGravity(Gravity.CENTER_HORIZONTAL);
      CollectedAccompaniesFragment collectedAccompaniesFragment = this;
      textTipDialog.setOkButton(App.getLocalizedString(R.string.delete), (dialog, which) -> deleteSongbookItem(collectedAccompaniesFragment, position, dialog, which));
      textTipDialog.setCancelButton(App.getLocalizedString(R.string.cancel), null);
      textTipDialog.show();
      return true;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Makes this dialog-capable fragment embed its view in the host layout rather than show it
      // as a dialog.
      setShowsDialog(false);
   }

   @Override
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      // The view is inflated against the container for its layout params but is not attached,
      // since the fragment host attaches the returned root.
      ViewDataBinding b = DataBindingUtil.inflate(layoutInflater, R.layout.view_no_list_data_refresh_half, group, false);
      Intrinsics.checkNotNullExpressionValue(b, "inflate(inflater, R.layo…h_half, container, false)");
      binding = (RefreshHalfListBinding) b;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }
      return binding.getRoot();
   }

   @Override
   public void onDestroy() {
      // Releases the presenter and adapter built by the last setupList call.
      super.onDestroy();
      RefreshListPresenter<Song> refreshListPresenter = this.pageLoader;
      if (refreshListPresenter != null) {
         refreshListPresenter.release();
      }
      SongbookAdapter songbookAdapter = this.songbookAdapter;
      if (songbookAdapter != null) {
         songbookAdapter.release();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      setupList();
   }
}
