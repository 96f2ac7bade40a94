/*
 * Keeps the list tied to a Realm collection of Thread through RealmRecyclerViewAdapter. Each row
 * is inflated from item_thread and filled by ThreadViewHolder.setContent. setContent also installs
 * tap and long-press handlers that pass the row's Thread to the listener set through
 * setOnThreadClickListener. That single listener serves every row, so it has to be set before the
 * user can touch one.
 */
package be.welmelia.app.adapters;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.Message;
import be.welmelia.app.Models.Participant;
import be.welmelia.app.Models.Thread;
import be.welmelia.app.R;
import be.welmelia.app.managers.GlideManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

/**
 * Chat threads: the other participant, the latest message and its time, and a marker for unread
 * messages. A tap opens the thread, a long press asks to delete it.
 */
public class ThreadAdapter extends RealmRecyclerViewAdapter<Thread, RecyclerView.ViewHolder> {

    /**
     * Read when a click happens rather than when the row is bound, so setting a new listener also
     * applies to rows already shown.
     */
    private ThreadOnClickListener mThreadOnClickListener;

    public ThreadAdapter(@Nullable OrderedRealmCollection<Thread> data, boolean autoUpdate) {
        // With autoUpdate true, the base class refreshes rows as the Realm collection changes.
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thread, parent, false);
        // There is only one view type, which is why onBindViewHolder can cast the holder without
        // checking.
        return new ThreadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThreadViewHolder) holder).setContent(getData().get(position));
    }

    public void setOnThreadClickListener(ThreadOnClickListener threadOnClickListener) {
        this.mThreadOnClickListener = threadOnClickListener;
    }

    public interface ThreadOnClickListener {
        void onThreadClick(Thread thread);

        void onThreadDelete(Thread thread);
    }

    public class ThreadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thread_picture)
        ImageView ivThreadPicture;
        @BindView(R.id.tv_thread_name)
        TextView tvThreadName;
        @BindView(R.id.tv_thread_message)
        TextView tvThreadMessage;
        @BindView(R.id.tv_thread_time)
        TextView tvThreadTime;
        @BindView(R.id.v_thread_unread)
        View vThreadUnread;

        private ThreadViewHolder(View itemView) {
            super(itemView);
            // Views are bound once per holder; later binds to other threads only change their
            // contents.
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final Thread thread) {
            // The other participant is the first one that is not the current user.
            int currentUserId = Prefs.getInt("currentuserid", -1);
            // When no participant differs from the current user, the name and picture are not set
            // by this loop.
            for (Participant participant : thread.getParticipants()) {
                if (participant.getUser_id() != currentUserId) {
                    tvThreadName.setText(participant.getFullName());
                    GlideManager.loadCircularImage(ivThreadPicture, participant.getPicture_url(), R.drawable.ic_profile_default);
                    break;
                }
            }

            Message latestMessage = thread.getLatestMessage();
            if (latestMessage != null) {
                tvThreadMessage.setText(latestMessage.getBody());
                // The value is scaled by 1000 into the milliseconds DateUtils expects, taking it
                // to be seconds. The L keeps the product a long: 3000000 becomes 3000000000, which
                // would overflow an int.
                tvThreadTime.setText(DateUtils.getRelativeTimeSpanString(latestMessage.getPosted() * 1000L));
            } else {
                // Clearing both texts stops a recycled row from showing the previous thread's
                // message.
                tvThreadMessage.setText(null);
                tvThreadTime.setText(null);
            }
            // Boolean.TRUE.equals shows the marker only for true, so null counts as no new
            // messages. INVISIBLE keeps the marker's space, so the text doesn't shift.
            vThreadUnread.setVisibility(Boolean.TRUE.equals(thread.getHasNewMessages()) ? View.VISIBLE : View.INVISIBLE);

            // Listeners are replaced on every bind, so a recycled row reports the thread it shows
            // now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mThreadOnClickListener.onThreadClick(thread);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mThreadOnClickListener.onThreadDelete(thread);
                    // Returning true consumes the long press, so no tap is reported after it.
                    return true;
                }
            });
        }
    }
}
