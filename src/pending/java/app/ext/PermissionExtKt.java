package app.ext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import arrays.ArrayUtils;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import java.util.List;

import permission.PermissionEntry;

import permissionrequest.ExplainReasonScope;
import permissionrequest.PermissionRequestBuilder;
import permissionrequest.SettingsReasonScope;

public final class PermissionExtKt {
    /**
     * Both builders attach the same explain and settings dialogs, so the user sees identical text
     * from a fragment or an activity.
     */
    public static final PermissionRequestBuilder requestFragmentPermissions(Fragment fr, String... permissions) {
        return PermissionEntry.withFragment(fr)
                .permissions(ArrayUtils.toList(permissions))
                .onExplainReason(PermissionExtKt::showFragmentExplainRationale)
                .onForwardToSettings(PermissionExtKt::showFragmentSettingsRationale);
    }

    public static final PermissionRequestBuilder requestActivityPermissions(FragmentActivity ac, String... permissions) {
        return PermissionEntry.withActivity(ac)
                .permissions(ArrayUtils.toList(permissions))
                .onExplainReason(PermissionExtKt::showActivityExplainRationale)
                .onForwardToSettings(PermissionExtKt::showActivitySettingsRationale);
    }

    /**
     * The four handlers share bodies in pairs; change the activity and fragment versions together
     * or the dialogs will differ.
     */
    private static void showActivityExplainRationale(ExplainReasonScope scope, List deniedList) {
        // Strings are looked up on each call, so the dialog follows the current localisation.
        String explainMsg = App.getLocalizedString(R.string.permission_explain);
        String okTitle = App.getLocalizedString(R.string.ok);
        String cancelTitle = App.getLocalizedString(R.string.cancel);
        // Only deniedList is passed to the dialog, not every requested permission.
        scope.showReasonDialog(deniedList, explainMsg, okTitle, cancelTitle);
    }

    /**
     * Used when permissions must be granted from system settings; it shows the permission_setting
     * message.
     */
    private static void showActivitySettingsRationale(SettingsReasonScope scope, List deniedList) {
        String explainMsg = App.getLocalizedString(R.string.permission_setting);
        String okTitle = App.getLocalizedString(R.string.ok);
        String cancelTitle = App.getLocalizedString(R.string.cancel);
        scope.showSettingsDialog(deniedList, explainMsg, okTitle, cancelTitle);
    }

    private static void showFragmentExplainRationale(ExplainReasonScope scope, List deniedList) {
        String explainMsg = App.getLocalizedString(R.string.permission_explain);
        String okTitle = App.getLocalizedString(R.string.ok);
        String cancelTitle = App.getLocalizedString(R.string.cancel);
        scope.showReasonDialog(deniedList, explainMsg, okTitle, cancelTitle);
    }

    private static void showFragmentSettingsRationale(SettingsReasonScope scope, List deniedList) {
        String explainMsg = App.getLocalizedString(R.string.permission_setting);
        String okTitle = App.getLocalizedString(R.string.ok);
        String cancelTitle = App.getLocalizedString(R.string.cancel);
        scope.showSettingsDialog(deniedList, explainMsg, okTitle, cancelTitle);
    }
}
