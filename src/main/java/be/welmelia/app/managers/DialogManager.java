/*
 * Builds, without showing them, two MaterialDialog styles: a blocking spinner and a message with
 * only OK.
 */
package be.welmelia.app.managers;

import android.app.Dialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogManager {

    /**
     * An indeterminate progress dialog the caller shows and dismisses; the user can't cancel it.
     */
    public static MaterialDialog getLoading(Context context, String message) {
        return new MaterialDialog.Builder(context)
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    public static Dialog getInfo(Context context, String title, String message) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(android.R.string.ok)
                .build();
    }
}
