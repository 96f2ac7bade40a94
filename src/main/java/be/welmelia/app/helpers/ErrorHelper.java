package be.welmelia.app.helpers;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import be.welmelia.app.Models.ApiError;
import be.welmelia.app.R;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.RestClient;
import retrofit2.Response;

/**
 * Turns failed calls into a message for the user.
 */
public class ErrorHelper {

    /**
     * The {@code message} of the error body; never null, with a fallback for bodies that aren't JSON.
     */
    public static ApiError parseError(Response<?> response) {
        // Built first from the status line: code 500 with message "Internal Server Error" gives
        // "Error 500: Internal Server Error"; an empty message gives "Error 500".
        String fallback = "Error " + response.code() + (response.message() == null || response.message().isEmpty()
                ? "" : ": " + response.message());
        try {
            // string() consumes the body, so it can be read only once. A missing, unreadable or
            // non-JSON body is caught below and ends in the fallback.
            ApiError error = RestClient.getGson().fromJson(response.errorBody().string(), ApiError.class);
            if (error != null && error.getMessage() != null) {
                return error;
            }
        } catch (Exception e) {
            Logger.d("error body not readable: " + e.getMessage());
        }
        return new ApiError(fallback);
    }

    public static void processError(Throwable t, Activity activity) {
        Logger.d("call failed: " + t);
        // Without a screen, the failure only gets the log.
        if (activity == null) {
            return;
        }
        View root = activity.findViewById(android.R.id.content);
        if (root != null) {
            Snackbar.make(root, getMessage(t, activity), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the failure in a dialog, for screens a Snackbar would be hidden behind (bottom sheets).
     */
    public static void processErrorDialog(Throwable t, Activity activity) {
        Logger.d("call failed: " + t);
        if (activity == null) {
            return;
        }
        DialogManager.getInfo(activity, activity.getString(R.string.network_error), getMessage(t, activity)).show();
    }

    private static String getMessage(Throwable t, Activity activity) {
        // IO failures and messageless errors get the generic network text; other messages are
        // shown as they are.
        if (t instanceof IOException || t.getMessage() == null) {
            return activity.getString(R.string.network_error);
        }
        return t.getMessage();
    }
}
