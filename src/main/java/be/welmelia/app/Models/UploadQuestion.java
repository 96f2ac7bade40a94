/*
 * Stores a question as a Realm object split into a basic text, a custom part and a list of
 * category numbers, and renders it as colored text. Both coloring methods build basic text, a
 * space, custom text, then a question mark. They color the basic part and the mark white, and the
 * custom part with a theme color that differs between the normal and light variants. Colors are
 * resolved through the application context on every call, so that context must be available when
 * rendering.
 */
package be.welmelia.app.Models;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import be.welmelia.app.App;
import be.welmelia.app.R;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UploadQuestion extends RealmObject {
    @PrimaryKey
    private int id;
    private String basic_text;
    private String custom_text;
    private RealmList<Integer> categories;

    public UploadQuestion() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBasic_text() {
        return basic_text;
    }

    public void setBasic_text(String basic_text) {
        this.basic_text = basic_text;
    }

    public String getCustom_text() {
        return custom_text;
    }

    public void setCustom_text(String custom_text) {
        this.custom_text = custom_text;
    }

    public RealmList<Integer> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Integer> categories) {
        this.categories = categories;
    }

    /**
     * Uses colorPrimaryDark for the custom part and returns a new builder on each call.
     */
    public SpannableStringBuilder getColoredQuestion() {
        return createColoredString(getBasic_text(), getCustom_text());
    }

    private SpannableStringBuilder createColoredString(String basic, String custom) {
        // The trailing space separates the two parts and falls inside the white span; a null basic
        // becomes the text null through string concatenation. Example: basic "What is" and custom
        // "coaching" give "What is coaching?", with the first eight characters white.
        SpannableString basicText = new SpannableString(basic + " ");
        SpannableString customText = new SpannableString(custom);
        // The mark is always added here, so stored custom text that already ends in a question
        // mark would show two.
        SpannableString questionMark = new SpannableString("?");
        customText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getContext(), R.color.colorPrimaryDark)),
                0, customText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        basicText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getContext(), R.color.colorWhite)),
                0, basicText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        questionMark.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getContext(), R.color.colorWhite)),
                0, questionMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Appending copies each piece's span into the builder at the shifted offset, so the custom
        // color starts at basic length plus one and ends just before the mark.
        ssb.append(basicText).append(customText).append(questionMark);
        return ssb;
    }

    public SpannableStringBuilder getColoredQuestionLight() {
        return createColoredStringLight(getBasic_text(), getCustom_text());
    }

    private SpannableStringBuilder createColoredStringLight(String basic, String custom) {
        SpannableString basicText = new SpannableString(basic + " ");
        SpannableString customText = new SpannableString(custom);
        SpannableString questionMark = new SpannableString("?");
        // Same layout as the normal variant; the only difference is colorAccent for the custom
        // part.
        customText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getContext(), R.color.colorAccent)),
                0, customText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        basicText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getContext(), R.color.colorWhite)),
                0, basicText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        questionMark.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getContext(), R.color.colorWhite)),
                0, questionMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(basicText).append(customText).append(questionMark);
        return ssb;
    }
}
