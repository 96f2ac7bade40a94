/*
 * Shows questions from a Realm ordered collection as community rows, each inflated from
 * item_community. CommunityItemViewHolder.setContent fills each row with the author, date, colored
 * question text, answer count, a random header image and up to three tags. A tap on a row goes to
 * the listener set on the adapter. Each holder gets that listener when it is created, so
 * setOnQuestionClickListener must be called before rows are created for those rows to report
 * clicks.
 */
package be.welmelia.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.managers.GlideManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.gujun.android.taggroup.TagGroup;

public class QuestionAdapter extends RealmRecyclerViewAdapter<Question, RecyclerView.ViewHolder> {

    /**
     * Each holder copies this value when it is created, so changing it later does not reach
     * holders that already exist.
     */
    public OnSearchClickListener mOnSearchClickListener;
    /**
     * Five header images, so a random index into this array falls in the range 0 to 4.
     */
    private int[] stockResources = new int[]{R.drawable.stock1, R.drawable.stock2, R.drawable.stock3, R.drawable.stock4, R.drawable.stock5};

    public QuestionAdapter(OrderedRealmCollection<Question> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The row is inflated with attachToRoot set to false because RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_community, parent, false);
        return new CommunityItemViewHolder(view, mOnSearchClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Question question = getData().get(position);
        if (holder instanceof CommunityItemViewHolder) {
            ((CommunityItemViewHolder) holder).setContent(question);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the collection, which changes as Realm updates
        // when autoUpdate is true.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // This only delegates to the superclass, so all rows share one view type and
        // onCreateViewHolder ignores viewType.
        return super.getItemViewType(position);
    }

    public void setOnQuestionClickListener(OnSearchClickListener mOnSearchClickListener) {
        // Only holders created after this call receive the new listener.
        this.mOnSearchClickListener = mOnSearchClickListener;
    }

    public interface OnSearchClickListener {
        void onQuestionClick(View v, Question selectedQuestion);
    }

    public class CommunityItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_person_profile_picture) ImageView ivProfilePicture;
        @BindView(R.id.tv_person_name) TextView tvPersonName;
        @BindView(R.id.tv_person_company) TextView tvPersonCompany;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_question) TextView tvQuestion;
        @BindView(R.id.tv_amount_of_reactions) TextView tvAmountOfReactions;
        @BindView(R.id.iv_stock) ImageView ivStock;
        @BindView(R.id.labelContainer) TagGroup labelContainer;
        OnSearchClickListener onSearchClickListener;
        Question question;

        public CommunityItemViewHolder(View itemView, OnSearchClickListener onSearchClickListener) {
            super(itemView);
            // Binding fills the @BindView fields, which setContent needs, so it must run before
            // any content is set.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.onSearchClickListener = onSearchClickListener;
        }

        public void setContent(Question q) {
            // The question is stored so that onClick reports the question currently shown, and it
            // is replaced on every rebind.
            this.question = q;
            User user = q.getUser();
            // With no user the name and company are cleared and the default picture shown, so a
            // recycled view does not keep the previous row's author.
            if(user != null) {
                GlideManager.loadCircularImage(ivProfilePicture, user.getProfile_picture_url(), R.drawable.ic_profile_default);
                // The first and last name are joined with one space.
                tvPersonName.setText(user.getFirst_name() + " " + user.getLast_name());
                tvPersonCompany.setText(user.getJob_company());
            } else {
                GlideManager.loadCircularImage(ivProfilePicture, null, R.drawable.ic_profile_default);
                tvPersonName.setText(null);
                tvPersonCompany.setText(null);
            }

            // Pick a random stock image for the header
            Random rand = new Random();
            // A new Random is made on every bind, so the header image can change whenever a row is
            // rebound, for example after scrolling back to it. nextInt(5) returns a value from 0
            // to 4.
            int i = rand.nextInt(stockResources.length);
            int drawable = stockResources[i];
            Glide.with(ivProfilePicture.getContext()).load(drawable).centerCrop().into(ivStock);

            tvTime.setText(q.getPublicationDate());
            tvQuestion.setText(q.getColoredQuestion());
            // For example, 3 answers gives "3 " followed by the localized reactions string.
            tvAmountOfReactions.setText(q.getAnswers_count() + " " + App.getContext().getString(R.string.reactions));

            // Show at most two category tags, plus a "+N" tag for the rest
            List<String> categories = new ArrayList<>();
            RealmList<Category> categoriesRealmList = q.getCategories();
            // With five categories, j = 0 and 1 add two names and "+3" is appended, giving three
            // tags. With two categories no "+N" tag is added. An empty list sets no tags, which
            // clears the previous row's tags.
            for(int j = 0; j < categoriesRealmList.size(); j++) {
                if(j < 2) {
                    Category category = categoriesRealmList.get(j);
                    categories.add(category.getName());
                }
            }
            if(categoriesRealmList.size() > 2) {
                categories.add("+" + (categoriesRealmList.size() - 2));
            }
            labelContainer.setTags(categories);
        }

        @Override
        public void onClick(View v) {
            if (onSearchClickListener != null) {
                // The holder registered itself on itemView, so itemView is the same view that was
                // clicked.
                onSearchClickListener.onQuestionClick(itemView, question);
            }
        }

    }
}
