/*
 * Shows a bottom-sheet booking form for one incubator, whose id arrives through the newInstance
 * arguments, and turns it into a reservation request. The date field never takes typing: touching
 * or focusing it opens a date picker that starts tomorrow and skips weekends, and the pick is
 * stored in chosenDate. Pressing the book button runs the Saripaar validator. On success the form
 * is posted through RestClient, and the reply either shows the success panel at once or opens a
 * payment page in a custom tab. When the host activity resumes with intent data while a
 * reservation is held, the success panel is shown and the intent data is cleared.
 */
package be.welmelia.app.Fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Reservation;
import be.welmelia.app.R;
import be.welmelia.app.activities.IncubatorDetailActivity;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Calendar;
import java.util.List;

import org.joda.time.format.DateTimeFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookIncubatorFragment extends BottomSheetDialogFragment implements Validator.ValidationListener {
    private static final String INCUBATOR_ID = "incubatorid";
    /**
     * Only the date field is checked by the validator. This class fills it only from the picker's
     * onDateSet, so a passed check means a date was picked.
     */
    @NotEmpty
    @BindView(R.id.etBookingDate)
    AppCompatEditText etBookingDate;
    @BindView(R.id.sgTimeTag)
    SegmentedGroup sgTimeTag;
    @BindView(R.id.llBooking)
    LinearLayout llBooking;
    @BindView(R.id.llSuccess)
    LinearLayout llSuccess;
    @BindView(R.id.tvPaymentSuccess)
    TextView tvPaymentSuccess;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etAddressLine1)
    EditText etAddressLine1;
    @BindView(R.id.etAddressLine2)
    EditText etAddressLine2;
    @BindView(R.id.etVatNumber)
    EditText etVatNumber;
    @BindView(R.id.switchBillingInformation)
    SwitchCompat switchBillingInformation;
    @BindView(R.id.llBillingInformation)
    LinearLayout llBillingInformation;
    @BindView(R.id.btnBookIncubator)
    Button btnBookIncubator;
    @BindView(R.id.etCouponCode)
    AppCompatEditText etCouponCode;
    private View root;
    private IncubatorDetailActivity mActivity;
    /**
     * Picked date in epoch milliseconds, keeping the time of day at which it was picked. It is
     * sent in seconds and formatted again for the success message.
     */
    private long chosenDate;
    private int mIncubatorId;
    /**
     * Last reservation returned by the server. It stays null until a booking succeeds, and that
     * keeps manageDeeplink from acting.
     */
    private Reservation reservation;
    private Validator validator;

    public BookIncubatorFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments survive fragment recreation, unlike constructor parameters, so the id is read back
     * from them in onCreate.
     */
    public static BookIncubatorFragment newInstance(int IncubatorId) {
        BookIncubatorFragment bookIncubatorFragment = new BookIncubatorFragment();
        Bundle args = new Bundle();
        args.putInt(INCUBATOR_ID, IncubatorId);
        bookIncubatorFragment.setArguments(args);
        return bookIncubatorFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIncubatorId = getArguments().getInt(INCUBATOR_ID);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_book_incubator, container, false);

        // Views must be bound before the keyboard setup, the validator and the listeners below use
        // them.
        ButterKnife.bind(this, root);
        setUpKeyBoardManagement();
        // getDialog is already set here because DialogFragment creates the dialog before the view.
        // Resizing the window lets the sheet's fields stay above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setUpValidator();
        // This switch only toggles visibility. The billing values are read on submit whether the
        // switch is on or not.
        switchBillingInformation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llBillingInformation.setVisibility(View.VISIBLE);
                } else {
                    llBillingInformation.setVisibility(View.GONE);
                }
            }
        });
        // Sets the button label once for the radio checked in the layout, since the listener below
        // fires only on later changes.
        setPriceTag(sgTimeTag.getCheckedRadioButtonId());
        sgTimeTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setPriceTag(checkedId);
            }


        });
        return root;
    }

    private void setPriceTag(int checkedId) {
        // The value is 12.5 for morning, afternoon or no selection and 25 for full day. For
        // example, checking rbFullDay formats 25 into the button text.
        double multiplier = 12.5;
        if (checkedId == R.id.rbFullDay)
            multiplier = 25;
        btnBookIncubator.setText(getString(R.string.bookincubator_button_book, multiplier));
    }

    private void setUpValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }


    /**
     * Styles the first occurrence of which inside in, making it bold and accent-coloured. which
     * must occur in in, because indexOf feeds both span ends, and in must be the text ss was built
     * from so the offsets line up.
     */
    private void setSpans(SpannableString ss, String in, String which) {
        ss.setSpan(new StyleSpan(Typeface.BOLD), in.indexOf(which), in.indexOf(which) +
                which.length(), 0);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.colorAccent)),
                in.indexOf(which), in.indexOf(which) + which.length(), 0);
    }

    private void manageSucces() {
        // Joda prints the millisecond value as a two-digit day followed by the full month name.
        String chosenDateString = DateTimeFormat.forPattern("dd MMMM").print(chosenDate);
        String incubatorName = mActivity.incubator.getName();
        int messageId;
        // The message follows the time tag the server returned. The day tag picks the all-day
        // text, the afternoon tag the afternoon text, and any other value, morning included, the
        // morning text.
        if (reservation.getTime_tag().equals(mActivity.getString(R.string.timetag_day))) {
            messageId = R.string.bookincubator_message_payment_success_allday;
        } else if (reservation.getTime_tag().equals(mActivity.getString(R.string.timetag_afternoon))) {
            messageId = R.string.bookincubator_message_payment_success_afternoon;
        } else
            messageId = R.string.bookincubator_message_payment_success_morning;
        // Name and date are both format arguments, so setSpans below can find them again in the
        // finished message.
        String message = mActivity.getString(messageId, incubatorName, chosenDateString);
        SpannableString ss = new SpannableString(message);
        setSpans(ss, message, incubatorName);
        setSpans(ss, message, chosenDateString);
        tvPaymentSuccess.setText(ss);
        // Animates the swap from the booking form to the success panel.
        TransitionManager.beginDelayedTransition((ViewGroup) root);
        llBooking.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
        // Clearing the intent data keeps a later onResume from showing the success panel again,
        // even though reservation stays set.
        mActivity.getIntent().setData(null);
    }

    private void setUpKeyBoardManagement() {
        // TYPE_NULL stops the keyboard from editing the field, which leaves the picker as its only
        // input.
        etBookingDate.setInputType(InputType.TYPE_NULL);
        noKeyBoard();
    }


    private void openBookingDatePicker() {
        // c is set to now plus one day. It gives the picker's first shown date and its minimum, so
        // today and earlier days can't be picked.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        DatePickerDialog.OnDateSetListener dpd = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // Starts from the current moment and overwrites only year, month and day, so
                // chosenDate keeps the current time of day.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DATE, dayOfMonth);
                chosenDate = cal.getTimeInMillis();

                // Shows the date in the device's short date format. This text is what the
                // validator checks.
                etBookingDate.setText(DateFormat.getDateFormat(mActivity).
                        format(chosenDate));
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, R.style.datepicker, dpd, c
                .get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        // init sets the same start date again and attaches the weekend check, which runs on each
        // later change of the picked date.
        datePickerDialog.getDatePicker().init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // For example, choosing a Saturday adds one day twice to reach Monday. The
                // updateDate call fires this listener again, and since Monday is no weekend it
                // does nothing more.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                        calendar.add(Calendar.DATE, 1);
                    }

                    // Weekends can't be booked: move the picker on to the next Monday
                    datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                }
            }
        });
        datePickerDialog.show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be IncubatorDetailActivity, or the cast fails. mActivity supplies the
        // incubator name, the intent deep link and the context for dialogs and toasts.
        mActivity = (IncubatorDetailActivity) getActivity();
    }

    @OnClick(R.id.ivClose)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.btnBookIncubator)
    public void bookIncubator() {
        // validate calls back onValidationSucceeded or onValidationFailed on this fragment, which
        // was set as the listener.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Hiding the button blocks a second submit while the request runs. Every response and
        // failure path shows it again.
        btnBookIncubator.setVisibility(View.GONE);
        String timetag;
        int selectedID = sgTimeTag.getCheckedRadioButtonId();
        // The default branch covers rbFullDay and also the case of no checked radio, where the id
        // is -1.
        switch (selectedID) {
            case R.id.rbMorning:
                timetag = getString(R.string.timetag_morning);
                break;
            case R.id.rbAfterNoon:
                timetag = getString(R.string.timetag_afternoon);
                break;
            default:
                timetag = getString(R.string.timetag_day);
                break;
        }
        // Empty optional fields go out as null instead of empty strings.
        String coupon = etCouponCode.getText().toString();
        if (coupon.isEmpty()) {
            coupon = null;
        }
        String companyName = etCompanyName.getText().toString();
        if (companyName.isEmpty()) {
            companyName = null;
        }
        String streetLine1 = etAddressLine1.getText().toString();
        if (streetLine1.isEmpty()) {
            streetLine1 = null;
        }
        String streetLine2 = etAddressLine2.getText().toString();
        if (streetLine2.isEmpty()) {
            streetLine2 = null;
        }
        String vatNumber = etVatNumber.getText().toString();
        if (vatNumber.isEmpty()) {
            vatNumber = null;
        }

        // chosenDate is divided by 1000 to send seconds; for example, 86,400,000 ms becomes
        // 86,400.
        Call<Reservation> call = RestClient.getApiService(mActivity, RestClient
                .getAccesToken()).storeReservation(mIncubatorId, chosenDate / 1000, timetag,
                companyName, streetLine1, streetLine2, vatNumber, coupon);
        // Retrofit runs the request off the main thread and delivers these callbacks on it, so
        // they can touch views directly.
        call.enqueue(new Callback<Reservation>() {
            @Override
            public void onResponse(Call<Reservation> call, Response<Reservation> response) {

                // Only status 200 counts as success. Any other code is parsed into an ApiError and
                // shown in an info dialog.
                if (response.code() == 200) {
                    reservation = response.body();
                    btnBookIncubator.setVisibility(View.VISIBLE);
                    // Without a payment URL the booking is complete and the success panel shows
                    // now. With one, the payment page opens, and success is shown later from
                    // onResume through the intent data.
                    if (reservation.getMollie_url() == null) {
                        manageSucces();
                    } else {
                        //Use Mollie
                        startWeb(reservation.getMollie_url());
                    }
                } else {
                    btnBookIncubator.setVisibility(View.VISIBLE);
                    ApiError apiError = ErrorHelper.parseError(response);
                    Dialog dia = DialogManager.getInfo(mActivity, mActivity.getString(R.string
                            .bookincubator_title_error), apiError.getMessage());
                    dia.show();
                }
            }

            @Override
            public void onFailure(Call<Reservation> call, Throwable t) {
                btnBookIncubator.setVisibility(View.VISIBLE);
                ErrorHelper.processErrorDialog(t, mActivity);
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every failed rule is reported: text views get an inline error and other views a long
        // toast. EditText is a TextView, so the first two branches do the same thing.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(mActivity);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof TextView) {
                ((TextView) view).setError(message);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the activity's intent data on every resume, and any non-null data counts as a
        // deep link.
        Uri deepLinkUri = mActivity.getIntent().getData();
        manageDeeplink(deepLinkUri);
    }

    private void manageDeeplink(Uri deepLinkUri) {
        // A deep link into an instance that made no reservation (e.g. recreated) has nothing to show
        if (deepLinkUri == null || reservation == null) {
            return;
        }
        manageSucces();
    }

    private void startWeb(String url) {
        if (url == null) {
            return;
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The custom tab toolbar uses the accent colour.
        builder.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));

        CustomTabsIntent customTabsIntent = builder.build();
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        customTabsIntent.launchUrl(mActivity, Uri.parse(url));
    }

    private void noKeyBoard() {

        // setShowSoftInputOnFocus exists from API 21. Older devices rely on TYPE_NULL alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etBookingDate.setShowSoftInputOnFocus(false);
        }
        etBookingDate.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Reacts only to a finished tap on an already focused field. The first tap gains
                // focus instead and is handled by the focus listener below, so each tap opens one
                // picker. Returning false lets the field still process the touch and take focus.
                if (event.getAction() == MotionEvent.ACTION_UP && v.isFocused()) {
                    hideKeyboard();
                    openBookingDatePicker();
                }
                return false;
            }
        });

        etBookingDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyboard();
                    openBookingDatePicker();
                }
            }
        });

    }

    private void hideKeyboard() {
        // Hides the keyboard for whatever view the activity has focused. With nothing focused
        // there is no window token, and nothing is done.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

}
