/*
 * Runs the first step of the ask-a-question flow inside AskCommunityActivity: the user picks a
 * question opening from a wheel and types the rest of the question. The continue controls, meaning
 * this fragment's arrow and the activity's shared next button, are shown only while the text field
 * is non-empty. Continuing saves the opening and the typed text as one UploadQuestion row in the
 * activity's Realm, then swaps in QuestionCategoryFragment. onAttach must run before onCreateView
 * and onResume, because both read mActivity.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import be.welmelia.app.App;
import be.welmelia.app.Models.UploadQuestion;
import be.welmelia.app.R;
import be.welmelia.app.activities.AskCommunityActivity;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.helpers.Helper_Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.shawnlin.numberpicker.NumberPicker;

import io.realm.Realm;

public class QuestionPickerFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.iv_choose_answer)
    ImageView ivChooseAnswer;
    @BindView(R.id.question_sub_text)
    EditText questionSubText;
    @BindView(R.id.question_picker)
    NumberPicker questionPicker;


    private String mParam1;
    private String mParam2;

    private Realm mRealm;

    /**
     * Set in onAttach by casting the host activity, so any other host throws ClassCastException.
     * The activity also supplies the Realm, the title views and the shared next button.
     */
    private AskCommunityActivity mActivity;

    /**
     * Resolved through the application context when the fragment is constructed. The array
     * position is the picker value, so the order here is the order on the wheel and the index read
     * back in next().
     */
    private String[] questionStarts = {
            App.getContext().getString(R.string.news_about),
            App.getContext().getString(R.string.im_searching_for),
            App.getContext().getString(R.string.who_can_help_me),
            App.getContext().getString(R.string.who_knows_something_about),
            App.getContext().getString(R.string.choose_own_question),
    };

    public QuestionPickerFragment() {
    }

    /**
     * The two strings travel in the arguments Bundle so they survive fragment re-creation;
     * onCreate reads them back under the same keys.
     */
    public static QuestionPickerFragment newInstance(String param1, String param2) {
        QuestionPickerFragment fragment = new QuestionPickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity's next button is shared by every step, and QuestionResultFragment rebinds
        // it too. So this step re-points it to next() each time it resumes, including after
        // returning from a later step.
        mActivity.title.setText(App.getContext().getString(R.string.step_of, 1));
        mActivity.subTitle.setText(R.string.sub_title_ask_question);
        mActivity.setOnNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_question_picker, container, false);
        ButterKnife.bind(this, view);
        // The Realm belongs to the activity; this fragment only borrows it and never closes it.
        mRealm = mActivity.getRealm();
        init();
        // Syncs the buttons with whatever text the field already holds. On first creation the
        // field is empty, so the buttons start disabled.
        openKeyboard();
        manageButtons(questionSubText.getText().length());
        return view;

    }

    public void init() {
        mActivity.ivBack.setImageResource(R.drawable.ic_clear_black_24dp);
        questionPicker.setMinValue(0);
        // With five openings the picker runs 0 to 4, so getValue() can index questionStarts
        // directly in next().
        questionPicker.setMaxValue(questionStarts.length - 1);
        questionPicker.setDisplayedValues(questionStarts);
    }

    @OnTextChanged(value = R.id.question_sub_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void questionTextChanged(Editable s) {
        // Fires after every edit, so the buttons follow the text length live.
        manageButtons(s.length());
    }

    /**
     * Zero length greys out and disables the arrow and hides the activity's next button; any other
     * length, even one space, enables both. This is the only gate on empty questions before next()
     * runs.
     */
    public void manageButtons(int length) {
        if (length == 0) {
            ivChooseAnswer.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorGray));
            ivChooseAnswer.setEnabled(false);
            mActivity.ivNext.setVisibility(View.INVISIBLE);
        } else {
            ivChooseAnswer.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            ivChooseAnswer.setEnabled(true);
            mActivity.ivNext.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.iv_choose_answer)
    public void next() {
        UploadQuestion uploadQuestion = new UploadQuestion();
        // A fixed id means copyToRealmOrUpdate overwrites the same row on every continue instead
        // of adding rows, so only one draft question exists at a time.
        uploadQuestion.setId(1);
        // Any "..." in the chosen opening becomes a single space before it is stored, so the
        // opening can be joined to the custom text.
        uploadQuestion.setBasic_text(questionStarts[questionPicker.getValue()].replace("...", " "));
        uploadQuestion.setCustom_text(questionSubText.getText().toString());
        // executeTransaction commits synchronously on this thread, so the draft is saved before
        // the next step is shown.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(uploadQuestion);
            }
        });
        QuestionCategoryFragment fragment = QuestionCategoryFragment.newInstance("", "");
        Helper_Fragments.replaceFragment(mActivity, fragment, true, "AskCommunityActivity");
        Helper_Utils.hideKeyboard(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AskCommunityActivity) getActivity();

    }

    public void openKeyboard() {
        questionSubText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the soft keyboard right away for the focused field, without waiting
        // for a tap.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
