/*
 * Runs the category step of asking the community a question. It lists root categories from Realm
 * and lets the user toggle a leaf category or open QuestionSubCategoryActivity for one that has
 * children. It then writes the chosen category ids onto the stored question and moves to
 * QuestionResultFragment. onAttach captures the AskCommunityActivity, and onCreateView takes its
 * Realm, queues a category download and builds the list. A successful download replaces the local
 * category table, and both the activity's Next button and this fragment's ask button run
 * askQuestion.
 */
package be.welmelia.app.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.UploadQuestion;
import be.welmelia.app.R;
import be.welmelia.app.activities.AskCommunityActivity;
import be.welmelia.app.activities.QuestionSubCategoryActivity;
import be.welmelia.app.adapters.CategoryListAdapter;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionCategoryFragment extends Fragment {

    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;

    /**
     * Holds all categories and is reloaded in setup; the adapter uses its own root-only query.
     */
    private OrderedRealmCollection<Category> categories;

    /**
     * Request code that lets onActivityResult recognise the sub-category activity launched from
     * the list.
     */
    private static final int SUB_CATEGORY_CODE = 456;


    /**
     * Replaces the categories of the first stored UploadQuestion with the ids of the activity's
     * selected categories, so repeated presses do not append duplicates, and then opens the result
     * step. findFirst yields null when no question exists, so an UploadQuestion must already be
     * stored.
     */
    @OnClick(R.id.btn_ask_question)
    public void askQuestion() {
        Logger.d("ask question ");
        Logger.d("amount of selected categories "+ mActivity.getSelectedCategories().size());
        //store the selected categories on the question
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UploadQuestion question = mRealm.where(UploadQuestion.class).findFirst();
                question.getCategories().clear();
                for(Category category : mActivity.getSelectedCategories()){
                    question.getCategories().add(category.getId());
                }
            }
        });

        QuestionResultFragment fragment = QuestionResultFragment.newInstance("","");
        Helper_Fragments.replaceFragment(mActivity, fragment, true, "AskCommunityActivity");

    }

    /**
     * Set in onAttach by casting the host activity, which therefore must be an
     * AskCommunityActivity.
     */
    private AskCommunityActivity mActivity;
    private Realm mRealm;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public QuestionCategoryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AskCommunityActivity)getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so returning to this step restores its title, subtitle and the Next
        // action.
        mActivity.title.setText(App.getContext().getString(R.string.step_of, 2));
        mActivity.subTitle.setText(R.string.sub_title_categories);
        mActivity.setOnNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askQuestion();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuestionCategoryFragment.
     */
    public static QuestionCategoryFragment newInstance(String param1, String param2) {
        QuestionCategoryFragment fragment = new QuestionCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_question_category, container, false);
        ButterKnife.bind(this, rootView);
        // The Realm is taken first because both the download callback and setup use it. The
        // request is only queued here, so setup works on the categories already stored.
        mRealm = mActivity.getRealm();
        getCategories();
        setup();
        return rootView;
    }

    private void setup() {
        mActivity.ivBack.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp);
        categories = mRealm.where(Category.class).findAll();
        // Only root categories are listed; their children are reached through the sub-category
        // activity.
        CategoryListAdapter adapter = new CategoryListAdapter(mRealm.where(Category.class).equalTo("root_category",true).findAll(), true,true);
        rvCategories.setLayoutManager(new LinearLayoutManager(App.getContext()));
        rvCategories.setAdapter(adapter);
        adapter.setOnCategoryClickListener(new CategoryListAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(final Category category) {
                // A category with children opens the sub-category screen with its id, while a leaf
                // category flips its own selected flag inside a transaction.
                if(category.getSub_categories().size() != 0){
                    //start subcategory activity:
                    Intent subCategoryIntent = new Intent(mActivity, QuestionSubCategoryActivity.class);
                    subCategoryIntent.putExtra("categoryid", category.getId());
                    startActivityForResult(subCategoryIntent, SUB_CATEGORY_CODE);
                } else {
                    //toggle the selection of the category
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            category.setSelected(!category.isSelected());
                        }
                    });
                }
            }
        });

    }

    public void getCategories(){
        // Fetches all categories and mirrors them into Realm. Every received object gets the same
        // syncTime before the upsert, so afterwards any stored category with a different stamp was
        // absent from the response and is deleted. For example, stored ids 1, 2 and 3 with a
        // response of 1 and 2 leave only 1 and 2.
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getCategory().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, final Response<JsonArray> response) {
                if(response.code() == HttpsURLConnection.HTTP_OK){
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            final long syncTime = System.currentTimeMillis();
                            for (JsonElement element: response.body()) {
                                ((JsonObject)element).addProperty("syncTime",syncTime);
                            }
                            realm.createOrUpdateAllFromJson(Category.class,response.body().toString());
                            realm.where(Category.class).notEqualTo("syncTime",syncTime).findAll().deleteAllFromRealm();
                        }
                    });
                }else{
                    // Non-200 answers and network failures are only logged, and the stored
                    // categories stay as they are.
                    Logger.d("getcategories bij setup", ErrorHelper.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Logger.d("getcategories bij setup",t.getMessage());
            }
        });
    }

    /**
     * Keeps only the text before the first newline, so a two-line name returns its first line and
     * a name without a newline comes back unchanged.
     */
    public String removeNewLines(String name) {
        int firstIndex = name.indexOf("\n");
        if (firstIndex != -1) {
            name = name.substring(0, firstIndex);
        }
        return name;
    }

    /**
     * Finds a category by name and sets its flag, and deselecting also replaces its sub_categories
     * with an empty list. The lookup expects the named category to exist.
     */
    public void manageSelected(final String name, final boolean selected){
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                Category category = mRealm.where(Category.class).equalTo("name",name).findFirst();
                category.setSelected(selected);
                if (!selected){
                    category.setSub_categories(new RealmList<Category>());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and for the sub-category request an OK
        // result is only logged.
        if(requestCode != SUB_CATEGORY_CODE){
            return;
        }
        if(resultCode == Activity.RESULT_OK){
            Logger.d("result is ok ");

        }
    }
}
