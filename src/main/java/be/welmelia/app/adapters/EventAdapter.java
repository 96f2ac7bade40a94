/*
 * Shows a live Realm list of Event records as cards with date, location, title, optional hours,
 * partner name and category tags, and reports card taps through OnEventClickListener. Each
 * EventItemViewHolder copies the listener when it is created, so setOnEventItemClickListener has
 * to run before rows are created. onBindViewHolder passes each Event to setContent. setContent
 * formats the date, rebuilds the tag list and keeps the event, so a tap reports the event
 * currently shown.
 */
package be.welmelia.app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.Event;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.gujun.android.taggroup.TagGroup;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class EventAdapter extends RealmRecyclerViewAdapter<Event, RecyclerView.ViewHolder> {
    public OnEventClickListener mOnEventClickListener;
    private static final int PARTNER = 204;
    private static final int COMMUNITY = 203;
    private static final int COACH = 205;
    private static final int EVENT = 206;

    public EventAdapter(@Nullable OrderedRealmCollection<Event> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every card inflates item_event, and the holder keeps the listener that is set at this
        // moment.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event, viewGroup, false);
        return new EventItemViewHolder(v, mOnEventClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Event event = getData().get(i);

        if (holder instanceof EventItemViewHolder) {
            ((EventItemViewHolder) holder).setContent(event);
        }
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnEventItemClickListener(OnEventClickListener mEventClickListener) {
        this.mOnEventClickListener = mEventClickListener;
    }

    public class EventItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;
        @BindView(R.id.tv_event_location)
        TextView tvEventLocation;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.tv_event_hours)
        TextView tvEventHours;
        @BindView(R.id.tv_partner_name)
        TextView tvPartnerName;
        @BindView(R.id.labelContainer)
        TagGroup labelContainer;
        View root;

        Event event;
        OnEventClickListener onEventClickListener;

        public EventItemViewHolder(View itemView, OnEventClickListener onEventClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

            this.onEventClickListener = onEventClickListener;

        }

        public void setContent(Event event) {
            this.event = event;
            // getDate is treated as seconds since the epoch. Multiplying by the long 1000L gives
            // milliseconds, so 1500000000 becomes 1500000000000, and DateTime reads it in the
            // default time zone.
            DateTime dateTime = new DateTime(event.getDate() * 1000L);
            // The formatter is built on each bind with the device's default locale, so the month
            // name follows the current language.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMMM yyy").withLocale(Locale.getDefault());

            tvEventDate.setText(dateTime.toString(formatter));
            tvEventLocation.setText(event.getLocation_description());
            tvEventTitle.setText(event.getName());
            tvEventHours.setText(event.getTime_description());
            // TextUtils.isEmpty treats null and "" alike. Either one collapses the hours line with
            // GONE, so it takes no space on the card.
            tvEventHours.setVisibility(TextUtils.isEmpty(event.getTime_description()) ? View.GONE : View.VISIBLE);
            tvPartnerName.setText(event.getPartnerName());

            // The list is rebuilt from scratch on each bind, so a recycled card shows only this
            // event's categories. An event with no categories gives an empty tag list.
            List<String> list = new ArrayList<>();
            for (Category category : event.getCategories()) {
                list.add(category.getName());
            }
            labelContainer.setTags(list);
        }

        @Override
        public void onClick(View v) {
            // The tap is ignored when no listener was set at creation; otherwise the event stored
            // by the last setContent is reported.
            if (onEventClickListener != null) {
                onEventClickListener.onEventItemClick(itemView, event);
            }
        }
    }

    public interface OnEventClickListener {
        void onEventItemClick(View v, Event event);
    }
}
