/*
 * Lists Realm LinkedInPosition objects in a RecyclerView as position_list_row rows, each showing a
 * full title and a marker for the selected entry. Each holder remembers the position it last
 * bound. It reports taps on its row, with the tapped view, to the listener stored by
 * setOnSelectClickListener. The listener field is read at tap time, so it can be set before or
 * after rows are created.
 */
package be.welmelia.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.LinkedInPosition;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class PositionListAdapter extends RealmRecyclerViewAdapter<LinkedInPosition, RecyclerView.ViewHolder> {

    private PositionListAdapter.OnSelectClickListener mOnSelectClickListener;

    public PositionListAdapter(@Nullable final OrderedRealmCollection<LinkedInPosition> data, final boolean autoUpdate) {
        super(data, autoUpdate);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.position_list_row, parent, false);
        return new LinkedInPositionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final LinkedInPosition linkedInPosition = getData().get(position);
        ((LinkedInPositionViewHolder) holder).setContent(linkedInPosition);
    }

    @Override
    public int getItemCount() {
        // Counts straight from the backing collection, so the list length follows the Realm data
        // each time RecyclerView asks.
        return getData().size();
    }

    public void setOnSelectClickListener(PositionListAdapter.OnSelectClickListener onSelectClickListener) {
        this.mOnSelectClickListener = onSelectClickListener;
    }

    public interface OnSelectClickListener {
        void onSelectClick(View view, LinkedInPosition linkedInPosition);
    }

    public class LinkedInPositionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View root;
        LinkedInPosition linkedInPosition;

        @BindView(R.id.tv_position_description)
        TextView tvLinkedInPositionlistitem;

        @BindView(R.id.iv_position_current)
        ImageView ivCurrent;

        public LinkedInPositionViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            this.root = root;
            this.root.setOnClickListener(this);
        }

        public void setContent(final LinkedInPosition linkedInPosition) {
            this.linkedInPosition = linkedInPosition;

            tvLinkedInPositionlistitem.setText(linkedInPosition.getFullTitle());
            // Visibility is set both ways on every bind because holders are reused: a row that
            // showed a selected position must hide the marker when it is rebound to an unselected
            // one.
            ivCurrent.setVisibility(linkedInPosition.isSelected() ? View.VISIBLE : View.GONE);

        }

        @Override
        public void onClick(View v) {
            // v is the row root, the only view this holder registers itself on.
            mOnSelectClickListener.onSelectClick(v, linkedInPosition);
        }
    }
}
