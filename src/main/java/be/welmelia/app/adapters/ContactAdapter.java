/*
 * Shows a live Realm list of User records as contact items, each with a circular profile picture
 * and initials, and reports taps through OnSearchClickListener.onCoachClick. The listener is
 * passed into each ContactItemViewHolder when it is created, so setOnContactClickListener must be
 * called before the list creates its rows. Holders created with no listener ignore taps.
 * setContent stores the bound user, so a tap reports whichever user the recycled holder currently
 * shows.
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

import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.managers.GlideManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class ContactAdapter extends RealmRecyclerViewAdapter<User, RecyclerView.ViewHolder> {
    public OnSearchClickListener mOnContactClickListener;

    public ContactAdapter(@Nullable OrderedRealmCollection<User> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses item_contact. getItemViewType defers to the base class, so there is a
        // single view type.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact, viewGroup, false);
        return new ContactItemViewHolder(v, mOnContactClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        User user = getData().get(i);

        if (holder instanceof ContactItemViewHolder) {
            ((ContactItemViewHolder) holder).setContent(user);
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

    public void setOnContactClickListener(OnSearchClickListener onContactClickListener) {
        this.mOnContactClickListener = onContactClickListener;
    }

    public class ContactItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_contact_picture)
        ImageView ivContactPicture;
        @BindView(R.id.tv_contact_initials)
        TextView tvContactInitials;

        /**
         * Null until the first bind, then replaced on each rebind of this holder.
         */
        User user;
        OnSearchClickListener onSearchClickListener;

        public ContactItemViewHolder(View itemView, OnSearchClickListener onSearchClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

            this.onSearchClickListener = onSearchClickListener;

        }

        public void setContent(User user) {
            this.user = user;
            // The picture and the initials are both set on every bind, whatever the URL holds; the
            // layout decides how the two overlap.
            GlideManager.loadCircularImage(ivContactPicture, user.getProfile_picture_url());

            tvContactInitials.setText(user.getInitials());

        }

        @Override
        public void onClick(View v) {
            if (onSearchClickListener != null) {
                // Reports itemView rather than the tapped view v. Both are the same view here,
                // because only itemView has this listener.
                onSearchClickListener.onCoachClick(itemView, user);
            }
        }
    }

    public interface OnSearchClickListener {
        void onCoachClick(View v, User user);
    }
}
