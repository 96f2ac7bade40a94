package be.welmelia.app.managers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import be.welmelia.app.App;
import be.welmelia.app.BuildConfig;
import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.Answer;
import be.welmelia.app.Models.LinkedInCompany;
import be.welmelia.app.Models.LinkedInPosition;
import be.welmelia.app.Models.Message;
import be.welmelia.app.Models.Notification;
import be.welmelia.app.Models.PaginationContainer;
import be.welmelia.app.Models.Participant;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.Thread;
import be.welmelia.app.Models.UploadQuestion;
import be.welmelia.app.Models.UploadUser;
import be.welmelia.app.Models.User;
import be.welmelia.app.activities.LoginActivity;
import io.realm.Realm;
import io.realm.RealmObject;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the {@link ApiService} for the back end at {@code BuildConfig.API_HOST} (or the address in
 * the system property {@code backend.api.host}) and holds the stored token and current user.
 */
public class RestClient {

    /**
     * Read on every getApiService call, like the LinkedIn host property.
     */
    public static final String API_HOST_PROPERTY = "backend.api.host";

    /**
     * Callbacks run on the main thread, as Retrofit does on a device.
     */
    static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Shared by all services, so they share one connection pool and dispatcher.
     */
    static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    /**
     * Built on first use by getGson.
     */
    private static Gson gson;

    public static String getApiHost() {
        String host = System.getProperty(API_HOST_PROPERTY, BuildConfig.API_HOST);
        return host.endsWith("/") ? host : host + "/";
    }

    public static ApiService getApiService(Context context) {
        return getApiService(context, null);
    }

    /**
     * A new service each time: the token changes at login and logout. The context is not used, it
     * may be null.
     */
    public static ApiService getApiService(Context context, final AccesToken accesToken) {
        // newBuilder keeps the pool and dispatcher of HTTP_CLIENT; the interceptor goes only on
        // this copy, so services built without a token send none.
        OkHttpClient.Builder client = HTTP_CLIENT.newBuilder();
        if (accesToken != null) {
            client.addInterceptor(chain -> {
                // The token is captured when the service is built. header() replaces any
                // Authorization header already on the request, e.g. "Bearer abc".
                Request request = chain.request().newBuilder()
                        .header("Authorization", accesToken.getToken_type() + " " + accesToken.getAccess_token())
                        .build();
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl(getApiHost())
                .client(client.build())
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build()
                .create(ApiService.class);
    }

    /**
     * Plain Gson: it converts models by all their fields (UploadUser has no @Expose).
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Unmanaged copy of the stored token (id 1), usable on any thread; null when logged out.
     */
    public static AccesToken getAccesToken() {
        // The copy is made before the finally closes the Realm, because a managed object cannot be
        // read after that.
        Realm realm = Realm.getDefaultInstance();
        try {
            AccesToken token = realm.where(AccesToken.class).equalTo("id", 1).findFirst();
            return token == null ? null : realm.copyFromRealm(token);
        } finally {
            realm.close();
        }
    }

    public static User getCurrentUserManaged(Realm realm) {
        // With no stored id the lookup uses -1, so it returns null unless a User has id -1.
        return realm.where(User.class).equalTo("id", Prefs.getInt("currentuserid", -1)).findFirst();
    }

    /**
     * Forgets the token and the user's data, then starts over at the login screen.
     */
    public static void logout(Realm realm) {
        // All deletions run in one transaction, so a failure part way leaves every type in place.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the types listed here are wiped; a new model holding user data has to be
                // added or it outlives logout.
                Class<? extends RealmObject>[] userData = new Class[]{AccesToken.class, User.class,
                        Question.class, Answer.class, Thread.class, Notification.class,
                        Message.class, Participant.class, PaginationContainer.class, UploadUser.class,
                        UploadQuestion.class, LinkedInPosition.class, LinkedInCompany.class};
                for (Class<? extends RealmObject> clazz : userData) {
                    realm.where(clazz).findAll().deleteAllFromRealm();
                }
            }
        });
        // This also drops currentuserid, so getCurrentUserManaged finds no user afterwards.
        Prefs.clear();
        OneSignal.sendTag("user_id", "");
        Intent intent = new Intent(App.getContext(), LoginActivity.class);
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK drops
        // the back stack so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getContext().startActivity(intent);
    }

    public static MultipartBody.Part getBodyForFile(String partName, File file) {
        // The part is always labelled image/jpeg, whatever the file holds.
        return MultipartBody.Part.createFormData(partName, file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    /**
     * Writes a JPEG copy no larger than 1280x720 (either way round) to a new cache file; the input
     * file is left as it is.
     */
    public static File resizeFileTo720P(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // First pass reads only the size, without allocating pixels; a file that is not an image
        // leaves the sizes at 0 or below.
        bounds.inJustDecodeBounds = true;
        decode(file, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + file);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
        // Capped at 1 so small pictures are never enlarged. Example: 4000x3000 gives min(720/3000,
        // 1280/4000) = 0.24, so 960x720.
        float scale = Math.min(1f, Math.min(720f / shortSide, 1280f / longSide));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the sampled long side still reaches the target, so the
        // decode is never smaller than the result. Example: 4000 to 960 stops at 4, decoding
        // 1000x750.
        while (longSide / (options.inSampleSize * 2) >= longSide * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            throw new IOException("Could not decode " + file);
        }
        // Sizes come from the original bounds, not the sampled bitmap. At least 1 pixel, since
        // createScaledBitmap rejects 0 for a very thin picture.
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);

        // Each call makes a new file in the cache directory; nothing here deletes it.
        File resized = File.createTempFile("resized_", ".jpg", App.getContext().getCacheDir());
        try (OutputStream out = new FileOutputStream(resized)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        return resized;
    }

    /**
     * Reads through a stream of its own: decodeFile closes its stream in a way the host JVM of the
     * tests refuses (java.io not opened to reflection).
     */
    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
