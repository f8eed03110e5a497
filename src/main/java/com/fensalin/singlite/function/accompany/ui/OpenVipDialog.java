/*
 * Shows a titleless popup with three ways to get accompaniment access: open VIP, buy the
 * accompaniment, or buy it with a ticket. onCreate inflates dialog_openvip_layout and then binds
 * views and texts, and showWindowStyled styles the window and shows it. Taps on the three options
 * go to an OnActionListener as the tapped view's id and leave the dialog open, while the close
 * icon cancels it. Every click, whatever its target, is then reported to the Sensors Data tracker.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResourceProvider;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

import base.BaseDialog;

public class OpenVipDialog extends BaseDialog implements View.OnClickListener {
    boolean hasPermission, isVip;
    private Context context;
    private ImageView cancelIv, noPermissionIv;
    private TextView contentTv;
    private TextView openVipTv, buyAccompanyTv, buyWithTicketTv;
    private Window window;
    protected OnActionListener listener;

    public OpenVipDialog(Context context, boolean isVip, boolean hasPermission) {
        super(context);
        this.context = context;
        this.isVip = isVip;
        this.hasPermission = hasPermission;
        // Tapping outside the dialog cancels it, the same result as the close icon.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Must run after setContentView, because findViewById returns null before that and the
     * setOnClickListener calls would throw.
     */
    private void initViews() {
        cancelIv = findViewById(R.id.cancel_iv);
        cancelIv.setOnClickListener(this);
        noPermissionIv = findViewById(R.id.no_permission_iv);
        contentTv = findViewById(R.id.content_tv);
        contentTv.setText(ResourceProvider.getInstance().getString(R.string.permi_accompany));
        openVipTv = findViewById(R.id.open_vip_tv);
        openVipTv.setOnClickListener(this);
        openVipTv.setText(ResourceProvider.getInstance().getString(R.string.join_vip));
        buyAccompanyTv = findViewById(R.id.buy_accompany_tv);
        buyAccompanyTv.setOnClickListener(this);
        buyAccompanyTv.setText(ResourceProvider.getInstance().getString(R.string.buy_accompany));
        buyWithTicketTv = findViewById(R.id.buy_with_ticket_tv);
        buyWithTicketTv.setText(ResourceProvider.getInstance().getString(R.string.buy_with_ticket));
        buyWithTicketTv.setOnClickListener(this);
        TextView aidTv = findViewById(R.id.aid_tv);
        aidTv.setText(ResourceProvider.getInstance().getString(R.string.or_s));

        // permi_accompany serves as a format pattern with vip_permi as its one argument, and the
        // result replaces the text set earlier. Locale.US keeps the formatting independent of the
        // device locale.
        String vipString = String.format(Locale.US,
                ResourceProvider.getInstance().getString(R.string.permi_accompany),
                ResourceProvider.getInstance().getString(R.string.vip_permi));
        contentTv.setText(vipString);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                cancel();
                break;
            case R.id.buy_with_ticket_tv:
                // With no listener set, the three option taps do nothing except get tracked. The
                // dialog is not closed here, so the listener decides whether to dismiss it.
                if (null != this.listener)
                    this.listener.onAction(OpenVipDialog.this, R.id.buy_with_ticket_tv);
                break;
            case R.id.buy_accompany_tv:
                if (null != this.listener)
                    this.listener.onAction(OpenVipDialog.this, R.id.buy_accompany_tv);
                break;
            case R.id.open_vip_tv:
                if (null != this.listener)
                    this.listener.onAction(OpenVipDialog.this, R.id.open_vip_tv);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_openvip_layout);
        initViews();
    }

    public void setOnActionListener(OnActionListener l) {
        this.listener = l;
    }

    public void showWindowStyled() {
        window = getWindow();
        window.setWindowAnimations(R.style.windowAnimation);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.6 darkens the content behind
        // the dialog to 60%.
        window.getAttributes().dimAmount = 0.6f;
        show();
    }

    /**
     * action is one of R.id.buy_with_ticket_tv, R.id.buy_accompany_tv or R.id.open_vip_tv, so
     * implementations compare it against those ids.
     */
    public interface OnActionListener {
        void onAction(OpenVipDialog dialog, int action);
    }
}
