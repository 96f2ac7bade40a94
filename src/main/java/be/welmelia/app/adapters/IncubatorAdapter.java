/*
 * Shows a Realm collection of Incubator objects as a RecyclerView list, one item_incubator row per
 * incubator. onCreateViewHolder inflates a row and wraps it in an IncubatorViewHolder.
 * onBindViewHolder takes the incubator at the given position and lets the holder fill its image,
 * name and address and attach a click handler. Clicks go to the single listener stored by
 * setOnIncubatorClickListener, which is read when a row is tapped, not when it is bound.
 */
package be.welmelia.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.Incubator;
import be.welmelia.app.R;
import be.welmelia.app.managers.GlideManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class IncubatorAdapter extends RealmRecyclerViewAdapter<Incubator, RecyclerView.ViewHolder> {

    private OnIncubatorClickListener mOnIncubatorClickListener;

    public IncubatorAdapter(@Nullable OrderedRealmCollection<Incubator> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_incubator, parent, false);
        return new IncubatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Incubator incubator = getData().get(position);

        IncubatorViewHolder vh = (IncubatorViewHolder) holder;
        vh.setContent(incubator);

    }

    public void setOnIncubatorClickListener(OnIncubatorClickListener onIncubatorClickListener) {
        this.mOnIncubatorClickListener = onIncubatorClickListener;
    }

    public interface OnIncubatorClickListener {
        void onIncubatorClick(Incubator incubator);
    }

    public class IncubatorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivHeader)
        ImageView ivHeader;
        @BindView(R.id.tvIncubatorName)
        TextView tvIncubatorName;
        @BindView(R.id.tvIncubatorAddress)
        TextView tvIncubatorAddress;

        private IncubatorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so a recycled row gets the new incubator's image and texts, and a
         * fresh click handler that captures this incubator rather than the previous one.
         */
        public void setContent(final Incubator incubator) {
            GlideManager.loadImage(ivHeader, incubator.getImage_url());
            tvIncubatorName.setText(incubator.getName());
            tvIncubatorAddress.setText(incubator.getAddress().getFullAddress());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnIncubatorClickListener.onIncubatorClick(incubator);
                }
            });

        }
    }
}
