/*
 * Shows a full-screen test dialog whose labels trigger debug actions: closing the dialog, starting
 * a chat debug log, opening a fixed or typed URI, and switching the app language. onCreateView
 * inflates the binding and makes this class its click listener, and onViewCreated and onClick read
 * that binding, so both need inflation to have run first. The RegionViewModel is built lazily
 * through the supplier classes in this package, with the fragment itself as store owner, and only
 * a language click reads it. After each click's action succeeds, the click is reported to the
 * analytics helper.
 */
package com.fensalin.singlite.deprecate.ui.test;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.TestActivityBinding;
import app.language.LanguageManager;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.navigation.PageRouter;
import app.util.LogUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;
import com.fensalin.singlite.function.region.RegionViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URLDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TestPage extends Hilt_TestPage implements View.OnClickListener {
   /**
    * Built in the constructor; the view model is not created until getRegionViewModel first reads
    * it.
    */
   private final Lazy viewModelLazy;
   /**
    * Null until onCreateView. Every read checks it and throws the uninitialized-property exception
    * instead of returning null.
    */
   private TestActivityBinding binding;

   public TestPage() {
      // FragmentSupplier yields this fragment, ViewModelStoreOwnerSupplier casts it to an owner,
      // and ownerLazy caches that owner so the store supplier and the factory supplier share one
      // lookup.
      FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
      // NONE mode takes no lock, so this lazy must not be read from several threads at once.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
      // The store comes from the owner, and the factory comes from the owner's default or else the
      // fragment's. RegionViewModel is found in, or created into, that store on first access.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegionViewModel.class), new ViewModelStoreSupplier(ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
   }

   private final RegionViewModel getRegionViewModel() {
      return (RegionViewModel)this.viewModelLazy.getValue();
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      // Any throwable from an action is rethrown unchanged, so a failing action skips the
      // analytics call below.
      try {
         // A null view gives a null id. That id fails every match below and reaches the language
         // branch with no match, so only tracking runs.
         Integer id = v != null ? v.getId() : null;
         TestActivityBinding current = this.binding;
         if (current == null) {
            // Throws when binding is unset, so the assignment after it is never reached. The same
            // guard comes before every binding read below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         // A click on textLabel1 has no action of its own and goes straight to the tracking call.
         if (id == null || id != current.textLabel1.getId()) {
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               current = null;
            }

            // textLabel7 likewise only reaches the tracking call.
            if (id == null || id != current.textLabel7.getId()) {
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  current = null;
               }

               // A match on textLabel2, which onViewCreated fills with the device model, closes
               // the dialog in the matching else branch.
               if (id == null || id != current.textLabel2.getId()) {
                  current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     current = null;
                  }

                  // A match on textLabel3 starts the chat debug log with the second field's text,
                  // and does nothing when that field is null or empty.
                  if (id == null || id != current.textLabel3.getId()) {
                     current = this.binding;
                     if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                     }

                     // A match on textLabel9 opens a fixed test web address.
                     if (id == null || id != current.textLabel9.getId()) {
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           current = null;
                        }

                        // A match on textLabel8 decodes the first field and opens the result
                        // through PageRouter.
                        if (id == null || id != current.textLabel8.getId()) {
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              current = null;
                           }

                           // A match on textLabel6 hands the third field to AppUriHelper; any
                           // other id falls into the language checks.
                           if (id == null || id != current.textLabel6.getId()) {
                              // Language buttons: the clicked label's text is the language to switch to
                              boolean isLanguage;
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 current = null;
                              }

                              // Four labels count as language buttons: textLabel4, textLabel11,
                              // textLabel10 and textLabel5. Each later test runs only while no
                              // earlier one has matched.
                              if (id != null && id == current.textLabel4.getId()) {
                                 isLanguage = true;
                              } else {
                                 current = this.binding;
                                 if (current == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    current = null;
                                 }

                                 isLanguage = id != null && id == current.textLabel11.getId();
                              }

                              if (!isLanguage) {
                                 current = this.binding;
                                 if (current == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    current = null;
                                 }

                                 isLanguage = id != null && id == current.textLabel10.getId();
                              }

                              if (!isLanguage) {
                                 current = this.binding;
                                 if (current == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    current = null;
                                 }

                                 isLanguage = id != null && id == current.textLabel5.getId();
                              }

                              // The view model is asked first, then LanguageManager applies the
                              // same string with this fragment's context. requireContext throws if
                              // the fragment is detached.
                              if (isLanguage && v instanceof TextView) {
                                 String lang = ((TextView)v).getText().toString();
                                 this.getRegionViewModel().requestSetLanguage(lang);
                                 LanguageManager.instance.setLanguage(lang, true, this.requireContext());
                              }
                           } else {
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 current = null;
                              }

                              // An empty field still gives an empty string and is passed on; only
                              // a null Editable skips the call.
                              String inputText = null;
                              Editable editable = current.editThird.getText();
                              if (editable != null) {
                                 inputText = editable.toString();
                              }

                              if (inputText != null) {
                                 // The trailing arguments go to the helper exactly as written.
                                 AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri(inputText), false, false, false, null, false, false, 126, null);
                              }
                           }
                        } else {
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              current = null;
                           }

                           CharSequence text = current.editFirst.getText();
                           // Null or empty input does nothing.
                           if (text != null && text.length() != 0) {
                              // Decoding turns percent escapes and plus signs back into
                              // characters, so a%2Fb+c becomes a/b c. A malformed escape throws,
                              // and the catch below rethrows it.
                              String decodeStr = URLDecoder.decode(text.toString(), "UTF-8");
                              PageRouter.Companion companion = PageRouter.Companion;
                              Intrinsics.checkNotNullExpressionValue(decodeStr, "decodeStr");
                              // The decoded string is opened in a task with no extra argument,
                              // then logged for debugging.
                              companion.openInTask(decodeStr, null);
                              LogUtil.debug("NotifyActivity", "decodeUri=" + decodeStr);
                           }
                        }
                     } else {
                        // Uses the same helper and the same trailing arguments as the third-field
                        // action.
                        AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri("http://web.example/test/test/test.html?group=gCode&uid=888"), false, false, false, null, false, false, 126, null);
                     }
                  } else {
                     current = this.binding;
                     if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                     }

                     CharSequence text = current.editSecond.getText();
                     if (text != null && text.length() != 0) {
                        TimIMChatActivity.startDebugLog(text.toString());
                     }
                  }
               } else {
                  this.dismiss();
               }
            }
         }

         // Reached for every click whose action did not throw, unmatched ids included.
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only makes this branch end in a
         // terminating statement.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Mode 1 is DialogFragment's STYLE_NO_TITLE, and FadeDialog supplies the theme. The call
      // sits in onCreate so the style is set before the dialog is built.
      this.setStyle(1, R.style.FadeDialog);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the container receives the root later, so inflation must not
      // add the root now.
      TestActivityBinding inflated = TestActivityBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
      this.binding = inflated;
      TestActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Routes the layout's click bindings to onClick before the root is returned.
      current.setClickListener(this);
      ViewDataBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         rootBinding = null;
      }

      return rootBinding.getRoot();
   }

   @Override
   public void onStart() {
      super.onStart();
      // With no dialog, the window settings are skipped.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // dimAmount 1.0 fully darkens what is behind. The window fills
            // the screen in both directions.
            params.dimAmount = 1.0F;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // The changed attributes apply only once they are written back.
            window.setAttributes(params);
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      TestActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Runs after onCreateView, so binding is already set here.
      current.textLabel2.setText(Build.MODEL);
   }

   // Rethrows any throwable, checked ones included, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at run time, so the original throwable propagates unchanged and no
      // RuntimeException is ever returned.
      throw (T) thrown;
   }
}
