/*
 * Implements LinkedIn's authorization-code sign-in in three steps: the browser URL for the
 * authorize page, a form POST that trades the returned code for an access token, and a GET of the
 * profile that sends that token as a Bearer header. Each call builds a fresh Retrofit service over
 * RestClient's shared OkHttpClient, Gson and main-thread executor, so callbacks run on the main
 * thread. The host is read from the system property on every call, so a change applies to the next
 * request.
 */
package be.welmelia.app.managers;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;

import be.welmelia.app.BuildConfig;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * LinkedIn sign-in (OAuth 2 authorization code) and the lite profile. The hosts are LinkedIn's
 * unless the system property {@code backend.linkedin.host} names one base address for all calls.
 */
public class LinkedInRestClient {

    /**
     * When this system property is set, both the authorize and API calls go to that single base
     * address; a trailing slash is added if it is missing.
     */
    public static final String LINKEDIN_HOST_PROPERTY = "backend.linkedin.host";

    private static final String AUTH_HOST = "https://www.linkedin.com/";
    private static final String API_HOST = "https://api.linkedin.com/";
    private static final String CLIENT_ID = "lsu-android";
    private static final String CLIENT_SECRET = "lsu-android-secret";
    private static final String SCOPE = "r_liteprofile r_emailaddress";
    /**
     * Projection syntax asks v2/me for only the id, the localized names and the profile picture
     * with its displayImage~ streams expanded. It is passed with encoded = true, so Retrofit sends
     * the parentheses and tilde as written.
     */
    private static final String PROFILE_PROJECTION =
            "(id,localizedFirstName,localizedLastName,profilePicture(displayImage~:playableStreams))";

    interface LinkedInService {
        @FormUrlEncoded
        @POST("oauth/v2/accessToken")
        Call<JsonObject> getAccessToken(@Field("grant_type") String grantType, @Field("code") String code,
                                        @Field("redirect_uri") String redirectUri,
                                        @Field("client_id") String clientId,
                                        @Field("client_secret") String clientSecret);

        @GET("v2/me")
        Call<JsonObject> getProfile(@Header("Authorization") String authorization,
                                    @Query(value = "projection", encoded = true) String projection);
    }

    private static String host(String defaultHost) {
        String host = System.getProperty(LINKEDIN_HOST_PROPERTY, defaultHost);
        return host.endsWith("/") ? host : host + "/";
    }

    private static LinkedInService getService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RestClient.HTTP_CLIENT)
                .callbackExecutor(RestClient.MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create(RestClient.getGson()))
                .build()
                .create(LinkedInService.class);
    }

    /**
     * The authorize page; it sends the browser back to {@code BuildConfig.REDIRECT_URI?code=...}.
     */
    public static String getLinkedInUrl() {
        return Uri.parse(host(AUTH_HOST) + "oauth/v2/authorization").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", BuildConfig.REDIRECT_URI)
                .appendQueryParameter("scope", SCOPE)
                .appendQueryParameter("state", String.valueOf(System.currentTimeMillis()))
                .build().toString();
    }

    public static Call<JsonObject> getAccessToken(Context context, String code) {
        // OAuth 2 requires the code exchange to send the same redirect_uri that the authorize page
        // received, so both use BuildConfig.REDIRECT_URI.
        return getService(host(AUTH_HOST)).getAccessToken("authorization_code", code,
                BuildConfig.REDIRECT_URI, CLIENT_ID, CLIENT_SECRET);
    }

    public static Call<JsonObject> getProfile(Context context, String accessToken) {
        // The token is sent as "Bearer <token>"; the JSON reply holds only the projected fields.
        return getService(host(API_HOST)).getProfile("Bearer " + accessToken, PROFILE_PROJECTION);
    }
}
