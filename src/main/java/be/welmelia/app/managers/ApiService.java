/*
 * Retrofit turns each method into an HTTP request whose path, query, form fields, body or
 * multipart parts come from the annotations. Callers get a Call to enqueue or execute. Answers
 * arrive as Gson JsonObject or JsonArray for the caller to read, or as a Tag list, Thread or
 * Reservation where the return type names one. Path placeholders in braces are filled from the
 * matching @Path argument.
 */
package be.welmelia.app.managers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import be.welmelia.app.Models.Reservation;
import be.welmelia.app.Models.Tag;
import be.welmelia.app.Models.Thread;
import be.welmelia.app.Models.UploadFilterContainer;
import be.welmelia.app.Models.UploadQuestion;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The REST back end's calls, relative to the base URL of {@link RestClient}. Every success answers 200.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> login(@Field("email") String email);

    @FormUrlEncoded
    @POST("login/code")
    Call<JsonObject> checkLoginCode(@Field("email") String email, @Field("code") String code);

    @GET("me")
    Call<JsonObject> getCurrentUser();

    @Multipart
    @POST("me")
    Call<JsonObject> updateUser(@Part List<MultipartBody.Part> parts);

    @GET("users/{id}")
    Call<JsonObject> getUserById(@Path("id") int userId);

    @GET("users/{id}/thread")
    Call<JsonObject> getThreadByUserId(@Path("id") int userId);

    @GET("users/tags")
    Call<List<Tag>> getUserTags(@Query("query") String query);

    @GET("users/{id}/questions")
    Call<JsonArray> getUserQuestions(@Path("id") int userId);

    @GET("questions/{id}")
    Call<JsonObject> getQuestionById(@Path("id") int questionId);

    @POST("questions")
    Call<JsonObject> askQuestion(@Body UploadQuestion question);

    @POST("questions/filter")
    Call<JsonObject> getQuestionsWithFilter(@Body UploadFilterContainer filter, @Query("page") int page);

    @FormUrlEncoded
    @POST("questions/{id}/answers")
    Call<JsonObject> addAnswerToQuestion(@Path("id") int questionId, @Field("content") String content);

    @POST("questions/{qid}/answers/{aid}/mark")
    Call<JsonObject> markAnswer(@Path("qid") int questionId, @Path("aid") int answerId);

    @FormUrlEncoded
    @POST("contact-me")
    Call<JsonObject> contactMe(@Field("type") String type, @Field("id") int id);

    @GET("threads")
    Call<JsonArray> getThreads();

    @GET("threads/{id}")
    Call<JsonObject> getThreadById(@Path("id") Integer threadId);

    @Multipart
    @POST("threads")
    Call<Thread> startNewThread(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("threads/{id}/messages")
    Call<Thread> sendMessage(@Path("id") Integer threadId, @Part List<MultipartBody.Part> parts);

    @DELETE("threads/{id}")
    Call<JsonObject> deleteThread(@Path("id") int threadId);

    @GET("notifications")
    Call<JsonArray> getNotifications();

    @GET("categories")
    Call<JsonArray> getCategory();

    @GET("partners")
    Call<JsonArray> getPartners();

    @GET("events")
    Call<JsonArray> getEvents();

    @GET("coaches")
    Call<JsonArray> getCoaches();

    @GET("incubators")
    Call<JsonArray> getIncubators();

    @GET("incubators/{id}")
    Call<JsonObject> getIncubatorById(@Path("id") int id);

    @FormUrlEncoded
    @POST("incubators/{id}/reservations")
    Call<Reservation> storeReservation(@Path("id") int incubatorId, @Field("reserved_for") long reservedFor,
                                       @Field("time_tag") String timeTag, @Field("company_name") String companyName,
                                       @Field("street_line_1") String streetLine1, @Field("street_line_2") String streetLine2,
                                       @Field("vat_number") String vatNumber, @Field("coupon") String coupon);
}
