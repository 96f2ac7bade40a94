/*
 * Shows one kind of search result (community questions, partners, coaches or events) from the
 * local Realm database, picking the kind by comparing the search option argument to localized
 * resource strings. The parent fragment, either a QuestionResultFragment or a SearchFragment,
 * supplies the selected category ids and runs the network fetches; this fragment only queries
 * Realm, fills the matching adapter and switches between the list and an empty message. Bus events
 * drive later changes: FilterEvent re-runs the queries through updateContent, UpdateEvent
 * re-checks visibility, RefreshDoneEvent stops the swipe spinner and ResetFeedInfiniteScrollEvent
 * resets paging. setUpAdapters must run before updateLayout or updateContent, because both read
 * the adapter it creates.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Coach;
import be.welmelia.app.Models.Event;
import be.welmelia.app.Models.Partner;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.activities.AskCommunityActivity;
import be.welmelia.app.activities.BaseActivity;
import be.welmelia.app.activities.ChatActivity;
import be.welmelia.app.activities.ProfileActivity;
import be.welmelia.app.activities.QuestionDetailActivity;
import be.welmelia.app.adapters.CoachAdapter;
import be.welmelia.app.adapters.EventAdapter;
import be.welmelia.app.adapters.PartnerAdapter;
import be.welmelia.app.adapters.QuestionAdapter;
import be.welmelia.app.adapters.SearchItemAdapter;
import be.welmelia.app.event.FilterEvent;
import be.welmelia.app.event.RefreshDoneEvent;
import be.welmelia.app.event.ResetFeedInfiniteScrollEvent;
import be.welmelia.app.event.UpdateEvent;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Utils;
import be.welmelia.app.listeners.EndlessScrollListener;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.RestClient;

import butterknife.BindFont;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.l4digital.fastscroll.FastScrollStateChangeListener;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

import it.sephiroth.android.library.tooltip.Tooltip;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After setUpAdapters, only the adapter matching mSearchOption is created; the other three stay
 * null, and an option that matches none of the four strings leaves all of them null.
 */
public class SubSearchFragment extends BaseFragment {
  /**
   * The stored value must equal one of the localized strings R.string.community, partners, coaches
   * or events, or no list is built.
   */
  private static final String ARG_SEARCH_OPTION = "param1";
  private static final String ARG_PARAM2 = "param2";
  @BindView(R.id.rv_search_items)
  RecyclerView rvSearchItems;
  @BindView(R.id.rv_coaches)
  FastScrollRecyclerView rvCoaches;

  @BindView(R.id.sr_refresh_data)
  SwipeRefreshLayout srRefreshData;
  @BindFont(R.font.poppins)
  Typeface poppins;

  @BindView(R.id.ll_empty_message)
  LinearLayout llEmptyMessage;

  @BindView(R.id.tv_empty_message)
  TextView tvEmptyMessage;
  @BindView(R.id.iv_empty_image)
  ImageView ivEmptyImage;
  @BindView(R.id.fab_ask_community)
  FloatingActionButton fabAskCommunity;
  /**
   * Set in onAttach; it provides the Realm instance and the root content view used for every
   * Snackbar.
   */
  private BaseActivity mActivity;
  private String mSearchOption;
  private String mParam2;
  private QuestionAdapter questionAdapter;
  private PartnerAdapter partnerAdapter;
  private CoachAdapter coachAdapter;
  private EventAdapter eventAdapter;
  private SearchItemAdapter searchItemAdapter;
  private EndlessScrollListener endlessScrollListener;
  /**
   * Borrowed from the activity in onCreateView; this fragment never closes it.
   */
  private Realm mRealm;

  /**
   * The button is only visible on the community tab inside a SearchFragment (see onCreateView).
   */
  @OnClick(R.id.fab_ask_community)
  public void askCommunity() {
    startActivity(new Intent(mActivity, AskCommunityActivity.class));
  }

  public SubSearchFragment() {}

  /**
   * Arguments go in a Bundle so they survive fragment recreation; onCreate reads them back into
   * the fields.
   */
  public static SubSearchFragment newInstance(String searchOption, String param2) {
    SubSearchFragment fragment = new SubSearchFragment();
    Bundle args = new Bundle();
    args.putString(ARG_SEARCH_OPTION, searchOption);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mSearchOption = getArguments().getString(ARG_SEARCH_OPTION);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  /**
   * One-shot hint: it shows only when the "showtooltip" preference is true (absent counts as
   * false), then clears the flag so later resumes skip it. The tooltip anchors below the
   * ask-community button, closes on a touch inside or outside, and hides itself after 5000 ms.
   */
  public void showToolTip() {
    if (Prefs.getBoolean("showtooltip", false)) {
      Tooltip.make(mActivity, new Tooltip.Builder(101).anchor(fabAskCommunity, Tooltip.Gravity.BOTTOM)
          .closePolicy(new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 5000).activateDelay(
              800)
          .showDelay(300)
          .text(App.getContext().getString(R.string.ask_community))
          .maxWidth(750)
          .withArrow(true)
          .withOverlay(false)
          .typeface(poppins)
          .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
          .withStyleId(R.style.ToolTipLayoutCustomStyle)
          .build()).show();
      Prefs.putBoolean("showtooltip", false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    showToolTip();
    // Re-runs every subscriber's Realm query on each resume, so the list reflects filter changes
    // made while the fragment was hidden.
    App.getBus().post(new FilterEvent());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v;
    // Only the coaches option gets the layout with the fast-scroll list; every other option uses
    // the generic layout.
    if (mSearchOption.equals(App.getContext().getString(R.string.coaches))) {
      v = inflater.inflate(R.layout.fragment_coach_sub_search, container, false);
    } else {
      v = inflater.inflate(R.layout.fragment_sub_search, container, false);
    }
    ButterKnife.bind(this, v);
    // The Realm must be in hand before setUpAdapters runs its queries.
    mRealm = mActivity.getRealm();
    // Adapters come first because updateLayout reads their data to decide between the list and the
    // empty message.
    setUpAdapters();
    setUpListeners();
    setUpEmptyView();
    updateLayout();
    // Both conditions must hold for the button to show. For example, the community option under a
    // QuestionResultFragment parent gives INVISIBLE.
    int fabVisibility = View.VISIBLE;
    if (!mSearchOption.equals(App.getContext().getString(R.string.community))
        || !(getParentFragment() instanceof SearchFragment)) {
      fabVisibility = View.INVISIBLE;
    }
    fabAskCommunity.setVisibility(fabVisibility);
    return v;
  }

  @Subscribe
  public void updateLayoutFromEvent(UpdateEvent updateEvent) {
    updateLayout();
  }

  /**
   * Dispatches on the search option; an unknown option changes nothing.
   */
  public void updateLayout() {
    if (mSearchOption.equals(App.getContext().getString(R.string.community))) {
      updateLayoutForCurrentAdapter(questionAdapter);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.partners))) {
      updateLayoutForCurrentAdapter(partnerAdapter);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.coaches))) {
      updateLayoutForCoachAdapter(coachAdapter);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.events))) {
      updateLayoutForCurrentAdapter(eventAdapter);
    }
  }

  /**
   * For coaches, the fast-scroll bar and track are also hidden when the list is empty, so no
   * scrollbar floats over the empty message.
   */
  public void updateLayoutForCoachAdapter(RealmRecyclerViewAdapter adapter) {
    if (adapter.getData().size() > 0) {
      rvCoaches.setVisibility(View.VISIBLE);
      rvCoaches.setHideScrollbar(false);
      rvCoaches.setTrackVisible(true);
      llEmptyMessage.setVisibility(View.GONE);
    } else {
      rvCoaches.setVisibility(View.INVISIBLE);
      rvCoaches.setHideScrollbar(true);
      rvCoaches.setTrackVisible(false);
      llEmptyMessage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * An empty list collapses with GONE here, while the coach list uses INVISIBLE.
   */
  public void updateLayoutForCurrentAdapter(RealmRecyclerViewAdapter adapter) {
    if (adapter.getData().size() > 0) {
      rvSearchItems.setVisibility(View.VISIBLE);
      llEmptyMessage.setVisibility(View.GONE);
    } else {
      rvSearchItems.setVisibility(View.GONE);
      llEmptyMessage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Picks the empty-state text and image for the current option; the views stay as inflated for an
   * unknown option.
   */
  private void setUpEmptyView() {
    if (mSearchOption.equals(App.getContext().getString(R.string.community))) {
      tvEmptyMessage.setText(App.getContext().getString(R.string.no_questions_found));
      ivEmptyImage.setBackgroundResource(R.drawable.ic_nav_question_disabled);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.partners))) {
      tvEmptyMessage.setText(App.getContext().getString(R.string.no_partners_found));
      ivEmptyImage.setBackgroundResource(R.drawable.ic_no_partners);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.coaches))) {
      tvEmptyMessage.setText(App.getContext().getString(R.string.no_coaches_found));
      ivEmptyImage.setBackgroundResource(R.drawable.ic_no_coaches);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.events))) {
      tvEmptyMessage.setText(App.getContext().getString(R.string.no_events_found));
      ivEmptyImage.setBackgroundResource(R.drawable.ic_no_events);
    }
  }

  @Subscribe
  public void resetInfiniteScrollListener(ResetFeedInfiniteScrollEvent resetFeedInfiniteScrollEvent) {
    if (endlessScrollListener != null) {
      Logger.d("onresume recyclerview "+ rvSearchItems.getLayoutManager().getItemCount());
      endlessScrollListener.reset(0, true);
    }
  }

  public void setUpListeners() {

    // Pull-to-refresh sets the parent's page back to 1, asks the parent to refetch, then
    // broadcasts ResetFeedInfiniteScrollEvent so every subscribed list resets its paging. The
    // spinner keeps turning until a RefreshDoneEvent arrives.
    srRefreshData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Any parent that is not a QuestionResultFragment is cast to SearchFragment.
        if (getParentFragment() instanceof QuestionResultFragment) {
          ((QuestionResultFragment) getParentFragment()).setCurrentPage(1);
        } else {
          ((SearchFragment) getParentFragment()).setCurrentPage(1);
        }
        refreshData();
        App.getBus().post(new ResetFeedInfiniteScrollEvent());

      }
    });
  }

  /**
   * Only delegates the network fetch to the parent; the list changes when Realm is re-queried, for
   * example in updateContent.
   */
  public void refreshData() {
    if (mSearchOption.equals(App.getContext().getString(R.string.community))) {
      if (getParentFragment() instanceof QuestionResultFragment) {
        ((QuestionResultFragment) getParentFragment()).getQuestionsAsync();
      } else {
        ((SearchFragment) getParentFragment()).getQuestionsAsync();
      }

    } else if (mSearchOption.equals(App.getContext().getString(R.string.partners))) {
      if (getParentFragment() instanceof QuestionResultFragment) {
        ((QuestionResultFragment) getParentFragment()).getPartnersAsync();
      } else {
        ((SearchFragment) getParentFragment()).getPartnersAsync();
      }
    } else if (mSearchOption.equals(App.getContext().getString(R.string.coaches))) {
      ((SearchFragment) getParentFragment()).getCoachesAsync();
    } else if (mSearchOption.equals(App.getContext().getString(R.string.events))) {
      ((SearchFragment) getParentFragment()).getEventsAsync();
    }
  }

  /**
   * Builds the Realm query for the current option, filtered by the parent's category ids and
   * sorted, wraps the result in the matching adapter and wires its click handlers.
   */
  public void setUpAdapters() {
    final LinearLayoutManager manager = new LinearLayoutManager(App.getContext());
    rvSearchItems.setLayoutManager(manager);

    final LinearLayoutManager coachesManager = new LinearLayoutManager(App.getContext());
    rvCoaches.setLayoutManager(coachesManager);

    // An empty array means no category filter, so the query returns every stored item of that
    // type.
    Integer[] filterPartnerIds;
    if (getParentFragment() instanceof QuestionResultFragment) {
      final QuestionResultFragment questionResultFragment = (QuestionResultFragment) getParentFragment();
      filterPartnerIds = questionResultFragment.getSelectedCategories();
      // When scrolling nears the end, the next batch of questions is requested from the parent;
      // current_page is not used here.
      endlessScrollListener = new EndlessScrollListener(manager) {
        @Override public void onLoadMore(int current_page) {
          Logger.d("on load more questions");
          questionResultFragment.getQuestionsAsync();
        }
      };
    } else {
      final SearchFragment searchFragment = (SearchFragment) getParentFragment();
      filterPartnerIds = searchFragment.getFilterIds();

      endlessScrollListener = new EndlessScrollListener(manager) {
        @Override public void onLoadMore(int current_page) {
          Logger.d("on load more questions ");
          searchFragment.getQuestionsAsync();
        }
      };

    }

    // rvCoaches is visible only for coaches; rvSearchItems visibility is handled later by
    // updateLayout.
    int visibility = View.VISIBLE;

    if (!mSearchOption.equals(App.getContext().getString(R.string.coaches))) {
      visibility = View.INVISIBLE;
    }
    rvCoaches.setVisibility(visibility);
    if (mSearchOption.equals(App.getContext().getString(R.string.community))) {
      RealmQuery query = mRealm.where(Question.class);
      // A link query on categories.id matches an item if any of its categories has a listed id.
      // For example, with filter {3, 7}, a question with categories 7 and 9 matches.
      if (filterPartnerIds.length != 0) {
        query.in("categories.id", filterPartnerIds);
      }
      RealmResults<Question> questions = query.findAll();

      // Newest questions come first.
      questionAdapter = new QuestionAdapter(questions.sort("created_at", Sort.DESCENDING), true);
      rvSearchItems.setAdapter(questionAdapter);
      questionAdapter.setOnQuestionClickListener(new QuestionAdapter.OnSearchClickListener() {
        @Override public void onQuestionClick(View view, Question question) {
          Intent questionDetailIntent = new Intent(mActivity, QuestionDetailActivity.class);
          questionDetailIntent.putExtra("questionid", question.getId());
          startActivity(questionDetailIntent);
        }
      });

      // Only the community list gets endless scrolling.
      rvSearchItems.addOnScrollListener(endlessScrollListener);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.partners))) {
      RealmQuery query = mRealm.where(Partner.class);
      if (filterPartnerIds.length != 0) {
        query.in("categories.id", filterPartnerIds);
      }
      RealmResults<Partner> partners = query.findAll();

      partnerAdapter = new PartnerAdapter(partners.sort("name"), true);
      rvSearchItems.setAdapter(partnerAdapter);
      partnerAdapter.setOnPartnerClickListener(new PartnerAdapter.OnSearchClickListener() {
        @Override public void onPartnerClick(View view, Partner partner) {
          // With a URL set, the site opens in a viewer app; otherwise a Snackbar shows the
          // event_has_no_website string.
          if (Helper_Utils.isStringNotNullOrEmpty(partner.getWebsite_url())) {
            Intent openPartnerWebsite = new Intent(Intent.ACTION_VIEW, Uri.parse(partner.getWebsite_url()));
            startActivity(openPartnerWebsite);
          } else {
            Snackbar.make(mActivity.findViewById(android.R.id.content), R.string.event_has_no_website, Snackbar.LENGTH_LONG)
                .show();
          }
        }
      });
    } else if (mSearchOption.equals(App.getContext().getString(R.string.coaches))) {
      RealmQuery query = mRealm.where(Coach.class);
      if (filterPartnerIds.length != 0) {
        // Coaches are filtered through their linked user's categories, so with a non-empty filter
        // a coach without a user cannot match.
        query.in("user.categories.id", filterPartnerIds);
      }
      // Sorting is by first name and then by last name. For example, "Ann Zed" comes before "Bob
      // Ames", and two coaches named Ann are ordered by last name.
      String[] fieldsCoaches = { "first_name", "last_name" };
      Sort[] sortOrderCoaches = { Sort.ASCENDING, Sort.ASCENDING };
      RealmResults<Coach> coaches = query.findAll();
      coachAdapter = new CoachAdapter(coaches.sort(fieldsCoaches, sortOrderCoaches), true);
      rvCoaches.setAdapter(coachAdapter);
      // Swipe-to-refresh is disabled while the fast scroller is dragged, so an upward drag on its
      // thumb is not taken as a pull-to-refresh.
      rvCoaches.setFastScrollStateChangeListener(new FastScrollStateChangeListener() {
        @Override
        public void onFastScrollStart() {
          srRefreshData.setEnabled(false);
        }

        @Override
        public void onFastScrollStop() {
          srRefreshData.setEnabled(true);

        }
      });
      coachAdapter.setOnCoachClickListener(new CoachAdapter.OnSearchClickListener() {
        @Override public void onCoachClick(View view, Coach coach) {
          // A profile exists only for coaches linked to a user account.
          if (coach.getUser() != null) {
            Intent intent = new Intent(mActivity, ProfileActivity.class);
            intent.putExtra("userid", coach.getUser().getId());
            startActivity(intent);
          } else {
            Snackbar.make(mActivity.findViewById(android.R.id.content), R.string.coach_not_registered, Snackbar.LENGTH_LONG)
                .show();
          }
        }

        // The fallbacks come in order: in-app chat for a registered user, then an email app if an
        // address is known, else a Snackbar.
        @Override public void onCoachSendMessageClick(View view, Coach coach) {
          if (coach.getUser() != null) {
            getThread(coach.getUser());
          } else if (coach.getEmail() != null) {
            Intent email = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto: URI limits the chooser to email apps; the recipient
            // goes in EXTRA_EMAIL instead of the URI.
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_EMAIL, new String[] { coach.getEmail() });  // recipients
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_lsu_coaching));

            startActivity(Intent.createChooser(email, getString(R.string.email_via)));
          } else {
            Snackbar.make(mActivity.findViewById(android.R.id.content), R.string.coach_not_registered, Snackbar.LENGTH_LONG)
                .show();
          }
        }
      });
    } else if (mSearchOption.equals(App.getContext().getString(R.string.events))) {
      RealmQuery query = mRealm.where(Event.class);

      if (filterPartnerIds.length != 0) {
        query.in("categories.id", filterPartnerIds);
      }
      RealmResults<Event> events = query.findAll();

      // Events sort by date ascending, the default order.
      eventAdapter = new EventAdapter(events.sort("date"), true);
      rvSearchItems.setAdapter(eventAdapter);
      eventAdapter.setOnEventItemClickListener(new EventAdapter.OnEventClickListener() {
        @Override public void onEventItemClick(View view, Event event) {
          if (Helper_Utils.isStringNotNullOrEmpty(event.getWebsite_url())) {
            Intent openEventWebsite = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getWebsite_url()));
            startActivity(openEventWebsite);
          } else {
            Snackbar.make(mActivity.findViewById(android.R.id.content), R.string.event_has_no_website, Snackbar.LENGTH_LONG)
                .show();
          }
        }
      });
    }
  }

  /**
   * Shows a loading dialog and asks the API for the thread with this user. On HTTP 200 the thread
   * JSON is stored in Realm and the chat opens with its id. The error "No thread found" opens the
   * chat with thread id -1, any other error message shows in a Snackbar, and a network failure
   * goes to ErrorHelper. Every path dismisses the dialog.
   */
  public void getThread(final User user) {
    final MaterialDialog loadingChat = DialogManager.getLoading(mActivity, "Loading chat");
    loadingChat.show();
    RestClient.getApiService(App.getContext(), RestClient.getAccesToken())
        .getThreadByUserId(user.getId())
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
            final JsonObject jsonResponse;
            if (response.code() == 200) {

              jsonResponse = response.body();
              // The chat opens only after the async write succeeds; if it fails, the dialog
              // closes, the failure is logged and no chat opens.
              mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                  // This runs on a background Realm passed in as realm, not on mRealm.
                  realm.createOrUpdateObjectFromJson(be.welmelia.app.Models.Thread.class, response.body().toString());
                }
              }, new Realm.Transaction.OnSuccess() {
                @Override public void onSuccess() {
                  // The thread id is read from the body captured before the transaction.
                  openChat(jsonResponse.get("id").getAsInt(), user.getId());
                  loadingChat.dismiss();
                }
              }, new Realm.Transaction.OnError() {
                @Override public void onError(Throwable error) {
                  loadingChat.dismiss();
                  Logger.d("something went wrong with saving the thread to realm");
                }
              });
            } else {
              loadingChat.dismiss();
              ApiError apiError = ErrorHelper.parseError(response);
              // The message must match exactly; any other wording falls through to the Snackbar.
              if (apiError.getMessage().equals("No thread found")) {
                openChat(-1, user.getId());
              } else {
                Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();
              }
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            loadingChat.dismiss();
            ErrorHelper.processError(t, mActivity);
          }
        });
  }

  /**
   * Passes both ids as extras, with threadid -1 when getThread found no existing thread.
   */
  public void openChat(int threadid, int userid) {
    Intent intent = new Intent(mActivity, ChatActivity.class);
    intent.putExtra("threadid", threadid);
    intent.putExtra("userid", userid);
    startActivity(intent);
  }

  /**
   * Re-runs the setUpAdapters queries with the parent's current filter, then swaps the new results
   * into the existing adapter and refreshes visibility. The matching adapter must already exist,
   * so this works only after onCreateView.
   */
  public void updateContent() {
    Integer[] filterPartnerIds;
    final QuestionResultFragment questionResultFragment;
    if (getParentFragment() instanceof QuestionResultFragment) {
      questionResultFragment = (QuestionResultFragment) getParentFragment();
      filterPartnerIds = questionResultFragment.getSelectedCategories();
    } else {
      final SearchFragment searchFragment = (SearchFragment) getParentFragment();
      filterPartnerIds = searchFragment.getFilterIds();
    }
    if (mSearchOption.equals(App.getContext().getString(R.string.community))) {
      RealmQuery query = mRealm.where(Question.class);
      if (filterPartnerIds.length != 0) {
        query.in("categories.id", filterPartnerIds);
      }
      RealmResults<Question> questions = query.findAll();
      questionAdapter.updateData(questions.sort("created_at", Sort.DESCENDING));
      updateLayoutForCurrentAdapter(questionAdapter);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.partners))) {
      RealmQuery query = mRealm.where(Partner.class);
      if (filterPartnerIds.length != 0) {
        query.in("categories.id", filterPartnerIds);
      }
      RealmResults<Partner> partners = query.findAll();
      partnerAdapter.updateData(partners.sort("name"));
      updateLayoutForCurrentAdapter(partnerAdapter);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.coaches))) {
      RealmQuery query = mRealm.where(Coach.class);
      if (filterPartnerIds.length != 0) {
        query.in("user.categories.id", filterPartnerIds);
      }
      String[] fieldsCoaches = { "first_name", "last_name" };
      Sort[] sortOrderCoaches = { Sort.ASCENDING, Sort.ASCENDING };
      RealmResults<Coach> coaches = query.findAll();

      coachAdapter.updateData(coaches.sort(fieldsCoaches, sortOrderCoaches));
      updateLayoutForCoachAdapter(coachAdapter);
    } else if (mSearchOption.equals(App.getContext().getString(R.string.events))) {
      RealmQuery query = mRealm.where(Event.class);

      if (filterPartnerIds.length != 0) {
        query.in("categories.id", filterPartnerIds);
      }
      RealmResults<Event> events = query.findAll();
      eventAdapter.updateData(events.sort("date"));
      updateLayoutForCurrentAdapter(eventAdapter);
    }
  }

  @Subscribe
  public void onFilterSearchItems(FilterEvent filterEvent) {
    updateContent();
  }

  @Subscribe
  public void onStopRefresh(RefreshDoneEvent refreshDoneEvent) {
    srRefreshData.setRefreshing(false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must be a BaseActivity; the cast fails for any other host.
    mActivity = (BaseActivity) getActivity();
  }

}
