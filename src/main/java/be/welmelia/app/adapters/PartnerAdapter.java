/*
 * Lists Realm Partner objects in a RecyclerView, each as an item_partner row with name, type, logo
 * and a tag row of category names. The listener set through setOnPartnerClickListener is handed to
 * each holder when the holder is created, so setting it after rows exist leaves those holders with
 * the old value. A holder stores the partner it last bound, and on a tap it passes its row view
 * and that partner to the listener.
 */
package be.welmelia.app.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.Partner;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

public class PartnerAdapter extends RealmRecyclerViewAdapter<Partner, RecyclerView.ViewHolder> {

    private static final int COACH = 205;
    private static final int EVENT = 206;
    private static final int COMMUNITY = 203;
    private static final int PARTNER = 204;

    /**
     * Read only in onCreateViewHolder; null is allowed and makes row taps do nothing.
     */
    public PartnerAdapter.OnSearchClickListener mOnSearchClickListener;

    public PartnerAdapter(@Nullable OrderedRealmCollection<Partner> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner, parent, false);
        return new PartnerAdapter.PartnerItemViewHolder(view, mOnSearchClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Partner partner = getData().get(position);

        // onCreateViewHolder creates only PartnerItemViewHolder, so the instanceof check passes
        // for each holder.
        if (holder instanceof PartnerAdapter.PartnerItemViewHolder) {
            ((PartnerAdapter.PartnerItemViewHolder) holder).setContent(partner);
        }

    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base adapter; onCreateViewHolder ignores viewType, so every row uses
        // item_partner.
        return super.getItemViewType(position);
    }

    public void setOnPartnerClickListener(OnSearchClickListener onClickListener) {
        this.mOnSearchClickListener = onClickListener;
    }

    public interface OnSearchClickListener {
        void onPartnerClick(View view, Partner partner);
    }

    public class PartnerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_partner_name)
        TextView tvPartnerName;

        @BindView(R.id.tv_partner_company_type)
        TextView tvPartnerCompanyType;

        @BindView(R.id.iv_partner_logo)
        ImageView ivPartnerLogo;

        @BindView(R.id.labelContainer)
        TagGroup labelContainer;

        OnSearchClickListener onSearchClickListener;
        Partner partner;

        public PartnerItemViewHolder(final View itemView, final OnSearchClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.onSearchClickListener = onClickListener;
        }

        public void setContent(Partner partner) {

            this.partner = partner;

            tvPartnerName.setText(partner.getName());
            tvPartnerCompanyType.setText(partner.getType());
            // A URL with .svg anywhere in it, including before a query string, takes the vector
            // path through GlideToVectorYou; every other URL goes through plain Glide.
            if (partner.getLogo_url().contains(".svg")) {
                GlideToVectorYou.init().with(ivPartnerLogo.getContext()).getRequestBuilder()
                        .load(partner.getLogo_url())
                        .into(ivPartnerLogo);
            } else {
                // Raster logos cache the decoded, transformed resource on disk and are scaled with
                // fitCenter to fit inside the view without cropping.
                RequestBuilder<Drawable> requestBuilder = Glide.with(ivPartnerLogo.getContext())
                        .load(partner.getLogo_url())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .fitCenter();

                requestBuilder.into(ivPartnerLogo);
            }

            // The tag list is rebuilt on every bind from the partner's categories in iteration
            // order, so a recycled row never keeps the previous partner's tags; a partner without
            // categories yields an empty list.
            List<String> categories = new ArrayList<>();
            for (Category category : partner.getCategories())
                categories.add(category.getName());

            labelContainer.setTags(categories);
        }


        @Override
        public void onClick(View v) {
            if (onSearchClickListener != null) {
                // Passes itemView rather than v, though for clicks on the row they are the same
                // view.
                onSearchClickListener.onPartnerClick(itemView, partner);
            }
        }
    }
}
