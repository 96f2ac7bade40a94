/*
 * Builds a listener for the runtime-permission library. A refusal that may still be asked again
 * shows a dialog whose positive button repeats the request. A permanent refusal shows a dialog
 * that leads to the app's details screen in the system settings.
 */
package be.welmelia.app.managers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.canelmas.let.DeniedPermission;
import com.canelmas.let.RuntimePermissionListener;
import com.canelmas.let.RuntimePermissionRequest;

import java.util.List;

public class ConstantManager {

    /**
     * Explains a refused permission and asks again; once it is refused for good, offers the app's
     * settings.
     */
    public static RuntimePermissionListener getRuntimePermissionListener(final Activity activity) {
        return new RuntimePermissionListener() {
            @Override
            public void onShowPermissionRationale(List<String> permissionList, final RuntimePermissionRequest request) {
                new MaterialDialog.Builder(activity)
                        .title("Permission needed")
                        .content("The camera and storage are needed to take and pick pictures.")
                        .positiveText("Try again")
                        .negativeText(android.R.string.cancel)
                        .onPositive((dialog, which) -> request.retry())
                        .show();
            }

            @Override
            public void onPermissionDenied(List<DeniedPermission> deniedPermissionList) {
                for (DeniedPermission deniedPermission : deniedPermissionList) {
                    // Only the first permanently refused permission gets a dialog; the return
                    // below ends the loop, so at most one dialog is shown.
                    if (deniedPermission.isNeverAskAgainChecked()) {
                        new MaterialDialog.Builder(activity)
                                .title("Permission needed")
                                .content("Allow " + deniedPermission.getPermission() + " in the app settings to use pictures.")
                                .positiveText("Settings")
                                .negativeText(android.R.string.cancel)
                                .onPositive((dialog, which) -> activity.startActivity(
                                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", activity.getPackageName(), null))))
                                .show();
                        return;
                    }
                }
            }
        };
    }
}
