/*
 * Shows a paged list of store transaction records with pull-to-refresh, load-more and a retry
 * screen. onCreate builds the toolbar and views, gets MallViewModel and requests the first page,
 * then one LiveData observer handles every response: it clears the list when pageIndex is 0,
 * appends the records, updates the load-more flag and switches between the list, the empty state
 * and a connection-failure state. pageIndex is shared by refresh, load-more and retry, so every
 * request path reads or resets it before calling requestStoreBills.
 */
package com.fensalin.singlite.deprecate.ui.mal;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RefreshListBinding2;
import ui.callback.Action;
import app.ui.adapter2.RtlItemDecoration;
import dialog.LoadingDialog;
import ui.mall.TransactionRecordAdapter;
import app.gift.model.MallTransactionRecord;
import app.gift.model.TransactionRecord;
import analytics.ToolbarHelper;
import app.util.ScreenUtil;
import mall.viewmodel.MallViewModel;

/**
 * The activity serves as the swipe-refresh listener and as the adapter's load-more listener, both
 * registered in initViews.
 */
public final class TransactionRecordActivity extends BasicActivity implements SwipeRefreshLayout.OnRefreshListener, Action {
  private RefreshListBinding2 binding;

  private TransactionRecordAdapter adapter;

  private MallViewModel viewModel;

  /**
   * Paging cursor, not a page count: 0 asks for the first page, and after a full page it holds the
   * id of that page's last record, e.g. a full page ending with id 4812 makes the next request use
   * 4812.
   */
  private int pageIndex;

  /**
   * Records gathered across all pages loaded since the last reset to page 0; the adapter is given
   * this same list.
   */
  private List<TransactionRecord> items;

  private LoadingDialog loadingDialog3;

  @Override
  public void perform() {
    // Load-more path: pageIndex is left as is, so the observer appends the next page instead of
    // clearing.
    if (viewModel != null) {
      viewModel.requestStoreBills(pageIndex);
    }
  }

  @Override
  public void onRefresh() {
    // Going back to 0 makes the observer clear the accumulated items before adding the fresh first
    // page.
    pageIndex = 0;
    if (viewModel != null) {
      viewModel.requestStoreBills(pageIndex);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_record);
    setupToolbar();
    initViews();

    viewModel = new ViewModelProvider(this).get(MallViewModel.class);
    if (viewModel != null) {
      viewModel.requestStoreBills(pageIndex);
    }

    items = new ArrayList<>();
    if (viewModel != null) {
      LiveData<MallTransactionRecord> data = viewModel.getBills();
      if (data != null) {
        data.observe(this, new Observer<MallTransactionRecord>() {
          @Override
          public void onChanged(MallTransactionRecord mallTransactionRecord) {
            // Each response, with data or without, ends the loading dialog and the swipe spinner
            // before the result is handled.
            loadingDialog3.dismiss();
            if (binding != null) {
              if (binding.refreshLayout != null) {
                binding.refreshLayout.setRefreshing(false);
              }
            }

            if (mallTransactionRecord != null) {
              List<TransactionRecord> records = mallTransactionRecord.getRecords();
              // Only a first-page response replaces the list; later pages are appended.
              if (pageIndex == 0) {
                if (items != null) {
                  items.clear();
                }
              }

              // A page of 10 or more records is taken as a sign that more may follow. Example: 10
              // records whose last id is 77 set hasMore and pageIndex 77; 7 records clear hasMore
              // and leave pageIndex unchanged.
              if (records != null && records.size() >= 10) {
                if (adapter != null) {
                  adapter.setHasMore(true);
                }
                // the id of the last loaded record is the cursor for the next page
                pageIndex = records.get(records.size() - 1).getId();
              } else {
                if (adapter != null) {
                  adapter.setHasMore(false);
                }
              }
              if (items != null && records != null)
                items.addAll(records);

              // Visibility depends on the whole accumulated list, so an empty later page still
              // keeps earlier rows on screen.
              if (items != null && items.size() != 0) {
                if (binding != null) {
                  if (binding.recyclerView != null) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                  }
                }
                if (binding != null) {
                  if (binding.emptyView != null) {
                    binding.emptyView.setVisibility(View.GONE);
                  }
                }
                if (adapter != null) {
                  // The adapter gets the full list and redraws every row, not only the new range.
                  adapter.setRecords(items);
                  adapter.notifyDataSetChanged();
                }
              } else {
                if (binding != null) {
                  if (binding.recyclerView != null) {
                    binding.recyclerView.setVisibility(View.GONE);
                  }
                }

                if (binding != null) {
                  if (binding.emptyView != null) {
                    binding.emptyView.showEmpty();
                  }
                }
              }

            } else {
              // A null response is shown as a connection failure, and tapping the empty view
              // starts again from page 0.
              if (binding != null) {
                if (binding.emptyView != null) {
                  binding.emptyView.showConnectFailed();
                }
              }
              if (binding != null) {
                if (binding.recyclerView != null) {
                  binding.recyclerView.setVisibility(View.GONE);
                }
              }
              if (binding != null) {
                if (binding.emptyView != null) {
                  binding.emptyView.setVisibility(View.VISIBLE);
                }
              }
              if (binding != null) {
                if (binding.emptyView != null) {
                  binding.emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                      pageIndex = 0;
                      if (viewModel != null) {
                        viewModel.requestStoreBills(pageIndex);
                      }
                      SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                  });
                }
              }
            }
          }
        });
      }
    }
  }

  private void initViews() {
    // Created here so the observer can dismiss it on each response.
    loadingDialog3 = new LoadingDialog(this);
    if (binding != null) {
      if (binding.emptyView != null) {
        binding.emptyView.show();
      }
    }
    // items is still null at this point because onCreate creates it only after initViews; records
    // reach the adapter through setRecords in the observer.
    adapter = new TransactionRecordAdapter(items);
    adapter.setOnLoadMoreListener(this);
    if (binding != null) {
      if (binding.recyclerView != null) {
        binding.recyclerView.setHasFixedSize(true);
      }
    }
    if (binding != null) {
      RecyclerView b = binding.recyclerView;
      if (b != null) {
        b.setLayoutManager(new LinearLayoutManager(this));
      }
    }
    if (binding != null) {
      if (binding.recyclerView != null) {
        // Adds the bottom gap defined by ItemSpacing below every row.
        binding.recyclerView.addItemDecoration(new ItemSpacing());
      }
    }
    if (binding != null) {
      RecyclerView b = binding.recyclerView;
      if (b != null) {
        b.setAdapter(adapter);
      }
    }
    if (binding != null) {
      if (binding.refreshLayout != null) {
        binding.refreshLayout.setOnRefreshListener(this);
      }
    }
  }

  private void setupToolbar() {
    ToolbarHelper.setBackButton(getToolbar(), this, App.getLocalizedString(R.string.mall_transaction_record), clickListener);
    hideToolbarLine();
  }

  /**
   * Puts a 10dp gap, rounded up to whole pixels, below each row, with the other sides left at
   * zero.
   */
  private static final class ItemSpacing extends RtlItemDecoration {
    private ItemSpacing() {
    }

    @Override
    public void computeItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.bottom = ScreenUtil.dipToPxCeil(10.0F);
    }
  }
}
