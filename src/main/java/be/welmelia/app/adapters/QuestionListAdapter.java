/*
 * Lists questions from a Realm collection as simple rows, each showing the full question text and
 * its publication date. Rows are inflated from question_list_row. Each QuestionViewHolder keeps
 * its bound question and reports it to the adapter's listener when tapped. The holder reads the
 * listener from the outer adapter at click time, so setting it later still reaches existing rows.
 */
package be.welmelia.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.Question;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class QuestionListAdapter extends RealmRecyclerViewAdapter<Question, RecyclerView.ViewHolder>{

    private QuestionOnClickListener mOnQuestionClickListener;

    public QuestionListAdapter(OrderedRealmCollection<Question> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row is inflated with attachToRoot set to false because RecyclerView attaches the
        // view itself.
        View v = inflater.inflate(R.layout.question_list_row, parent, false);
        return new QuestionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Question q = getData().get(position);
        ((QuestionViewHolder) holder).setContent(q);
    }

    public interface QuestionOnClickListener {
        void onQuestionClick(Question question);
    }

    public void setOnQuestionClickListener(QuestionOnClickListener questionOnClickListener) {
        this.mOnQuestionClickListener = questionOnClickListener;
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.question_time) TextView tvTime;
        @BindView(R.id.question_text) TextView tvText;

        View root;
        /**
         * Replaced on every bind so that a tap reports the question the row currently shows.
         */
        Question mQuestion;

        public QuestionViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            this.root = root;
            root.setOnClickListener(this);
        }

        public void setContent(Question q) {
            this.mQuestion = q;
            tvText.setText(q.getFullQuestion());
            tvTime.setText(q.getPublicationDate());
        }

        @Override
        public void onClick(View v) {
            // Taps made before any listener is set are ignored.
            if(mOnQuestionClickListener != null) {
                mOnQuestionClickListener.onQuestionClick(mQuestion);
            }
        }
    }
}
