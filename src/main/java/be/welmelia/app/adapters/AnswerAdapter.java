/*
 * Shows the answers to one question in a RecyclerView fed by a live Realm collection. At
 * construction the adapter decides once whether the signed-in user owns the question. Owners get
 * rows with controls to mark an answer right or wrong; everyone else gets plain rows. Each holder
 * fills its views from an Answer, highlights the answer the question has marked, and forwards
 * avatar, tag and marking taps to the one OnRightAnswerClickListener the screen registers, which
 * may be unset.
 */
package be.welmelia.app.adapters;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.Answer;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.managers.GlideManager;
import be.welmelia.app.managers.RestClient;
import be.welmelia.app.managers.TagManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class AnswerAdapter extends RealmRecyclerViewAdapter<Answer, RecyclerView.ViewHolder> {

  /**
   * Read on every bind to find the marked answer, so a change to it shows once rows are rebound.
   */
  private Question mQuestion;
  /**
   * Fixed for the adapter's lifetime; a change of owner would need a new adapter.
   */
  private boolean ownQuestion;
  /**
   * Optional; every holder checks for null before calling it, so taps are ignored until one is
   * set.
   */
  private OnRightAnswerClickListener mOnRightAnswerClickListener;

  public AnswerAdapter(@Nullable OrderedRealmCollection<Answer> data, boolean autoUpdate, Question question) {
    super(data, autoUpdate);
    mQuestion = question;
    // Compares the question author's id with the current user's id, looked up through the
    // question's own Realm instance.
    ownQuestion = mQuestion.getUser().getId() == RestClient.getCurrentUserManaged(mQuestion.getRealm()).getId();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // viewType is ignored: the ownQuestion flag alone picks the layout, so all rows of one adapter
    // share one holder type.
    if (ownQuestion) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_slide, parent, false);
      return new AnswerSlideViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false);
      return new AnswerViewHolder(view);
    }

  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    Answer answer = getData().get(position);
    // The holder type follows ownQuestion at creation, so an instanceof check is enough to pick
    // the matching setContent.
    if (holder instanceof AnswerSlideViewHolder) {
      ((AnswerSlideViewHolder) holder).setContent(answer);
    } else {
      ((AnswerViewHolder) holder).setContent(answer);
    }
  }

  public class AnswerSlideViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_answer_sender)
    ImageView ivSender;
    @BindView(R.id.tv_answer_sender)
    TextView tvSender;
    @BindView(R.id.tv_answer_preview)
    TextView tvContent;
    @BindView(R.id.tv_answer_moment)
    TextView tvMoment;
    @BindView(R.id.ll_mark_as_right)
    LinearLayout llMarkAsRight;
    @BindView(R.id.ll_mark_as_wrong)
    LinearLayout llMarkAsWrong;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * Set by setContent; the click handlers read it, so they act on whichever answer was last
     * bound to this recycled holder.
     */
    Answer mAnswer;
    private View root;


    @OnClick(R.id.iv_answer_sender)
    public void openProfile() {
      if (mOnRightAnswerClickListener != null) {
        mOnRightAnswerClickListener.openProfileClick(mAnswer.getUser().getId());
      }
    }

    /**
     * Both the mark-as-right and mark-as-wrong rows arrive here; the listener gets only the answer
     * and must work out the new state itself.
     */
    @OnClick({R.id.ll_mark_as_right, R.id.ll_mark_as_wrong})
    public void markAnswer() {
      if (mOnRightAnswerClickListener != null) {
        mOnRightAnswerClickListener.onAnswerClick(mAnswer);
      }
    }

    public void setContent(Answer answer) {
      mAnswer = answer;

      User user = answer.getUser();
      GlideManager.loadCircularImage(ivSender, user.getProfile_picture_url(), R.drawable.ic_profile_default);
      tvSender.setText(user.getFullName());

      TagManager tagManager = new TagManager();

      // Without this movement method, clickable spans in the text would not react to taps.
      tvContent.setMovementMethod(LinkMovementMethod.getInstance());
      tvContent.setText(tagManager.getContentWithTextActivated(answer.getContent()));
      tvMoment.setText(answer.getPublicationDate());

      tagManager.setOnTagClickListener(new TagManager.OnTagClickListener() {
        @Override
        public void onTagClick(int tagId) {
          if (mOnRightAnswerClickListener != null) {
            mOnRightAnswerClickListener.openTagClick(tagId);
          }
        }
      });

      // Example: if the question's marked answer has id 12, the row bound to answer 12 hides
      // mark-as-right, shows mark-as-wrong and plays the tick at double speed. Every other row,
      // and all rows when nothing is marked, shows mark-as-right only.
      Answer marked_answer = mQuestion.getMarked_answer();
      if (marked_answer != null) {
        if (marked_answer.getId() == answer.getId()) {
          llMarkAsRight.setVisibility(View.GONE);
          llMarkAsWrong.setVisibility(View.VISIBLE);
          animationView.setVisibility(View.VISIBLE);
          animationView.setAnimation("tick_reveal.json");
          animationView.setSpeed(2);
          animationView.playAnimation();
        } else {
          llMarkAsRight.setVisibility(View.VISIBLE);
          llMarkAsWrong.setVisibility(View.GONE);
          animationView.setVisibility(View.GONE);
          // Cancelling matters because holders are recycled: a row that played the tick must not
          // keep animating when reused for an unmarked answer.
          animationView.cancelAnimation();
        }
      } else {
        llMarkAsRight.setVisibility(View.VISIBLE);
        llMarkAsWrong.setVisibility(View.GONE);
        animationView.setVisibility(View.GONE);
        animationView.cancelAnimation();
      }

    }

    public AnswerSlideViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.root = itemView;
    }
  }

  public class AnswerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_answer_sender)
    ImageView ivSender;
    @BindView(R.id.tv_answer_sender)
    TextView tvSender;
    @BindView(R.id.tv_answer_preview)
    TextView tvContent;
    @BindView(R.id.tv_answer_moment)
    TextView tvMoment;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    Answer mAnswer;
    private View root;


    @OnClick(R.id.iv_answer_sender)
    public void openProfile() {
      if (mOnRightAnswerClickListener != null) {
        mOnRightAnswerClickListener.openProfileClick(mAnswer.getUser().getId());
      }
    }

    public void setContent(Answer answer) {
      mAnswer = answer;

      User user = answer.getUser();
      GlideManager.loadCircularImage(ivSender, user.getProfile_picture_url(), R.drawable.ic_profile_default);
      tvSender.setText(user.getFullName());

      TagManager tagManager = new TagManager();

      tvContent.setMovementMethod(LinkMovementMethod.getInstance());
      tvContent.setText(tagManager.getContentWithTextActivated(answer.getContent()));
      tvMoment.setText(answer.getPublicationDate());

      tagManager.setOnTagClickListener(new TagManager.OnTagClickListener() {
        @Override
        public void onTagClick(int tagId) {
          if (mOnRightAnswerClickListener != null) {
            mOnRightAnswerClickListener.openTagClick(tagId);
          }
        }
      });

      // Same highlight as the owner's rows, but without marking controls: only the tick animation
      // shows or hides.
      Answer marked_answer = mQuestion.getMarked_answer();
      if (marked_answer != null) {
        if (marked_answer.getId() == answer.getId()) {
          animationView.setVisibility(View.VISIBLE);
          animationView.setAnimation("tick_reveal.json");
          animationView.setSpeed(2);
          animationView.playAnimation();
        } else {
          animationView.setVisibility(View.GONE);
          animationView.cancelAnimation();
        }
      } else {
        animationView.setVisibility(View.GONE);
        animationView.cancelAnimation();
      }

    }

    public AnswerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.root = itemView;
    }
  }

  /**
   * Can be called at any time; holders read the field on each tap, so rows already bound pick up
   * the new listener.
   */
  public void setOnRightAnswerClickListener(OnRightAnswerClickListener onRightAnswerClickListener) {
    this.mOnRightAnswerClickListener = onRightAnswerClickListener;
  }

  /**
   * Callbacks for taps on answer rows: marking an answer, opening the sender's profile and opening
   * a tag.
   */
  public interface OnRightAnswerClickListener {
    void onAnswerClick(Answer answer);

    void openProfileClick(int userId);

    void openTagClick(int tagId);
  }
}
