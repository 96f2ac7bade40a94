/*
 * Lists Realm Notification objects in a RecyclerView, inflating item_notification rows and binding
 * each row through NotificationViewHolder.setContent. Each holder keeps the notification it last
 * showed and forwards taps on its root view to the listener set with
 * setOnNotificationClickListener, skipping the call when no listener is set. isToday compares a
 * DateTime with the current date at day granularity.
 */
package be.welmelia.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.Notification;
import be.welmelia.app.R;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import org.joda.time.DateTime;

public class NotificationAdapter extends RealmRecyclerViewAdapter<Notification, RecyclerView.ViewHolder> {

    private NotificationOnClickListener mOnNotificationClickListener;

    public NotificationAdapter(@Nullable final OrderedRealmCollection<Notification> data, final boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Notification notification = getData().get(position);

        NotificationViewHolder vh = (NotificationViewHolder) holder;
        vh.setContent(notification);

    }

    public void setOnNotificationClickListener(NotificationOnClickListener onNotificationClickListener) {
        this.mOnNotificationClickListener = onNotificationClickListener;
    }

    /**
     * Each instant is cut to the start of its day, timeDT in its own zone and now in the default
     * zone, so 09:00 and 23:59 on today's date both give true, and 23:59 yesterday gives false.
     */
    public boolean isToday(DateTime timeDT) {
        long time = timeDT.withTimeAtStartOfDay().getMillis();
        long today = new DateTime().withTimeAtStartOfDay().getMillis();

        return time == today;
    }

    public interface NotificationOnClickListener {
        void onNotificationClick(Notification notification);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.tv_notification_content)
        TextView tvNotificationContent;

        @BindView(R.id.tv_notification_time)
        TextView tvNotificationTime;

        @BindView(R.id.iv_notification_next)
        ImageView ivNotificationNext;

        View root;
        Notification notification;

        public NotificationViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            this.root = root;
            // The listener is attached once per holder; because onClick reads the notification
            // field, a recycled row reports whichever notification was bound to it last.
            this.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mOnNotificationClickListener != null)
                mOnNotificationClickListener.onNotificationClick(notification);
        }

        public void setContent(final Notification notification) {
            RestClient.getCurrentUserManaged(notification.getRealm()).getId();

            tvNotificationContent.setText(notification.getNotificationString());
            tvNotificationTime.setText(notification.getTimeAgo());

            // When isSendToAllNotification is true the arrow is GONE, so it takes no space in the
            // row; otherwise it is visible.
            ivNotificationNext.setVisibility(notification.isSendToAllNotification() ? View.GONE : View.VISIBLE);

            // Stored for onClick, which passes it to the listener.
            this.notification = notification;
        }
    }
}
