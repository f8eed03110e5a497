/*
 * Shows short tip toasts with a custom layout: a title line holding the message with an optional
 * leading icon, and a second line holding the tip. The static show helpers pass through
 * showSafely. showSafely calls showToastInternal directly on the main thread and otherwise posts
 * it to the handler from ThreadPools. showToastInternal builds a new TipToast on every call, fills
 * its views and shows it centred. makeCustomToast is separate: it returns a plain, unshown Toast
 * built from another layout with a single string resource.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.ResourceProvider;
import app.util.ThreadPools;

public class TipToast extends Toast {

    private final View view;
    private final TextView textView;
    private final TextView titleView;
    private final Resources resources;
    private final LinearLayout container;

    /**
     * Resources and inflation come from App.getInstance(), not the passed context. The title line
     * starts with the tip_hsing string, and showToastInternal replaces it through setMessage
     * whenever message is non-null.
     */
    private TipToast(Context context) {
        super(App.getInstance());

        Context app = App.getInstance();

        resources = app.getResources();
        view = LayoutInflater.from(app).inflate(R.layout.toast_layout, null);
        ((TextView) view.findViewById(R.id.toast_layout_title)).setText( ResourceProvider.getInstance().getString( R.string.tip_hsing));
        container = view.findViewById(R.id.mLinearLayout);
        titleView = view.findViewById(R.id.toast_layout_title);
        textView = view.findViewById(R.id.toast_layout_text);

    }

    /**
     * The toast's duration is set but the toast is not shown; the caller must call show() on the
     * result.
     */
    public static Toast makeCustomToast(Context context,int msgRes,int duration){

        Context app = context.getApplicationContext();

        Toast toast = new Toast(app);

        LayoutInflater inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.custom_toast,null);

        TextView tv = v.findViewById(R.id.tv_custom_toast);

        tv.setText(ResourceProvider.getInstance().getString(msgRes));

        toast.setView(v);

        toast.setDuration(duration);

        return toast;
    }

    private TextView getTextView() {
        return textView;
    }

    private TextView getTitleView() {
        return titleView;
    }

    private static void showOnMainLooper(Context context, Drawable d, CharSequence tn, CharSequence m){
        showToastInternal(context,d,tn,m, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, @StringRes int res) {
        TipToast.showSafely(context,null,null, ResourceProvider.getInstance().getString( res));
    }

    public static void showWithIcon(Context context, Drawable d, CharSequence msg) {
        showSafely(context,d,null,msg);
    }

    public static void showSafely(Context context, Drawable d, CharSequence tn, CharSequence msg) {
        // Main-thread callers get the toast immediately. Other threads hand the work to the
        // ThreadPools handler with LENGTH_SHORT.
        if (Looper.myLooper() == Looper.getMainLooper()){
            showToastInternal(context,d,tn,msg,Toast.LENGTH_SHORT);
        }else {
            ThreadPools.getInstance().getHandler().post(() -> showOnMainLooper(context,d,tn,msg));
        }
    }

    public static void showToastInternal(Context context, Drawable icon, CharSequence tip, CharSequence message, int duration) {
        // Nothing is shown when both message and tip are null or empty.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(tip)) {
            return;
        }

        // Below Android O only the message is shown, through Toast.makeText. The icon,
        // the tip and the "unauthori" filter are all skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Toast.makeText(App.getInstance(), message, duration).show();
            return;
        }

        // Messages whose lowercase form starts with "unauthori" are dropped without showing
        // anything.
        if (!TextUtils.isEmpty(message) && message.toString().toLowerCase().startsWith("unauthori")) return;

        TipToast toast = new TipToast(App.getInstance());

        Drawable drawable = icon;

        if (drawable != null) {
            toast.getTitleView().setCompoundDrawablesRelative(drawable, null, null, null);
            // setIcon gives the drawable its intrinsic-size bounds and attaches it again, because
            // setCompoundDrawablesRelative draws with whatever bounds are already set.
            toast.setIcon(drawable);
        } else {
            toast.getTitleView().setCompoundDrawablesRelative(null, null, null, null);
        }

        // The tip goes to textView, which is hidden when there is no tip; the message goes to
        // titleView.
        if (tip != null && !TextUtils.isEmpty(tip)) {
            toast.getTextView().setVisibility(View.VISIBLE);
            toast.getTextView().setText(tip);
        } else {
            toast.getTextView().setVisibility(View.GONE);
        }

        // When message is null, the title keeps the tip_hsing text set in the constructor.
        if (message != null) {
            toast.setMessage(message);
        }
        toast.setGravity(Gravity.CENTER,0,0);

        toast.setDuration(duration);
        toast.show();
    }

    public static void showMessage(Context context, CharSequence msg) {
        showSafely(context,null,null,msg);
    }

    public static void show(Context context, CharSequence msg) {
        showMessage(context, msg);
    }

    public void setIcon(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        titleView.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    public void setMessage(CharSequence s) {
        titleView.setText(s);
    }

    /**
     * This overload sets a string resource without changing the line's visibility, unlike
     * setText(CharSequence).
     */
    @Override
    public void setText(int text) {
        textView.setText(text);
    }

    @Override
    public void show() {
        // The constructor never attaches the inflated layout, so it is set here just before every
        // show.
        setView(view);
        super.show();
    }

    @Override
    public void setText(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(s);
    }
}
