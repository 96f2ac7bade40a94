/*
 * Shows one conversation between the current user and one other user, backed by a Realm Thread
 * record and refreshed by polling the server. onCreate reads the thread id and the other user's id
 * from the Intent, wires the ChatKit list and input, then calls startThreadFlow. With a stored
 * thread, that loads its messages and starts a poll every five seconds; without one, it only shows
 * the other user's name. Typed text and picked images both go through sendMessage, which posts to
 * the existing thread or creates a new one and then reruns startThreadFlow. The isSendingMessage
 * flag is shared by sending and polling, so a poll tick skips its request while a send is running.
 */
package be.welmelia.app.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Author;
import be.welmelia.app.Models.ChatMessage;
import be.welmelia.app.Models.Message;
import be.welmelia.app.Models.Participant;
import be.welmelia.app.Models.Thread;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.ConstantManager;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.RestClient;
import be.welmelia.app.views.CustomOutcomingImageViewHolder;
import be.welmelia.app.views.CustomOutcomingMessageViewHolder;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.canelmas.let.AskPermission;
import com.canelmas.let.DeniedPermission;
import com.canelmas.let.Let;
import com.canelmas.let.RuntimePermissionListener;
import com.canelmas.let.RuntimePermissionRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.RoundedImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Response;

public class ChatActivity extends BaseActivity implements RuntimePermissionListener {


    @BindView(R.id.messagesList)
    MessagesList mMessageList;

    @BindView(R.id.input)
    MessageInput inputView;

    @BindView(R.id.tv_other_participant_name)
    TextView tvOtherParticipantName;


    /**
     * Typed with IMessage, but every item added comes from createMessage, so the click listener
     * can cast items to ChatMessage.
     */
    private MessagesListAdapter<IMessage> adapter;

    private Realm mRealm;


    /**
     * A Realm-managed user whose id, as a string, is the sender id given to the adapter; messages
     * whose author id matches it are laid out as outgoing.
     */
    private User currentUser;

    /**
     * Null when Realm has no Thread with mThreadId; startNewThread sets it after the server
     * creates the thread. It is managed by mRealm, so the message list reflects writes made by the
     * poll.
     */
    Thread currentThread;

    private int mThreadId;


    /**
     * meParticipant and youParticipant are filled by setParticipant, and createMessage reads both,
     * so setParticipant must run before any message is built.
     */
    private Participant meParticipant;

    private Participant youParticipant;

    /**
     * Used only on the no-thread path, to show the other user's name and to send it as the user_id
     * form field when a new thread is started.
     */
    private int otherUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        mRealm = getRealm();
        // Created once and reused by every send; each response callback dismisses it again.
        sendingMessageDialog = DialogManager.getLoading(this, getString(R.string.sending_message));

        // Defaults to 0 when the extra is absent; if no Thread has that id, the query below
        // returns null and the screen takes the new-thread path.
        mThreadId = getIntent().getIntExtra("threadid", 0);

        currentThread = mRealm.where(Thread.class).equalTo("id", mThreadId).findFirst();

        otherUserId = getIntent().getIntExtra("userid", 0);

        currentUser = RestClient.getCurrentUserManaged(mRealm);

        // Loads every ChatKit image through Glide with center crop; views that are not
        // RoundedImageView also get the default profile drawable as a placeholder while loading.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                RequestBuilder<Drawable> builder = Glide.with(ChatActivity.this).load(url).centerCrop();
                if (!(imageView instanceof RoundedImageView))
                    builder.placeholder(R.drawable.ic_profile_default);
                builder.into(imageView);
            }
        };

        // Outgoing text and image messages get custom holder classes and layouts; incoming images
        // only get a custom layout.
        final MessageHolders holdersConfig = new MessageHolders();
        holdersConfig.setOutcomingTextConfig(
                CustomOutcomingMessageViewHolder.class,
                R.layout.item_custom_outcoming_text_message);

        holdersConfig.setOutcomingImageConfig(
                CustomOutcomingImageViewHolder.class,
                R.layout.item_custom_outcoming_image);

        holdersConfig.setIncomingImageLayout(R.layout.item_custom_incoming_image);

        // Own messages are recognised by comparing this string with the Author ids that
        // createMessage builds with the same + "" conversion, so both sides must keep that format.
        adapter = new MessagesListAdapter(currentUser.getId() + "", holdersConfig, imageLoader);

        mMessageList.setAdapter(adapter);

        adapter.setOnMessageClickListener(new MessagesListAdapter.OnMessageClickListener<IMessage>() {
            @Override
            public void onMessageClick(IMessage message) {
                ChatMessage chatMessage = (ChatMessage) message;
                if (chatMessage.getPicture_url() != null) {
                    Intent intent = new Intent(ChatActivity.this, ImagePreviewActivity.class);
                    intent.putExtra("picturePath", chatMessage.getPicture_url());
                    startActivity(intent);
                }
            }
        });


        inputView.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {
                // Text messages carry no file; returning true lets ChatKit clear the input field.
                sendMessage(input.toString(), null);
                return true;

            }
        });


        inputView.setAttachmentsListener(new MessageInput.AttachmentsListener() {
            @Override
            public void onAddAttachments() {
                // Goes through openChooser's @AskPermission, so the picker opens only after the
                // camera and storage permissions are granted.
                openChooser();
            }
        });

        startThreadFlow();


    }

    /**
     * Order matters: setParticipant must come before getAllMessages and before reading
     * youParticipant, because both depend on it. startNewThread calls this again once the thread
     * exists, which switches the screen into its full mode.
     */
    public void startThreadFlow() {
        if (currentThread != null) {
            setParticipant();
            getAllMessages();
            startUpdateCallTask();
            tvOtherParticipantName.setText(youParticipant.getFullName());
        } else {
            // With no thread yet, the header name comes from the stored User record for
            // otherUserId.
            User user = mRealm.where(User.class).equalTo("id", otherUserId).findFirst();
            tvOtherParticipantName.setText(user.getFullName());
        }


    }


    @AskPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openChooser() {
        // The type value 0 is passed back as the type argument of the EasyImage callbacks.
        EasyImage.openChooserWithGallery(this, getString(R.string.choose_picture), 0);
    }

    private MaterialDialog processingImage, sendingMessageDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Built on every activity result and dismissed by the error and picked callbacks.
        processingImage = DialogManager.getLoading(this, getString(R.string.proccesing_picture));
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                processingImage.dismiss();
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), e.getMessage(), Snackbar.LENGTH_LONG);
                snackbar.show();

            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                processingImage.dismiss();
                // An image is sent with the literal text "image" as its body, plus the file as the
                // picture part.
                sendMessage("image", imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture leaves an empty photo file behind, so it is deleted
                // here.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ChatActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * Maps a stored Message to a ChatKit message. The author is chosen by comparing the message's
     * user_id with the current user: your own messages take meParticipant's data, and all others
     * take youParticipant's. Times are stored in seconds and converted to milliseconds.
     */
    public ChatMessage createMessage(Message storedMessage) {
        ChatMessage message = new ChatMessage();
        message.setId(storedMessage.getId() + "");
        message.setText(storedMessage.getBody());
        Author author = new Author();

        if (storedMessage.getUser_id() == currentUser.getId()) {
            //der is me
            author.setId(meParticipant.getUser_id() + "");
            author.setName(meParticipant.getFullName());
            author.setAvatar(meParticipant.getPicture_url());

        } else {
            author.setId(youParticipant.getUser_id() + "");
            author.setName(youParticipant.getFullName());
            author.setAvatar(youParticipant.getPicture_url());
        }

        message.setAuthor(author);
        message.setPicture_url(storedMessage.getPicture_url());

        // Multiplying by 1000L forces long arithmetic, turning the seconds value into milliseconds
        // without int overflow.
        message.setCreatedAt(new Date(storedMessage.getPosted() * 1000L));

        // A message counts as read once the other participant's last_read is at or after its
        // posted time. For example, last_read 120 and posted 100 give true; posted 130 gives
        // false.
        boolean read = (youParticipant.getLast_read() * 1000L) >= (storedMessage.getPosted() * 1000L);
        message.setRead(read);

        return message;

    }

    /**
     * Builds every stored message in the order of the thread's list and appends them in one call.
     * The true flag makes the adapter reverse the list, so the last stored message sits at the
     * start, where addToStart later puts new ones.
     */
    public void getAllMessages() {

        Thread thread = currentThread;
        List<IMessage> list = new ArrayList<>();

        for (int i = 0; i < thread.getMessages().size(); i++) {
            Message storedMessage = thread.getMessages().get(i);

            long posted = storedMessage.getPosted() * 1000L;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(posted);


            ChatMessage message = createMessage(storedMessage);

            list.add(message);


        }

        adapter.addToEnd(list, true);

    }

    /**
     * Treats the last nrOfNewMessages entries of the stored list as new and adds each one to the
     * start. Every earlier entry is rebuilt and passed to update, so changed bodies or read flags
     * are refreshed.
     */
    public void manageMessages(int nrOfNewMessages) {

        int totalNumberOfMessages = currentThread.getMessages().size();

        for (int i = 0; i < totalNumberOfMessages; i++) {

            Message storedMessage = currentThread.getMessages().get(i);
            // The threshold is total - new - 1. With 10 messages and 2 new, it is 7, so indices 8
            // and 9 are added and 0 to 7 are updated. With 0 new, no index passes the threshold.
            if (i > (totalNumberOfMessages - nrOfNewMessages - 1)) {
                //nieuwe message
                ChatMessage message = createMessage(storedMessage);
                adapter.addToStart(message, true);
            } else {
                //oude message (mss gewijzigd)
                ChatMessage message = createMessage(storedMessage);
                adapter.update(message);
            }


        }


    }


    /**
     * Kept so that onDestroy can stop the polling stream.
     */
    private Disposable timertasksubscription;

    public void startUpdateCallTask() {
        // The first tick comes after one second, then one every five seconds. flatMap turns each
        // tick into a one-request Observable and merges their results. By RxJava rules, an onError
        // from any inner source ends the whole stream, which stops further ticks.
        Observable.interval(1000, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Long, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(Long aLong) {
                        return Observable.create(new ObservableOnSubscribe<JsonObject>() {
                            @Override
                            public void subscribe(final ObservableEmitter<JsonObject> e) throws Exception {
                                // While a send is running, the inner Observable emits nothing, so
                                // that tick makes no request.
                                if (!isSendingMessage) {
                                    Call<JsonObject> call = RestClient.getApiService(App.getContext(), RestClient.getAccesToken())
                                            .getThreadById(currentThread.getId());
                                    call.enqueue(new retrofit2.Callback<JsonObject>() {
                                        @Override
                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                            // Only HTTP 200 counts as success; any other code is
                                            // parsed into an ApiError and reported as a stream
                                            // error.
                                            if (response.code() == 200) {
                                                //get messages from internet
                                                if (!e.isDisposed())
                                                    e.onNext(response.body());
                                            } else {
                                                //error
                                                ApiError apiError = ErrorHelper.parseError(response);

                                                // The callback can arrive after the subscription was
                                                // disposed in onDestroy, so every emit is guarded
                                                // with isDisposed.
                                                if (!e.isDisposed())
                                                    e.onError(new Error(apiError.getMessage()));

                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {
                                            ErrorHelper.processError(t, ChatActivity.this);
                                            //error
                                            if (!e.isDisposed())
                                                e.onError(new Error(t.getMessage()));
                                        }
                                    });
                                }


                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription handle for onDestroy.
                        timertasksubscription = d;

                    }

                    @Override
                    public void onNext(final JsonObject value) {

                        // Counts the thread's messages before and after merging the server JSON,
                        // and passes the difference to manageMessages. For example, 5 before and 7
                        // after gives 2 new. The adapter is updated inside the transaction on the
                        // main thread.
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                int oldMessageCount = currentThread.getMessages().size();
                                // The JSON is merged into the stored Thread by its primary key, so
                                // the managed currentThread sees the new messages at once.
                                mRealm.createOrUpdateObjectFromJson(Thread.class, value.toString());
                                int newMessageCount = currentThread.getMessages().size();
                                int addedMessageCount = newMessageCount - oldMessageCount;
                                manageMessages(addedMessageCount);
                            }
                        });


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text; the stream has ended at this point.
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), e.getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Picks the participant whose user_id equals the current user's id as me, and the first
     * participant with a different id as you. The current user is read from the thread's own
     * Realm.
     */
    public void setParticipant() {
        Thread realmthread = currentThread;
        int currenUserId = RestClient.getCurrentUserManaged(realmthread.getRealm()).getId();

        meParticipant = realmthread.getParticipants().where().equalTo("user_id", currenUserId).findFirst();
        youParticipant = realmthread.getParticipants().where().notEqualTo("user_id", currenUserId).findFirst();

    }


    /**
     * Set true by sendMessage and cleared in every response and failure callback of both send
     * paths.
     */
    private boolean isSendingMessage = false;

    /**
     * Shows the sending dialog and sets the busy flag. It then resizes the image, if any, on a
     * Bolts background thread, builds the multipart parts back on the UI thread, and chooses
     * between sending to the existing thread and starting a new one.
     */
    private void sendMessage(String text, File imageFile) {
        sendingMessageDialog.show();
        isSendingMessage = true;
        Task.callInBackground(new Callable<File>() {
            @Override
            public File call() throws Exception {
                if (imageFile != null) {
                    // The resized file is uploaded instead of the picked original.
                    return RestClient.resizeFileTo720P(imageFile);
                }
                return null;
            }
        })
                .continueWith(new Continuation<File, Object>() {
                    @Override
                    public Object then(Task<File> task) throws Exception {


                        // This continuation runs on the UI thread, so currentThread and other
                        // Realm objects are read on the thread that owns them.
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        parts.add(MultipartBody.Part.createFormData("body", text));

                        // The result is null for text-only messages, which then send only the body
                        // part.
                        if (task.getResult() != null)
                            parts.add(RestClient.getBodyForFile("picture", task.getResult()));

                        if (currentThread != null)
                            sendMessageForExistingThread(parts);
                        else {
                            // A new thread needs the other user's id in addition to the message
                            // parts.
                            parts.add(MultipartBody.Part.createFormData("user_id", otherUserId + ""));
                            startNewThread(parts);
                        }


                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Posts the first message and creates the thread on the server. On 200, it stores the returned
     * Thread, makes it currentThread, and reruns startThreadFlow, which sets the participants,
     * shows the messages and starts polling.
     */
    public void startNewThread(List<MultipartBody.Part> parts) {
        Logger.d("start new thread");

        Call<Thread> newThreadCall = RestClient.getApiService(App.getContext(), RestClient.getAccesToken())
                .startNewThread(parts);
        newThreadCall.enqueue(new retrofit2.Callback<Thread>() {
            @Override
            public void onResponse(Call<Thread> call, Response<Thread> response) {
                if (response.code() == 200) {
                    //success
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // copyToRealmOrUpdate returns the managed copy, which is what the rest
                            // of the screen reads from.
                            currentThread = realm.copyToRealmOrUpdate(response.body());
                        }
                    });
                    Logger.d("new thread succes");

                    sendingMessageDialog.dismiss();
                    isSendingMessage = false;
                    startThreadFlow();

                } else {
                    //error
                    sendingMessageDialog.dismiss();
                    isSendingMessage = false;
                    // On a non-200 reply, the error body is parsed and shown, and the thread stays
                    // null, so the next send tries to create it again.
                    ApiError apiError = ErrorHelper.parseError(response);
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<Thread> call, Throwable e) {
                sendingMessageDialog.dismiss();
                isSendingMessage = false;
                ErrorHelper.processError(e, ChatActivity.this);


            }
        });

    }

    /**
     * Posts a message to the current thread. On 200, it saves the returned thread and adds only
     * its latest message to the list. The message is saved before the next poll, so the poll's
     * before and after counts both include it and manageMessages does not add it a second time.
     */
    public void sendMessageForExistingThread(List<MultipartBody.Part> parts) {

        Call<Thread> sendMessageCall = RestClient.getApiService(App.getContext(), RestClient.getAccesToken())
                .sendMessage(currentThread.getId(), parts);
        sendMessageCall.enqueue(new retrofit2.Callback<Thread>() {
            @Override
            public void onResponse(Call<Thread> call, Response<Thread> response) {
                if (response.code() == 200) {
                    //success
                    Logger.d("send call before save " + meParticipant.getLast_read());

                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(response.body());

                            // Selects the participants again from the saved thread so that their
                            // last_read values are current for the read flags.
                            setParticipant();
                        }
                    });

                    Logger.d("send call currentorder " + meParticipant.getLast_read()) ;


                    // The message is built from the response body rather than from Realm.
                    adapter.addToStart(createMessage(response.body().getLatestMessage()), true);
                    sendingMessageDialog.dismiss();
                    isSendingMessage = false;

                } else {
                    //error
                    sendingMessageDialog.dismiss();
                    isSendingMessage = false;
                    ApiError apiError = ErrorHelper.parseError(response);
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<Thread> call, Throwable e) {
                sendingMessageDialog.dismiss();
                isSendingMessage = false;
                ErrorHelper.processError(e, ChatActivity.this);


            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to Let, which then calls the annotated method or this listener's
        // rationale and denial callbacks.
        Let.handle(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onShowPermissionRationale(List<String> permissionList, RuntimePermissionRequest request) {
        // Rationale handling is delegated to a shared listener from ConstantManager.
        ConstantManager.getRuntimePermissionListener(this).onShowPermissionRationale(permissionList, request);

    }

    @Override
    public void onPermissionDenied(List<DeniedPermission> deniedPermissions) {
        // Denial handling is delegated to the same shared listener.
        ConstantManager.getRuntimePermissionListener(this).onPermissionDenied(deniedPermissions);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval ticks, and late Retrofit callbacks then see their emitter
        // as disposed and emit nothing.
        if (timertasksubscription != null && !timertasksubscription.isDisposed()) {
            timertasksubscription.dispose();
        }
    }


}
