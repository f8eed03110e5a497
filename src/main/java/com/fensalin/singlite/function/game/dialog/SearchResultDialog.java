/*
 * Shows the outcome of a room search as a centered dialog. setArguments reads the found GameInfo,
 * the searched id and a gid into fields. onCreateView inflates the binding and routes its clicks
 * here. onViewCreated then picks the found or not-found layout, based only on whether gameInfo is
 * null. A click on coverImage dismisses. A click on avatarImage either calls
 * showSearchInputDialogDefault with gid, when nothing was found, or navigates to the room's game
 * URI; it dismisses in both cases.
 */
package com.fensalin.singlite.function.game.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Gravity;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.game.model.GameInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import app.util.StringHelper;

import app.image.ImageOptions;

import app.image2.ImageLoader;

import app.databinding.SearchResultDialogBinding;

import app.navigation.AppUriFactory;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.navigation.NavUiHelper;

public final class SearchResultDialog extends Hilt_SearchResultDialog implements View.OnClickListener {
   /**
    * Null until onCreateView runs, so every view access below goes through a null check.
    */
   private SearchResultDialogBinding binding;
   /**
    * Null means the search found nothing; visibility, texts and the click action all branch on
    * this.
    */
   private GameInfo gameInfo;
   private String id = "";
   /**
    * Passed to showSearchInputDialogDefault when avatarImage is clicked in the not-found state.
    */
   private String gid = "";

   /**
    * Sets the retry drawable on avatarImage and fills countText from the no_room_of_number format
    * with the searched id. For example, id "5021" is inserted into that template.
    */
   private final void showNotFoundState() {
      SearchResultDialogBinding binding = this.binding;
      if (binding != null) {
         View actionView = binding.avatarImage;
         if (actionView != null) {
            actionView.setBackgroundResource(R.drawable.game_btn_sreach_agin);
         }
      }

      binding = this.binding;
      TextView countView;
      if (binding != null) {
         countView = binding.countText;
      } else {
         countView = null;
      }

      if (countView != null) {
         String format = App.getLocalizedString(R.string.no_room_of_number);
         countView.setText(StringHelper.formatLocale(format, new Object[]{this.id}));
      }

   }

   private final void showFoundState() {
      SearchResultDialogBinding binding = this.binding;
      if (binding != null) {
         View actionView = binding.avatarImage;
         if (actionView != null) {
            actionView.setBackgroundResource(R.drawable.game_btn_join_now);
         }
      }

      binding = this.binding;
      TextView countView;
      if (binding != null) {
         countView = binding.countText;
      } else {
         countView = null;
      }

      if (countView != null) {
         String text = App.getLocalizedString(R.string.friends_in_room_playing);
         countView.setText(text);
      }

      binding = this.binding;
      TextView roomIdView;
      if (binding != null) {
         roomIdView = binding.subtitleText;
      } else {
         roomIdView = null;
      }

      if (roomIdView != null) {
         GameInfo gameInfo = this.gameInfo;
         String roomId;
         if (gameInfo != null) {
            // The integer rid is shown as text; for example, rid 8801 becomes "8801".
            roomId = Integer.valueOf(gameInfo.getRid()).toString();
         } else {
            roomId = null;
         }

         roomIdView.setText(roomId);
      }

      binding = this.binding;
      TextView peopleView;
      if (binding != null) {
         peopleView = binding.titleText;
      } else {
         peopleView = null;
      }

      if (peopleView != null) {
         String peopleFormat = App.getLocalizedString(R.string.people_d);
         GameInfo gameInfo = this.gameInfo;
         Integer people;
         if (gameInfo != null) {
            // len fills the people_d template; for example, len 4 is formatted in as 4. people is
            // null only without gameInfo, and onViewCreated calls this method only when gameInfo
            // is set.
            people = Integer.valueOf(gameInfo.getLen());
         } else {
            people = null;
         }

         peopleView.setText(StringHelper.formatLocale(peopleFormat, new Object[]{people}));
      }

      ImageLoader imageLoader = ImageLoader.getInstance();
      SearchResultDialogBinding coverBinding = this.binding;
      RoundImageView1 coverView;
      if (coverBinding != null) {
         coverView = coverBinding.roundCoverImage;
      } else {
         coverView = null;
      }

      GameInfo gameInfo = this.gameInfo;
      String cover;
      if (gameInfo != null) {
         cover = gameInfo.getCover();
      } else {
         cover = null;
      }

      // Both the view and the URL may be null here, and they are passed to the loader unchanged.
      imageLoader.displayUrlWithRequest(coverView, cover, ImageOptions.DEFAULT);
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      // Ids are boxed so that a null view or a missing binding can be compared with Objects.equals
      // instead of ==.
      Integer clickedId;
      if (view != null) {
         clickedId = view.getId();
      } else {
         clickedId = null;
      }

      SearchResultDialogBinding binding = this.binding;
      View closeView;
      Integer closeId;
      if (binding != null && (closeView = binding.coverImage) != null) {
         closeId = closeView.getId();
      } else {
         closeId = null;
      }

      if (Objects.equals(clickedId, closeId)) {
         this.dismiss();
      } else {
         binding = this.binding;
         View actionView;
         Integer actionId;
         if (binding != null && (actionView = binding.avatarImage) != null) {
            actionId = actionView.getId();
         } else {
            actionId = null;
         }

         if (Objects.equals(clickedId, actionId)) {
            GameInfo gameInfo = this.gameInfo;
            if (gameInfo == null) {
               // No result: hands the same gid back to showSearchInputDialogDefault.
               NavUiHelper.Navigator.showSearchInputDialogDefault(NavUiHelper.navigator, this.gid, null, 2, null);
            } else {
               AppUriFactory uriFactory = AppUriFactory.instance;
               int rid = gameInfo.getRid();
               GameInfo currentGameInfo = this.gameInfo;
               // The game URI is built from the room's rid and the game's id, then handled by
               // AppUriHelper.
               String uri = uriFactory.gameUri(rid, currentGameInfo.getId());
               AppUriHelper.handleUriWithDefaults(AppUriHelper.INSTANCE, new AppUri(uri), false, false, false, null, false, false, 126, null);
            }

            // Dismisses after either action. Clicks on any other view leave the dialog open.
            this.dismiss();
         }
      }

      // Click tracking runs for every click, whichever view it came from.
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Applies the FadeDialog theme in onCreate, so it is in place before the dialog is built.
      this.setStyle(1, R.style.FadeDialog);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      // attachToRoot is false because the dialog fragment attaches the returned root itself.
      this.binding = SearchResultDialogBinding.inflate(inflater, container, false);
      SearchResultDialogBinding binding = this.binding;
      if (binding != null) {
         binding.setClickListener(this);
      }

      ViewDataBinding dataBinding = this.binding;
      View root;
      if (dataBinding != null) {
         root = dataBinding.getRoot();
      } else {
         root = null;
      }

      return root;
   }

   @Override
   public void onStart() {
      super.onStart();
      // getDialog can be null when the fragment is not shown as a dialog, and the window can also
      // be null, so both are checked.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Dim behind, wrap content, centered
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.6F;
            // Without FLAG_DIM_BEHIND, dimAmount has no effect.
            attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
         }

      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      SearchResultDialogBinding binding = this.binding;
      View topView;
      if (binding != null) {
         topView = binding.topLayout;
      } else {
         topView = null;
      }

      if (topView != null) {
         // topLayout and iconImage always get opposite visibility: topLayout shows only with a
         // result, iconImage only without one.
         topView.setVisibility(this.gameInfo == null ? View.GONE : View.VISIBLE);
      }

      binding = this.binding;
      View iconView;
      if (binding != null) {
         iconView = binding.iconImage;
      } else {
         iconView = null;
      }

      if (iconView != null) {
         iconView.setVisibility(this.gameInfo == null ? View.VISIBLE : View.GONE);
      }

      if (this.gameInfo == null) {
         this.showNotFoundState();
      } else {
         this.showFoundState();
      }

   }

   @Override
   public void setArguments(Bundle bundle) {
      // Fields are filled as soon as arguments are set, so onViewCreated can read them.
      super.setArguments(bundle);
      if (bundle != null) {
         // A missing gameInfo key leaves the field null, which selects the not-found state.
         this.gameInfo = (GameInfo)bundle.getParcelable("gameInfo");
         String idArgument = bundle.getString("id");
         String idValue;
         if (idArgument != null) {
            idValue = idArgument;
         } else {
            // A missing id or extra_gid becomes an empty string, so the formatting and navigation
            // calls never receive null.
            idValue = "";
         }

         this.id = idValue;
         String gidArgument = bundle.getString("extra_gid");
         String gidValue;
         if (gidArgument != null) {
            gidValue = gidArgument;
         } else {
            gidValue = "";
         }

         this.gid = gidValue;
      }
   }
}
