/*
 * Covers booking an incubator from the booking tab: choosing a date and part of the day in the
 * BookIncubatorFragment sheet on IncubatorDetailActivity, paying on a page opened in a Custom Tab,
 * and returning by an lsuapp deep link. The first test fetches the payment page over HTTP, pulls
 * the return link out of its HTML and feeds it back as a new Intent to the same detail screen. The
 * second test checks coupons: a refusal that arrives after the sheet closed, a refusal with the
 * sheet open, and a coupon that needs no payment. The helpers wait on the main looper the way
 * BackendTestBase does.
 */
package be.welmelia.app;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import be.welmelia.app.Fragments.BookIncubatorFragment;
import be.welmelia.app.activities.IncubatorDetailActivity;
import be.welmelia.app.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Book an incubator from the booking tab, pay on the payment page, come back by deep link.
 */
public class BookingTest extends BackendTestBase {

    /**
     * Dates are picked in the next calendar year, so a booking date is never in the past, whatever
     * day the test runs.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /** Logs in and shows the booking tab once it lists the back end's incubators. */
    private MainActivity bookingTab() throws Exception {
        logIn("ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching the bottom bar tab loads the incubator list. The wait needs both the view and
        // its two laid-out rows.
        main.bottomBar.setCurrentItem(MainActivity.IDENTIFIER_BOOKING);
        waitFor("the incubators", () -> main.findViewById(R.id.rv_incubators) != null
                && ((RecyclerView) main.findViewById(R.id.rv_incubators)).getChildCount() == 2);
        return main;
    }

    /** Opens the booking sheet on the detail screen; returns its views. */
    private static View openSheet(IncubatorDetailActivity detail) {
        detail.findViewById(R.id.btnBookIncubator).performClick();
        // The sheet is added asynchronously, so the test waits until the fragment manager finds it
        // by its tag.
        waitFor("the booking sheet", () -> detail.getSupportFragmentManager().findFragmentByTag("bookincubator") != null);
        // The sheet's views live in its dialog's window, not in the activity's layout, so lookups
        // go through that decor view.
        return ((BookIncubatorFragment) detail.getSupportFragmentManager().findFragmentByTag("bookincubator"))
                .getDialog().getWindow().getDecorView();
    }

    /** Picks a date in the sheet's date picker (which moves a weekend on to Monday); returns the picker. */
    private static DatePicker pickDate(View sheet, int year, int month, int day) {
        // Focusing the date field is what opens the DatePickerDialog; idling the looper lets the
        // dialog show.
        sheet.findViewById(R.id.etBookingDate).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date and presses OK as a user would. The picker is returned so callers can read
        // the date that was actually applied, not the one requested.
        dialog.getDatePicker().updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDatePicker();
    }

    private static void book(View sheet) {
        sheet.findViewById(R.id.btnBookIncubator).performClick();
        // The test treats the book button becoming visible again as the sign that the back end's
        // answer was handled.
        waitFor("the answer", () -> sheet.findViewById(R.id.btnBookIncubator).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bookADayAndComeBackFromThePaymentPage() throws Exception {
        MainActivity main = bookingTab();
        ((RecyclerView) main.findViewById(R.id.rv_incubators)).getChildAt(0).performClick();
        ActivityController<IncubatorDetailActivity> controller =
                Robolectric.buildActivity(IncubatorDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        IncubatorDetailActivity detail = controller.get();
        assertEquals("Dock 9", text(detail.getWindow().getDecorView(), R.id.tvIncubatorName));
        View sheet = openSheet(detail);

        // Booking without a date puts an error on the date field, and the book button stays
        // visible.
        sheet.findViewById(R.id.btnBookIncubator).performClick();
        assertNotNull("a booking without a date is refused", ((TextView) sheet.findViewById(R.id.etBookingDate)).getError());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btnBookIncubator).getVisibility());

        // The request is 14 June next year. The date the picker returns is the one expected on the
        // payment page.
        DatePicker date = pickDate(sheet, NEXT_YEAR, Calendar.JUNE, 14);
        sheet.findViewById(R.id.rbFullDay).performClick();
        book(sheet);
        Intent payment = shadowOf(detail).getNextStartedActivity();
        // CustomTabsIntent sets EXTRA_SESSION, so its presence shows a Custom Tab rather than a
        // plain view Intent.
        assertTrue("a Custom Tab", payment.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        String page;
        // The page is read straight from the URL the payment Intent carries.
        try (InputStream in = new URL(payment.getDataString()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The expected text is built from the picker's date. Its month is zero-based, so June is
        // 5, and adding 1 prints it as 06.
        assertTrue(page, page.contains(String.format(" on %d-%02d-%02d (day): EUR 25.00", date.getYear(),
                date.getMonth() + 1, date.getDayOfMonth())) && page.contains("Not paid"));

        // Takes the first href that uses the lsuapp scheme; this is the page's way back into the
        // app.
        Matcher back = Pattern.compile("href=\"(lsuapp://[^\"]+)\"").matcher(page);
        assertTrue(back.find());
        // The same screen is paused and stopped, receives the link through newIntent, then
        // restarts and resumes, as Android does for a running activity that gets a deep link.
        controller.pause().stop().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back.group(1)))).restart().resume();
        // The sheet that was already open now shows the success text and hides the booking form.
        assertTrue(text(sheet, R.id.tvPaymentSuccess).startsWith("You booked Dock 9 for the whole day on "));
        assertEquals(View.GONE, sheet.findViewById(R.id.llBooking).getVisibility());
    }

    @Test
    public void aRefusedCouponShowsWhyAndAFreeBookingSucceedsAtOnce() throws Exception {
        bookingTab();
        // The payment page's link, into a new screen: without an incubator it closes, with one the
        // sheet, which made no reservation, shows the booking form
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lsuapp://reservation"));
        // A link with no incubator id makes the screen finish during setup.
        assertTrue(Robolectric.buildActivity(IncubatorDetailActivity.class, link).setup().get().isFinishing());
        // Adding incubatorid to the same link opens the screen normally.
        IncubatorDetailActivity detail = Robolectric.buildActivity(IncubatorDetailActivity.class,
                new Intent(link).putExtra("incubatorid", 1)).setup().get();
        View sheet = openSheet(detail);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.llBooking).getVisibility());
        pickDate(sheet, NEXT_YEAR, Calendar.JUNE, 17);
        sheet.findViewById(R.id.rbAfterNoon).performClick();

        // The sheet closed before the answer: the refusal still shows
        ((TextView) sheet.findViewById(R.id.etCouponCode)).setText("NOPE");
        // executePendingTransactions removes the fragment at once, so the answer arrives with no
        // sheet attached.
        sheet.findViewById(R.id.btnBookIncubator).performClick();
        ((BookIncubatorFragment) detail.getSupportFragmentManager().findFragmentByTag("bookincubator")).close();
        detail.getSupportFragmentManager().executePendingTransactions();
        // The content view exists only once the refusal dialog has been shown, so the test waits
        // on it.
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog().findViewById(R.id.md_content) != null);
        assertEquals("This coupon is not valid", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_content));

        // This is a fresh sheet after the close, so the date and the afternoon slot must be chosen
        // again.
        sheet = openSheet(detail);
        pickDate(sheet, NEXT_YEAR, Calendar.JUNE, 17);
        sheet.findViewById(R.id.rbAfterNoon).performClick();

        ((TextView) sheet.findViewById(R.id.etCouponCode)).setText("NOPE");
        // When the refusal comes with the sheet open, the dialog shows and the form stays visible
        // for another try.
        book(sheet);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("This coupon is not valid", text(dialog, R.id.md_content));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.llBooking).getVisibility());

        ((TextView) sheet.findViewById(R.id.etCouponCode)).setText("FREEDAY");
        // With this coupon no payment screen is started, and the success text shows at once.
        book(sheet);
        assertNull("nothing to pay", shadowOf(detail).getNextStartedActivity());
        assertTrue(text(sheet, R.id.tvPaymentSuccess).startsWith("You booked Dock 9 for the afternoon on "));
    }
}
