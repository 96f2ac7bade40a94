/*
 * Shows a mixed, Realm-backed list of search results in a RecyclerView, with one row layout per
 * kind of result. getItemViewType maps each SearchItem's type string to a view-type code.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the item
 * at that position to the holder's setContent. Each holder keeps the item it last showed; when its
 * row is tapped, it passes that item and the row view to the click listener the adapter held when
 * the holder was created. With autoUpdate set, the Realm base adapter refreshes the list as the
 * underlying collection changes.
 */
package be.welmelia.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.Label;
import be.welmelia.app.Models.SearchItem;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

public class SearchItemAdapter extends RealmRecyclerViewAdapter<SearchItem, RecyclerView.ViewHolder> {

    /**
     * Codes for the four kinds of row, which must differ from each other. The 0 that the base
     * getItemViewType returns matches none of them.
     */
    private static final int COMMUNITY = 203;
    private static final int PARTNER = 204;
    private static final int COACH = 205;
    private static final int EVENT = 206;

    /**
     * Read only when a holder is constructed. Set it before rows are created, because holders made
     * earlier keep whatever value was here then, possibly null.
     */
    public OnSearchClickListener mOnSearchClickListener;

    /**
     * data is the ordered Realm collection shown. autoUpdate is passed to
     * RealmRecyclerViewAdapter, which then listens for changes to data and notifies the
     * RecyclerView.
     */
    public SearchItemAdapter(OrderedRealmCollection<SearchItem> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
        // viewtype is a value from getItemViewType. Each branch inflates without attaching to the
        // parent, since RecyclerView attaches the row itself, and hands the new holder the current
        // listener.
        if(viewtype == COMMUNITY){
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_community, viewGroup, false);
            return new CommunityItemViewHolder(v, mOnSearchClickListener);
        }
        if(viewtype == PARTNER){
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_partner, viewGroup, false);
            return new PartnerItemViewHolder(v, mOnSearchClickListener);
        }
        if(viewtype == COACH){
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_coach, viewGroup, false);
            return new CoachItemViewHolder(v, mOnSearchClickListener);
        }
        // Events and any unknown type use the event layout
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_event, viewGroup, false);
        return new EventItemViewHolder(v, mOnSearchClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The item is read fresh from the live collection by position. The four holder types are
        // unrelated classes, so exactly one instanceof test below matches.
        SearchItem searchItem = getData().get(i);
        if (holder instanceof CommunityItemViewHolder) {
            CommunityItemViewHolder viewHolder =
                    (CommunityItemViewHolder) holder;
            viewHolder.setContent(searchItem);
        }
        if (holder instanceof PartnerItemViewHolder) {
            PartnerItemViewHolder viewHolder =
                    (PartnerItemViewHolder) holder;
            viewHolder.setContent(searchItem);
        }
        if (holder instanceof CoachItemViewHolder) {
            CoachItemViewHolder viewHolder =
                    (CoachItemViewHolder) holder;
            viewHolder.setContent(searchItem);
        }
        if (holder instanceof EventItemViewHolder) {
            EventItemViewHolder viewHolder =
                    (EventItemViewHolder) holder;
            viewHolder.setContent(searchItem);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the live Realm collection, so the count follows inserts and deletes once the base
        // adapter reports them.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type must be non-null, because equals is called on it. Example: an item whose
        // type equals SearchItem.TYPE_PARTNER yields 204, which onCreateViewHolder turns into an
        // item_partner row. An unmatched string falls through to super, which returns 0, and that
        // row gets the event layout.
        String type = getData().get(position).getItemType();
        if(type.equals(SearchItem.TYPE_COMMUNITY)) return COMMUNITY;
        if(type.equals(SearchItem.TYPE_PARTNER)) return PARTNER;
        if(type.equals(SearchItem.TYPE_COACH)) return COACH;
        if(type.equals(SearchItem.TYPE_EVENT)) return EVENT;
        return super.getItemViewType(position);
    }

    /**
     * Affects only holders created after this call; see mOnSearchClickListener.
     */
    public void setOnSearchItemClickListener(OnSearchClickListener l){ mOnSearchClickListener = l; }

    /**
     * Receives the whole row view and the SearchItem that row last displayed.
     */
    public interface OnSearchClickListener { public void onSearchItemClick(View v, SearchItem model); }

    /**
     * Row for coach results: a round profile picture, the name, and tag labels built from the
     * item's Label list.
     */
    public class CoachItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_person_profile_picture)
        ImageView ivProfilePicture;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_person_role)
        TextView tvPersonRole;
        @BindView(R.id.tv_person_company)
        TextView tvPersonCompany;
        @BindView(R.id.labelContainer)
        TagGroup labelContainer;

        /**
         * Item last passed to setContent. It stays null until the first bind and is what a click
         * reports.
         */
        SearchItem searchItem;

        OnSearchClickListener onSearchClickListener;

        /**
         * Binding fills the annotated view fields first. The whole row is the click target.
         */
        public CoachItemViewHolder(@NonNull View itemView, OnSearchClickListener onSearchClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.onSearchClickListener = onSearchClickListener;
        }

        public void setContent(SearchItem searchItem) {
            this.searchItem = searchItem;
            // Glide crops the picture to fill the view and then to a circle.
            Glide.with(ivProfilePicture.getContext())
                    .load(searchItem.getPicture())
                    .centerCrop()
                    .circleCrop()
                    .into(ivProfilePicture);
            tvPersonName.setText(searchItem.getName());
            // TagGroup.setTags takes strings, so each Label's text is copied into a fresh list on
            // every bind. getLabels is iterated directly and must not be null.
            List<String> labels = new ArrayList<>();
            for(Label label: searchItem.getLabels()){
                labels.add(label.getLabel());
            }
            labelContainer.setTags(labels);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored if no listener was supplied when this holder was created.
            if(onSearchClickListener != null){
                onSearchClickListener.onSearchItemClick(itemView, searchItem);
            }
        }
    }

    /**
     * Row for community questions: the author's picture and name, posting time, question text and
     * reaction count.
     */
    public class CommunityItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_person_profile_picture)
        ImageView ivProfilePicture;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_person_role)
        TextView tvPersonRole;
        @BindView(R.id.tv_person_company)
        TextView tvPersonCompany;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_amount_of_reactions)
        TextView tvAmountOfReactions;

        SearchItem searchItem;

        OnSearchClickListener onSearchClickListener;

        public CommunityItemViewHolder(@NonNull View itemView, OnSearchClickListener onSearchClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.onSearchClickListener = onSearchClickListener;
        }

        public void setContent(SearchItem searchItem) {
            this.searchItem = searchItem;
            Glide.with(ivProfilePicture.getContext())
                    .load(searchItem.getPicture())
                    .centerCrop()
                    .circleCrop()
                    .into(ivProfilePicture);
            ivProfilePicture.setImageResource(searchItem.getPicture());
            tvPersonName.setText(searchItem.getName());
            tvTime.setText(searchItem.getQuestionPosted());
            tvQuestion.setText(searchItem.getQuestion());
            // The count is concatenated with a fixed suffix, so 12 becomes "12 reacties".
            tvAmountOfReactions.setText(searchItem.getAmountOfReactions() + " reacties");
        }

        @Override
        public void onClick(View v) {
            if(onSearchClickListener != null){
                onSearchClickListener.onSearchItemClick(itemView, searchItem);
            }
        }
    }

    /**
     * Row for partners: company name and type, a logo scaled to fit inside the view, and tag
     * labels.
     */
    public class PartnerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_partner_name)
        TextView tvPartnerName;
        @BindView(R.id.tv_partner_company_type)
        TextView tvPartnerCompanyType;
        @BindView(R.id.iv_partner_logo)
        ImageView ivPartnerLogo;
        @BindView(R.id.labelContainer)
        TagGroup labelContainer;

        SearchItem searchItem;

        OnSearchClickListener onSearchClickListener;

        public PartnerItemViewHolder(@NonNull View itemView, OnSearchClickListener onSearchClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.onSearchClickListener = onSearchClickListener;
        }

        public void setContent(SearchItem searchItem) {
            this.searchItem = searchItem;
            // The partner name shown here comes from the item's company field.
            tvPartnerName.setText(searchItem.getCompany());
            tvPartnerCompanyType.setText(searchItem.getTypeOfCompany());
            Glide.with(ivPartnerLogo.getContext())
                    .load(searchItem.getPicture())
                    .fitCenter()
                    .into(ivPartnerLogo);
            List<String> labels = new ArrayList<>();
            for(Label label: searchItem.getLabels()){
                labels.add(label.getLabel());
            }
            labelContainer.setTags(labels);
        }

        @Override
        public void onClick(View v) {
            if(onSearchClickListener != null){
                onSearchClickListener.onSearchItemClick(itemView, searchItem);
            }
        }
    }

    /**
     * Row for events, also used for any item whose type matched no known kind. It shows date,
     * place, title and hours, plus the partner's logo, name and company type.
     */
    public class EventItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_event_date)
        TextView tvEventDate;
        @BindView(R.id.tv_event_location)
        TextView tvEventLocation;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.tv_event_hours)
        TextView tvEventHours;
        @BindView(R.id.iv_partner_logo)
        ImageView ivPartnerLogo;
        @BindView(R.id.tv_partner_name)
        TextView tvPartnerName;
        @BindView(R.id.tv_partner_company_type)
        TextView tvPartnerCompanyType;

        /**
         * Never assigned; only the item view is used for clicks.
         */
        View root;

        SearchItem searchItem;

        OnSearchClickListener onSearchClickListener;

        public EventItemViewHolder(@NonNull View itemView, OnSearchClickListener onSearchClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.onSearchClickListener = onSearchClickListener;
        }

        public void setContent(SearchItem searchItem) {
            this.searchItem = searchItem;
            // fitCenter keeps the whole logo visible inside the ImageView, unlike the cropping
            // used for person pictures.
            Glide.with(ivPartnerLogo.getContext())
                    .load(searchItem.getPicture())
                    .fitCenter()
                    .into(ivPartnerLogo);
            tvEventDate.setText(searchItem.getDate());
            tvEventLocation.setText(searchItem.getLocation());
            tvEventTitle.setText(searchItem.getEventTitle());
            tvEventHours.setText(searchItem.getTimeSchedule());
            tvPartnerName.setText(searchItem.getCompany());
            tvPartnerCompanyType.setText(searchItem.getTypeOfCompany());
        }

        @Override
        public void onClick(View v) {
            if(onSearchClickListener != null){
                onSearchClickListener.onSearchItemClick(itemView, searchItem);
            }
        }
    }
}
