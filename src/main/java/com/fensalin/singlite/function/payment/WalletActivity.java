/*
 * Wallet screen that shows the user's coin and bean balances above a pager of purchasable coin
 * products. onCreate reads the purchase source ids from the intent and registers with the shared
 * BillingManager. It then builds the views, and refreshBalances shows the cached balances, fetches
 * fresh ones and asks billing to load products. Loaded products reach WalletCoinFragment through
 * onSkuDetailsLoaded. The fragment's Listener calls come back here to launch a purchase or refresh
 * billing, and a completed purchase refetches the balances. The billing listener is removed in
 * onDestroy.
 */
package com.fensalin.singlite.function.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter2.FragmentTabAdapter;
import app.billing.BillingManager;
import app.billing.EmptyUserCallbacks;
import app.billing.UserInfoManager;
import app.build.BuildFlavor;
import app.navigation.NavUiHelper;
import app.pay.ProductInfo;
import analytics.ToolbarHelper;
import app.util.ResourceProvider;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.spacetablayout.SpaceTabLayout2;
import com.fensalin.singlite.deprecate.views.spacetablayout.TabTitleAdapter;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.json.JSONObject;

public class WalletActivity extends BasicActivity implements View.OnClickListener, WalletCoinFragment.Listener,
        SpaceTabLayout2.OnTabClickListener, BillingManager.PurchaseCallback {
   private TextView beanCountView;
   private TextView coinCountView;
   /**
    * Set to true here and never reassigned in this class, so the bean tab and the tab strip are
    * not built.
    */
   private boolean coinsOnly = true;
   private WalletCoinFragment coinFragment;
   private BillingManager iabUtil;
   private LinearLayout tipLayout;
   private ViewPager viewPager;
   private TabTitleAdapter tabAdapter;
   private TextView uidView;
   private ArrayList<Fragment> fragments;
   private SpaceTabLayout2 spaceTabLayout;
   /**
    * Defaults used when the intent lacks the extras. Both ids are passed to every purchase launch
    * and to activity-result handling.
    */
   private int sourceId = 9999;
   private int sourceSubId = 0;

   private void initViews() {
      this.coinCountView = (TextView)this.findViewById(R.id.wallet_coin_count);
      this.beanCountView = (TextView)this.findViewById(R.id.wallet_bean_count);
      this.spaceTabLayout = (SpaceTabLayout2)this.findViewById(R.id.wallet_space_tab);
      this.tipLayout = (LinearLayout)this.findViewById(R.id.wallet_tip_layout);
      this.uidView = (TextView)this.findViewById(R.id.wallet_uid);
      // The uid view is relabelled with a tip text and underlined like a link; its click opens the
      // mine page in onClick.
      this.uidView.setText(ResourceProvider.getInstance().getString(R.string.coin_tip_two));
      this.uidView.getPaint().setUnderlineText(true);
      this.uidView.setOnClickListener(this);
      ((TextView)this.findViewById(R.id.wallet_coin_text)).setText(ResourceProvider.getInstance().getString(R.string.my_coins));
      ((TextView)this.findViewById(R.id.wallet_bean_text)).setText(ResourceProvider.getInstance().getString(R.string.beans_you_have));
      ((TextView)this.findViewById(R.id.tv_coin_tip_one)).setText(ResourceProvider.getInstance().getString(R.string.coin_tip_one));
      ((TextView)this.findViewById(R.id.tv_coin_tip_three)).setText(ResourceProvider.getInstance().getString(R.string.coin_tip_three));
      ((TextView)this.findViewById(R.id.charge_tip)).setText(App.getLocalizedString(R.string.charge_tip));
      this.setupTabs();
   }

   private void setupTabs() {
      if (this.coinsOnly) {
         // With a single tab, the tab strip is hidden.
         this.tabAdapter = new TabTitleAdapter(new String[]{ResourceProvider.getInstance().getString(R.string.charge_coins)}, R.dimen.line_241px);
         this.spaceTabLayout.setVisibility(View.GONE);
      } else {
         this.tabAdapter = new TabTitleAdapter(new String[]{ResourceProvider.getInstance().getString(R.string.charge_coins), ResourceProvider.getInstance().getString(R.string.get_beans_for_free)}, R.dimen.line_241px);
         this.spaceTabLayout.setVisibility(View.VISIBLE);
      }

      this.spaceTabLayout.setAdapter(this.tabAdapter);
      this.spaceTabLayout.setOnTabClickListener(this);
      // The coin fragment is always page 0 and the bean fragment, when present, page 1, matching
      // the tab titles.
      this.fragments = new ArrayList<>();
      this.coinFragment = new WalletCoinFragment();
      this.fragments.add(this.coinFragment);
      if (!this.coinsOnly) {
         this.fragments.add(new WalletBeanFragment());
      }

      this.viewPager = (ViewPager)this.findViewById(R.id.view_pager);
      this.viewPager.setAdapter(new FragmentTabAdapter(this.getSupportFragmentManager(), this.fragments));
      // The offscreen limit equals the page count, so no page is destroyed while swiping and
      // coinFragment keeps its views for showCoins.
      this.viewPager.setOffscreenPageLimit(this.fragments.size());
      this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            // Keeps the tab highlight in step with swipes; onTabSelected does the reverse.
            WalletActivity.this.spaceTabLayout.setCurrentItem(position);
         }
      });
      this.viewPager.setCurrentItem(0);
   }

   private void refreshBalances() {
      UserInfo2 user = UserInfoManager.getInstance().getSelfUser();
      // Without a cached self user nothing happens, not even the balance fetch or the product
      // load.
      if (user == null) {
         return;
      }

      // The walletDiamonds field is shown as coins and the coin field as beans.
      this.coinCountView.setText(String.valueOf(user.walletDiamonds));
      this.beanCountView.setText(String.valueOf(user.coin));
      this.refreshUserBalance();
      this.queryInventory();
   }

   private void queryInventory() {
      this.iabUtil.loadProducts(false, 0);
   }

   @Override
   public void onPaymentResult(HSingWebView webView, int code, String message, JSONObject data) {
   }

   @Override
   public void onTabSelected(int pos) {
      this.viewPager.setCurrentItem(pos);
   }

   @Override
   public void onPurchaseComplete() {
      // After a purchase only the balances are refetched; the product list is left as it is.
      this.refreshUserBalance();
   }

   @Override
   public void onChargeClicked() {
      // Reached from the retry tap on the coin fragment's load-fail view.
      this.iabUtil.refresh();
   }

   @Override
   public void onProductSelected(String productId) {
      // Starts the billing flow for the tapped product and tags it with this screen's source ids.
      this.iabUtil.launchPurchaseFlow(null, this, productId, "", 0, 0, 0, null, this.sourceId, this.sourceSubId);
   }

   @Override
   public void onProductsReady() {
      this.coinFragment.showLoading();
   }

   public void refreshUserBalance() {
      UserInfoManager.getInstance().fetchMyself(new UserInfoManager.UserInfoCallback() {
         @Override
         public void onFailure() {
            // A failed fetch is ignored, so the balances already on screen stay.
            EmptyUserCallbacks.ignore(this);
         }

         @Override
         public void onSuccess(UserInfo2 user) {
            // Writes only when a user arrived and both balance views are bound.
            if (user != null && WalletActivity.this.beanCountView != null && WalletActivity.this.coinCountView != null) {
               WalletActivity.this.coinCountView.setText(String.valueOf(user.walletDiamonds));
               WalletActivity.this.beanCountView.setText(String.valueOf(user.coin));
            }
         }
      });
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      StringBuilder message = new StringBuilder();
      message.append("onActivityResult(");
      message.append(requestCode);
      message.append(",");
      message.append(resultCode);
      message.append(",");
      message.append(data);
      Log.d("WalletActivity", message.toString());
      // BillingManager gets the result first; only results it does not handle go on to the default
      // handling.
      if (!this.iabUtil.handleActivityResult(requestCode, resultCode, data, this, this.sourceId, this.sourceSubId)) {
         super.onActivityResult(requestCode, resultCode, data);
      } else {
         Log.d("WalletActivity", "onActivityResult handled by IABUtil.");
      }

   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      if (v.getId() == R.id.wallet_uid) {
         // The build flavor only changes the argument passed to openMine.
         if (BuildFlavor.isAlternateBuild()) {
            NavUiHelper.openMine(100);
         } else {
            NavUiHelper.openMine(10);
         }
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.wallet);
      this.sourceId = this.getIntent().getIntExtra("sourceId", 9999);
      this.sourceSubId = this.getIntent().getIntExtra("sourceSubId", 0);
      ToolbarHelper.setBackButtonWithResId(this.getToolbar(), this, R.string.wallet2, this.clickListener);
      ToolbarHelper.setActionBarColor(this, App.resolveColor(R.color.color_F8F7FA));
      // The billing manager must be set before refreshBalances, whose queryInventory calls it.
      this.iabUtil = BillingManager.Companion.getInstance();
      this.iabUtil.addListener(this);
      this.initViews();
      this.refreshBalances();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Unregisters so this destroyed activity stops receiving billing callbacks, and closes any
      // dialogs the manager still shows.
      this.iabUtil.removeListener(this);
      this.iabUtil.dismissDialogs();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Only request code 1 is forwarded to billing; other codes are ignored.
      if (requestCode == 1) {
         this.iabUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
      }

   }

   @Override
   public void onSkuDetailsLoaded(ArrayList<ProductInfo> skus) {
      // coinFragment stays null until setupTabs runs, so products that arrive earlier are dropped.
      WalletCoinFragment fragment = this.coinFragment;
      if (fragment != null) {
         fragment.showCoins(skus);
      }

   }
}
