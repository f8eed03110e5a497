/*
 * Shows a TipToast from a fragment, by string resource or by text. It uses the fragment's
 * activity, or the application instance when the fragment is not attached.
 */
package app.ext;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;

public final class FragmentExtKt {

    public static final void showFragmentToastRes(Fragment fragment, int id) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity() is null before attach or after detach; falling back to the application
        // keeps the toast from failing then.
        Context context = activity == null ? App.getInstance() : activity;
        TipToast.show(context, CommonExtensionsKt.getStringRes(id));
    }

    public static final void showFragmentToast(Fragment fragment, String msg) {
        FragmentActivity activity = fragment.getActivity();
        Context context = activity == null ? App.getInstance() : activity;
        TipToast.show(context, msg);
    }
}
