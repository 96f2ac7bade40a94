/*
 * Shows a live Realm list of Coach records as rows with a photo, full name, a fixed role label and
 * company, and reports row taps and chat-icon taps through OnSearchClickListener. Each
 * CoachItemViewHolder copies the listener when it is created, so setOnCoachClickListener must run
 * before rows are created. Holders made earlier keep the old value, and if that is null they
 * ignore taps. onBindViewHolder hands each Coach to setContent, which also stores it so click
 * callbacks report the coach currently shown. getSectionText gives the fast scroller a
 * first-letter label per row.
 */
package be.welmelia.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Coach;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.l4digital.fastscroll.FastScroller;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class CoachAdapter extends RealmRecyclerViewAdapter<Coach, RecyclerView.ViewHolder> implements FastScroller.SectionIndexer {
    public OnSearchClickListener mOnSearchClickListener;
    private static final int PARTNER = 204;
    private static final int COMMUNITY = 203;
    private static final int COACH = 205;
    private static final int EVENT = 206;

    public CoachAdapter(@Nullable OrderedRealmCollection<Coach> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coach, viewGroup, false);
        return new CoachItemViewHolder(v, mOnSearchClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Coach coach = getData().get(i);

        if (holder instanceof CoachItemViewHolder) {
            ((CoachItemViewHolder) holder).setContent(coach);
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

    public void setOnCoachClickListener(OnSearchClickListener mSearchClickListener) {
        this.mOnSearchClickListener = mSearchClickListener;
    }

    @Override
    public String getSectionText(int position) {
        // The section label is the first character of the first name, so "Marc" gives "M". A first
        // name with no characters makes substring throw StringIndexOutOfBoundsException.
        return getItem(position).getFirst_name().substring(0,1);
    }

    public class CoachItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_person_profile_picture)
        ImageView ivProfilePicture;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_person_role)
        TextView tvPersonRole;
        @BindView(R.id.tv_person_company)
        TextView tvPersonCompany;
        @BindView(R.id.iv_open_chat)
        ImageView ivOpenChat;
        /**
         * The view binding wires this to the chat icon. It reports the same bound coach as a row
         * tap, but through onCoachSendMessageClick.
         */
        @OnClick(R.id.iv_open_chat) public void openChat() {
            if (onSearchClickListener != null) {
                onSearchClickListener.onCoachSendMessageClick(itemView, coach);
            }
        }

        /**
         * Replaced on every bind, so after recycling it refers to the coach now shown; it is null
         * until the first bind.
         */
        Coach coach;
        OnSearchClickListener onSearchClickListener;

        public CoachItemViewHolder(View itemView, OnSearchClickListener onSearchClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Whole-row taps come here. The chat icon has its own click listener, so taps on the
            // icon are consumed there and do not reach onClick.
            itemView.setOnClickListener(this);

            this.onSearchClickListener = onSearchClickListener;

        }

        public void setContent(Coach coach) {
            this.coach = coach;
            // Glide loads the profile URL asynchronously, centre-cropped and then cropped to a
            // circle. Binding a recycled holder replaces any earlier request for this ImageView,
            // so an old photo does not land on the new row.
            Glide.with(ivProfilePicture.getContext())
                    .load(coach.getProfile_url())
                    .centerCrop()
                    .circleCrop()
                    .into(ivProfilePicture);
            tvPersonName.setText(coach.getFirst_name() + " " + coach.getLast_name());
            // The role text is the coach string from app resources, not a field of the Coach
            // record.
            tvPersonRole.setText(App.getContext().getString(R.string.coach));
            tvPersonCompany.setText(coach.getCompany());
        }

        @Override
        public void onClick(View v) {
            if (onSearchClickListener != null) {
                onSearchClickListener.onCoachClick(itemView, coach);
            }
        }
    }

    /**
     * onCoachClick is fired for a row tap and onCoachSendMessageClick for a chat-icon tap; both
     * pass the row view and the bound coach.
     */
    public interface OnSearchClickListener {
        void onCoachClick(View v, Coach coach);
        void onCoachSendMessageClick(View v, Coach coach);
    }
}
