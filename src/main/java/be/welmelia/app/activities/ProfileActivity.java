/*
 * Shows one stored user's profile, found in Realm by the "userid" intent extra, and lets the
 * viewer open a chat with that user or their LinkedIn link. onCreate binds the views, loads the
 * user and runs setup, which fills the picture, name, role, job line, description and category
 * tags. Tapping the message icon calls getThread: the API is asked for the thread with that user,
 * and on success the JSON is saved as a Thread in Realm before ChatActivity opens. If the API
 * reports that no thread exists, ChatActivity opens with thread id -1. The message icon is hidden
 * when the profile belongs to the signed-in user.
 */
package be.welmelia.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.User;
import be.welmelia.app.Models.UserType;
import be.welmelia.app.R;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.GlideManager;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and set back to null when the binding is cleared.
     */
    @BindView(R.id.iv_profile_picture) ImageView ivProfilePicture;
    @BindView(R.id.tv_profile_name) TextView tvProfileName;
    @BindView(R.id.tv_profile_role) TextView tvProfileRole;
    @BindView(R.id.tv_profile_joblocation) TextView tvProfileJobLocation;
    @BindView(R.id.tg_profile_tags) TagGroup tgTags;
    @BindView(R.id.tv_profile_description) TextView tvDescription;
    @BindView(R.id.iv_send_message) ImageView ivSendMessage;
    @BindView(R.id.ll_profile_labels) LinearLayout llProfileLabels;

    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Holds 0 when the intent has no "userid" extra, so the lookup then finds only a user stored
     * with id 0.
     */
    private int userId;
    /**
     * A managed Realm object, or null when no row matches; null leaves every view unfilled.
     */
    private User currentUser;

    @OnClick(R.id.iv_profile_back)
    public void goBack() { onBackPressed(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding has to run before setup, because setup writes to the bound views.
        ButterKnife.bind(this);
        userId = getIntent().getIntExtra("userid", 0);
        currentUser = mRealm.where(User.class).equalTo("id", userId).findFirst();
        setup();

        // Posting waits until the layout has been measured, so getMeasuredHeight is filled in; for
        // example, a 240 px label block gives the collapsed toolbar a minimum height of 120 px.
        llProfileLabels.post(new Runnable() {
            @Override
            public void run() {
                collapsingToolbarLayout.setMinimumHeight(llProfileLabels.getMeasuredHeight() / 2);
            }
        });
    }

    private void setup(){
        if(currentUser != null){
            GlideManager.loadImage(ivProfilePicture, currentUser.getProfile_picture_url(), R.drawable.stock1);
            tvProfileName.setText(currentUser.getFullName());
            if(currentUser.getUser_type() != null){
                // The user holds only the type id; the display name comes from a separate UserType
                // row in Realm, and an id without a row shows no role.
                UserType userType = mRealm.where(UserType.class).equalTo("id", currentUser.getUser_type()).findFirst();
                if(userType != null)
                    tvProfileRole.setText(userType.getType());
            }
            // Java string concatenation writes a null title or company as the text "null".
            tvProfileJobLocation.setText(currentUser.getJob_title() + " " + getString(R.string.at_company) + " " +currentUser.getJob_company());
            tvDescription.setText(currentUser.getAbout_me());

            // Tags keep the order of the user's category list, and an empty list sets no tags.
            List<String> tags = new ArrayList<>();
            for(Category category : currentUser.getCategories())
                tags.add(category.getName());
            tgTags.setTags(tags);

            // Compares against the signed-in user's id: on your own profile the message icon is
            // hidden, and on anyone else's the description is disabled and the icon shown.
            if(currentUser.getId() == RestClient.getCurrentUserManaged(mRealm).getId())
                ivSendMessage.setVisibility(View.GONE);
            else {
                tvDescription.setEnabled(false);
                ivSendMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_send_message)
    public void onImageSend(){
        getThread(currentUser);
    }

    public void getThread(User user){
        // Every branch below dismisses this dialog, whether it succeeds, hits an API error, fails
        // to save or fails on the network.
        MaterialDialog loadingChat = DialogManager.getLoading(this,"Loading chat");
        loadingChat.show();

        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getThreadByUserId(user.getId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                // Only status 200 counts as a found thread; any other code is parsed as an
                // ApiError.
                if(response.code() == 200) {
                    final JsonObject jsonResponse = response.body();
                    // The write runs on a background thread, and onSuccess runs only after it
                    // commits, so the chat opens only once the Thread row is stored.
                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.createOrUpdateObjectFromJson(be.welmelia.app.Models.Thread.class, response.body().toString());
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            openChat(jsonResponse.get("id").getAsInt(), user.getId());
                            loadingChat.dismiss();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            loadingChat.dismiss();
                            // A failed save only logs, so no chat opens and the user sees no
                            // message.
                            Logger.d("something went wrong with saving the thread to realm");
                        }
                    });
                }else{
                    loadingChat.dismiss();
                    ApiError e = ErrorHelper.parseError(response);
                    // Matches the exact message text; any other error message is shown in a
                    // Snackbar.
                    if(e.getMessage().equals("No thread found")){
                        // No thread exists, open a new one
                        openChat(-1, user.getId());
                    }else{
                        Snackbar.make(findViewById(android.R.id.content), e.getMessage(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadingChat.dismiss();
                // Network or conversion failures go to the shared error handler instead of a local
                // message.
                ErrorHelper.processError(t, ProfileActivity.this);
            }
        });
    }

    /**
     * Passes the thread id (-1 when none exists yet) and the other user's id to ChatActivity as
     * extras.
     */
    public void openChat(int threadId, int userId){
        Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
        intent.putExtra("threadid", threadId);
        intent.putExtra("userid", userId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_profile_linkedin)
    public void onLinkedInClicked(){
        // A null URL, or no stored user, shows a message instead; an empty string still passes this
        // check and is handed to ACTION_VIEW.
        if(currentUser != null && currentUser.getLinked_in_url() != null){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(currentUser.getLinked_in_url())));
        }else{
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.coach_has_no_linkedin), Snackbar.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.iv_profile_linkedin)
    public void onLinkedInArrowClicked(){
        // The arrow icon behaves exactly like the LinkedIn text.
        onLinkedInClicked();
    }
}
