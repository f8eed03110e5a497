/*
 * Shows the success screen after a phone number is bound. onCreate sets the layout, reads the
 * number from the launching intent's "phone_num" extra, then fills the toolbar, a message
 * containing the masked number, and a tip line.
 */
package com.fensalin.singlite.deprecate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;

import java.util.Locale;

import app.databinding.AbstractPropBinding;
import app.util.ResourceProvider;

import analytics.ToolbarHelper;

public class BindPhoneResultActivity extends BasicActivity {

    private AbstractPropBinding binding;
    private String phoneNumber;

    /**
     * 手机号码脱敏
     */
    private String getMaskedPhone(){
        if(TextUtils.isEmpty(phoneNumber))
            return "";

        int phoneLength = phoneNumber.length();

        // Numbers shorter than 8 characters are shown unmasked. Longer ones keep the first 3 and
        // last 4 characters around "****", so "12345678901" becomes "123****8901". Empty or null
        // input gives "".
        if(phoneLength < 8)
            return phoneNumber;
        else
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneLength - 4, phoneLength);
    }

    private void loadPhoneNumber(){
        Intent intent = getIntent();
        if(intent != null)
            phoneNumber = intent.getStringExtra("phone_num");
    }

    private void showResult(){
        ToolbarHelper.setBackButton(getToolbar(), this, ResourceProvider.getInstance().getString(R.string.bind_succeed), clickListener);
        binding.secondaryText.setText(String.format(Locale.US, App.getLocalizedString(R.string.bind_phone_content), getMaskedPhone()));
        binding.footerView.setText(App.getLocalizedString(R.string.bind_phone_tip));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone_result);
        // The number must be loaded and the binding set before showResult, which reads both.
        loadPhoneNumber();
        showResult();
    }
}
