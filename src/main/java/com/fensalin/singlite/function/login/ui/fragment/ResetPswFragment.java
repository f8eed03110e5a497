/*
 * Shows a reset-password screen where the user types a new password and tapping textTitle sends
 * its SHA-1 digest to LoginViewModel as a ResetPassword intent. The view model comes from the
 * store of the nav_login_home back stack entry, built through LazyNavBackStackEntry,
 * NavEntryViewModelStore and NavEntryViewModelFactory, so it belongs to that entry rather than to
 * this fragment. onCreateView inflates the binding and onViewCreated then calls initViews. After
 * that, a text watcher, a checkbox listener and onClick drive the UI. Every method that touches
 * views depends on binding having been set first.
 */
package com.fensalin.singlite.function.login.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.util.TypedValue;
import android.text.InputType;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import analytics.ToolbarHelper;
import app.databinding.ResetPasswordFragmentBinding;
import app.ext.CommonExtensionsKt;
import app.util.StringHelper;
import app.util2.HashUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.login.viewmodel.LoginIntent;
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

@AndroidEntryPoint
public final class ResetPswFragment extends Hilt_ResetPswFragment implements View.OnClickListener {
    /**
     * Set in onCreateView. Each read goes through a null check that throws
     * UninitializedPropertyAccessException, so any method that touches views must run after
     * onCreateView.
     */
    private ResetPasswordFragmentBinding binding;
    /**
     * Resolves LoginViewModel on the first getValue, not at construction.
     */
    private final Lazy viewModelLazy;

    public ResetPswFragment() {
        // Lazy because the constructor runs before the fragment is attached and has no
        // NavController yet. The entry is looked up only when the view model is first read, and
        // this one Lazy feeds both the store and the factory.
        Lazy backStackEntry = LazyKt.lazy(new LazyNavBackStackEntry(this, R.id.nav_login_home));
        NavEntryViewModelStore storeProducer = new NavEntryViewModelStore(backStackEntry, null);
        // Passing the entry's store instead of this fragment's keeps LoginViewModel alive while
        // the nav_login_home entry stays on the back stack, even after this fragment is popped.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), storeProducer, new NavEntryViewModelFactory(this, backStackEntry, null));
    }

    /**
     * Passing true shows the password as plain text and false masks it. It is called from the
     * checkAgree listener, which also fires when onClick flips that box.
     */
    private final void setPasswordVisible(boolean z) {
        ResetPasswordFragmentBinding resetPasswordFragmentBinding = this.binding;
        ResetPasswordFragmentBinding resetPasswordFragmentBinding2 = null;
        if (resetPasswordFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordFragmentBinding = null;
        }
        // The caret position is saved before setInputType and restored afterwards, so the caret
        // ends where it was before the switch.
        int selectionEnd2 = resetPasswordFragmentBinding.inputPassword.getSelectionEnd();
        if (z) {
            ResetPasswordFragmentBinding resetPasswordFragmentBinding3 = this.binding;
            if (resetPasswordFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resetPasswordFragmentBinding3 = null;
            }
            // show the password as plain text
            resetPasswordFragmentBinding3.inputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ResetPasswordFragmentBinding resetPasswordFragmentBinding4 = this.binding;
            if (resetPasswordFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resetPasswordFragmentBinding4 = null;
            }
            // mask the password
            resetPasswordFragmentBinding4.inputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        ResetPasswordFragmentBinding resetPasswordFragmentBinding5 = this.binding;
        if (resetPasswordFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resetPasswordFragmentBinding2 = resetPasswordFragmentBinding5;
        }
        resetPasswordFragmentBinding2.inputPassword.setSelection(selectionEnd2);
    }

    /**
     * The first call runs the whole lazy chain and throws if nav_login_home is not on the back
     * stack.
     */
    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    private final void initViews() {
        ResetPasswordFragmentBinding resetPasswordFragmentBinding = this.binding;
        ResetPasswordFragmentBinding resetPasswordFragmentBinding2 = null;
        if (resetPasswordFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordFragmentBinding = null;
        }
        // Hands this fragment to the binding as its click listener; onClick then tells the views
        // apart by identity.
        resetPasswordFragmentBinding.setClickListener(this);
        ResetPasswordFragmentBinding resetPasswordFragmentBinding3 = this.binding;
        if (resetPasswordFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordFragmentBinding3 = null;
        }
        // This is the first getViewModel call in the view setup, so the lazy entry lookup and view
        // model creation happen here.
        resetPasswordFragmentBinding3.textHint.setText(getViewModel().getCurrentPhoneNum());
        ResetPasswordFragmentBinding resetPasswordFragmentBinding4 = this.binding;
        if (resetPasswordFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordFragmentBinding4 = null;
        }
        // The toolbar sits inside viewFooter and is found by id. Its back button goes to
        // onBackClick, which navigates up.
        ToolbarHelper.setupTitleWithDrawable((Toolbar) resetPasswordFragmentBinding4.viewFooter.findViewById(R.id.real_tool_bar), CommonExtensionsKt.getStringRes(R.string.reset_pw), getResources().getDrawable(R.drawable.selector_ab_back_btn), new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ResetPswFragment.onBackClick(ResetPswFragment.this, view);
            }
        }, 0);
        ResetPasswordFragmentBinding resetPasswordFragmentBinding5 = this.binding;
        if (resetPasswordFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordFragmentBinding5 = null;
        }
        // Runs after every edit, including the clear done in onClick. It trims the text, measures
        // it, restyles the field and toggles the views tied to the length check.
        resetPasswordFragmentBinding5.inputPassword.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                ResetPasswordFragmentBinding resetPasswordFragmentBinding6;
                ResetPasswordFragmentBinding resetPasswordFragmentBinding7;
                ResetPasswordFragmentBinding resetPasswordFragmentBinding8;
                ResetPasswordFragmentBinding resetPasswordFragmentBinding9;
                ResetPasswordFragmentBinding resetPasswordFragmentBinding10;
                ResetPasswordFragmentBinding resetPasswordFragmentBinding13 = null;
                resetPasswordFragmentBinding10 = ResetPswFragment.this.binding;
                if (resetPasswordFragmentBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resetPasswordFragmentBinding10 = null;
                }
                String obj = resetPasswordFragmentBinding10.inputPassword.getText().toString();
                // Manual trim: i stays 0 while scanning from the front and becomes 1 once a char
                // above ' ' is found, after which length walks back from the end. For "  ab ", i2
                // goes 0→2, then length goes 4→3, giving subSequence(2, 4) = "ab". For empty or
                // all-blank text, the loop ends with i2 = length + 1, which gives an empty result.
                int length = obj.length() - 1;
                int i = 0;
                int i2 = 0;
                // trim characters up to ' ' from both ends
                while (i2 <= length) {
                    boolean isWhitespace = obj.charAt(i == 0 ? i2 : length) <= ' ';
                    if (i == 0) {
                        if (isWhitespace) {
                            i2++;
                        } else {
                            i = 1;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        length--;
                    }
                }
                // The threshold below uses the byte count that StringHelper.getGbkByteLength
                // reports for the trimmed text, not its char count.
                int gbkByteLength = StringHelper.getGbkByteLength(obj.subSequence(i2, length + 1).toString());
                resetPasswordFragmentBinding6 = ResetPswFragment.this.binding;
                if (resetPasswordFragmentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resetPasswordFragmentBinding6 = null;
                }
                EditText editText = resetPasswordFragmentBinding6.inputPassword;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.inputPassword");
                // Styling uses the untrimmed text, so any non-empty text, even spaces alone,
                // switches the field to bold 18dp.
                ResetPswFragment.this.applyTextStyle(obj, editText);
                // At 6 or more, textTitle is enabled and frameSubmit and imageEye are shown. Below
                // 6, textTitle is disabled and both views are GONE.
                boolean z = gbkByteLength >= 6;
                resetPasswordFragmentBinding7 = ResetPswFragment.this.binding;
                if (resetPasswordFragmentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resetPasswordFragmentBinding7 = null;
                }
                resetPasswordFragmentBinding7.textTitle.setEnabled(z);
                resetPasswordFragmentBinding8 = ResetPswFragment.this.binding;
                if (resetPasswordFragmentBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resetPasswordFragmentBinding8 = null;
                }
                View toggleView = resetPasswordFragmentBinding8.frameSubmit;
                Intrinsics.checkNotNullExpressionValue(toggleView, "binding.lyPswToggle");
                toggleView.setVisibility(z ? View.VISIBLE : View.GONE);
                resetPasswordFragmentBinding9 = ResetPswFragment.this.binding;
                if (resetPasswordFragmentBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resetPasswordFragmentBinding13 = resetPasswordFragmentBinding9;
                }
                View deleteView = resetPasswordFragmentBinding13.imageEye;
                Intrinsics.checkNotNullExpressionValue(deleteView, "binding.ivDel");
                deleteView.setVisibility(!z ? View.GONE : View.VISIBLE);
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ResetPasswordFragmentBinding resetPasswordFragmentBinding6 = this.binding;
        if (resetPasswordFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resetPasswordFragmentBinding2 = resetPasswordFragmentBinding6;
        }
        // Checking or unchecking checkAgree switches password visibility. A tap on frameSubmit
        // flips it through onClick.
        resetPasswordFragmentBinding2.checkAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                ResetPswFragment.onPasswordToggled(ResetPswFragment.this, compoundButton, z);
            }
        });
    }

    @SensorsDataInstrumented
    private static final void onBackClick(ResetPswFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.findNavController(this$0).navigateUp();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static final void onPasswordToggled(ResetPswFragment this$0, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setPasswordVisible(z);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * Null or empty text gets regular weight at 15dp; any other text gets fake-bold at 18dp. Both
     * sizes are in dip units.
     */
    private final void applyTextStyle(String text, EditText textView) {
        if (text == null || text.length() == 0) {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            return;
        }
        textView.getPaint().setFakeBoldText(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
    }

    @SensorsDataInstrumented
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ResetPasswordFragmentBinding resetPasswordFragmentBinding = this.binding;
        ResetPasswordFragmentBinding resetPasswordFragmentBinding2 = null;
        if (resetPasswordFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordFragmentBinding = null;
        }
        // Views are compared by identity in the order imageEye, frameSubmit, textTitle. Any other
        // view is only tracked.
        if (Intrinsics.areEqual(view, resetPasswordFragmentBinding.imageEye)) {
            ResetPasswordFragmentBinding resetPasswordFragmentBinding3 = this.binding;
            if (resetPasswordFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resetPasswordFragmentBinding2 = resetPasswordFragmentBinding3;
            }
            // Clearing the text runs the watcher again, which restores the field's empty style and
            // re-evaluates the length check.
            resetPasswordFragmentBinding2.inputPassword.setText("");
        } else {
            ResetPasswordFragmentBinding resetPasswordFragmentBinding4 = this.binding;
            if (resetPasswordFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resetPasswordFragmentBinding4 = null;
            }
            if (Intrinsics.areEqual(view, resetPasswordFragmentBinding4.frameSubmit)) {
                ResetPasswordFragmentBinding resetPasswordFragmentBinding5 = this.binding;
                if (resetPasswordFragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resetPasswordFragmentBinding5 = null;
                }
                CompoundButton toggleButton = resetPasswordFragmentBinding5.checkAgree;
                ResetPasswordFragmentBinding resetPasswordFragmentBinding6 = this.binding;
                if (resetPasswordFragmentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resetPasswordFragmentBinding2 = resetPasswordFragmentBinding6;
                }
                // Flips checkAgree; its listener then switches password visibility, so frameSubmit
                // acts as a second visibility toggle.
                toggleButton.setChecked(!resetPasswordFragmentBinding2.checkAgree.isChecked());
            } else {
                ResetPasswordFragmentBinding resetPasswordFragmentBinding7 = this.binding;
                if (resetPasswordFragmentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resetPasswordFragmentBinding7 = null;
                }
                if (Intrinsics.areEqual(view, resetPasswordFragmentBinding7.textTitle)) {
                    ResetPasswordFragmentBinding resetPasswordFragmentBinding8 = this.binding;
                    if (resetPasswordFragmentBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resetPasswordFragmentBinding2 = resetPasswordFragmentBinding8;
                    }
                    // Uses Kotlin's trim, which tests Char.isWhitespace rather than the <= ' '
                    // rule in the watcher. The trimmed text is then passed to HashUtil.hashString
                    // with "SHA-1", and that digest is what gets dispatched, not the plain text.
                    String sha1 = HashUtil.hashString(StringsKt.trim((CharSequence) resetPasswordFragmentBinding2.inputPassword.getText().toString()).toString(), "SHA-1");
                    LoginViewModel viewModel = getViewModel();
                    Intrinsics.checkNotNullExpressionValue(sha1, "password");
                    viewModel.dispatch(new LoginIntent.ResetPassword(sha1));
                }
            }
        }
        // Runs for every click, whether or not a branch above matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ResetPasswordFragmentBinding inflate = ResetPasswordFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        // From here on, binding is non-null and every other method can use it.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set, and after super so base-class setup
        // comes first.
        initViews();
    }
}
