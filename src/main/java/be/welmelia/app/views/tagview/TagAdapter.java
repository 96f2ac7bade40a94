/*
 * Shows a list of Tag items as rows with a name and a rounded profile image, and reports which row
 * was tapped. updateData replaces the whole list. Each row's holder keeps the Tag it last showed,
 * and a click hands that Tag to the listener set on the adapter, if there is one.
 */
package be.welmelia.app.views.tagview;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Tag;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    /**
     * All holders share this field and read it when a click happens, so a listener set after the
     * rows exist still takes effect.
     */
    OnTagClickListener mOnTagClicklistener;

    public interface OnTagClickListener {
        void onTagClick(Tag tag);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClicklistener) {
        mOnTagClicklistener = onTagClicklistener;
    }

    List<Tag> mTags = new ArrayList<>();

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);

        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {

        // position indexes mTags directly, and getItemCount keeps it within range.
        holder.bind(mTags.get(position));
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }

    /**
     *
     * @param items - Items to display
     */
    public void updateData(List<Tag> items) {
        // The caller's list is kept by reference, not copied, so later changes to it show only
        // after another notify; items must not be null, since getItemCount calls size on it.
        mTags = items;
        notifyDataSetChanged();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tvTagPersonName)
        TextView tvTagPersonName;

        @BindView(R.id.ivTagPersonProfile)
        ImageView ivTagPersonProfile;

        Tag currentTag;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        public void bind(Tag tag) {
            // Holders are reused across positions, so storing the tag here lets onClick report the
            // tag the row shows now.
            currentTag = tag;
            tvTagPersonName.setText(tag.getValue());

            // 40 dp in pixels, e.g. 120 px at density 3; Glide loads the image as a square of that
            // size, center-crops it and rounds its corners by 5 px.
            int dim_size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, App.getContext().getResources().getDisplayMetrics());
            Glide.with(ivTagPersonProfile.getContext())
                    .load(tag.getImage_url())
                    .override(dim_size, dim_size)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCorners(5))
                    .into(ivTagPersonProfile);
        }

        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are ignored.
            if (mOnTagClicklistener != null) {
                mOnTagClicklistener.onTagClick(currentTag);
            }
        }
    }
}
