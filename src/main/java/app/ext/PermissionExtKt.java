/*
 * Starts PermissionX permission requests from a fragment or an activity. Denials are handled
 * through dialogs whose texts come from App.getLocalizedString. A first denial leads to an
 * explain-reason dialog, and a denial that must be granted in system settings leads to a
 * forward-to-settings dialog. The activity and fragment variants show the same texts.
 */
package app.ext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.ArraysKt;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import java.util.List;

import com.permissionx.guolindev.PermissionX;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class PermissionExtKt {
    /**
     * Nothing is requested yet: the caller must call request on the returned builder, which also
     * lets it add further options first.
     */
    public static final PermissionBuilder requestFragmentPermissions(Fragment fr, String... permissions) {
        return PermissionX.init(fr)
                .permissions(ArraysKt.toList(permissions))
                .onExplainRequestReason(PermissionExtKt::showFragmentExplainRationale)
                .onForwardToSettings(PermissionExtKt::showFragmentSettingsRationale);
    }

    /**
     * Same setup as the fragment variant, but scoped to the activity.
     */
    public static final PermissionBuilder requestActivityPermissions(FragmentActivity ac, String... permissions) {
        return PermissionX.init(ac)
                .permissions(ArraysKt.toList(permissions))
                .onExplainRequestReason(PermissionExtKt::showActivityExplainRationale)
                .onForwardToSettings(PermissionExtKt::showActivitySettingsRationale);
    }

    /**
     * PermissionX calls this with the denied permissions; the dialog offers to ask again for
     * exactly that list.
     */
    private static void showActivityExplainRationale(ExplainScope scope, List deniedList) {
        String explainMsg = App.getLocalizedString(R.string.permission_explain);
        String okTitle = App.getLocalizedString(R.string.ok);
        String cancelTitle = App.getLocalizedString(R.string.cancel);
        scope.showRequestReasonDialog(deniedList, explainMsg, okTitle, cancelTitle);
    }

    /**
     * Called for permissions that can no longer be requested in-app; confirming the dialog sends
     * the user to the app's system settings page.
     */
    private static void showActivitySettingsRationale(ForwardScope scope, List deniedList) {
        String explainMsg = App.getLocalizedString(R.string.permission_setting);
        String okTitle = App.getLocalizedString(R.string.ok);
        String cancelTitle = App.getLocalizedString(R.string.cancel);
        scope.showForwardToSettingsDialog(deniedList, explainMsg, okTitle, cancelTitle);
    }

    /**
     * Same texts and dialog as the activity variant.
     */
    private static void showFragmentExplainRationale(ExplainScope scope, List deniedList) {
        String explainMsg = App.getLocalizedString(R.string.permission_explain);
        String okTitle = App.getLocalizedString(R.string.ok);
        String cancelTitle = App.getLocalizedString(R.string.cancel);
        scope.showRequestReasonDialog(deniedList, explainMsg, okTitle, cancelTitle);
    }

    /**
     * Same texts and dialog as the activity variant.
     */
    private static void showFragmentSettingsRationale(ForwardScope scope, List deniedList) {
        String explainMsg = App.getLocalizedString(R.string.permission_setting);
        String okTitle = App.getLocalizedString(R.string.ok);
        String cancelTitle = App.getLocalizedString(R.string.cancel);
        scope.showForwardToSettingsDialog(deniedList, explainMsg, okTitle, cancelTitle);
    }
}
