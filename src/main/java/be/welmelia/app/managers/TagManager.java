/*
 * Turns text holding tags of the form "@{id | name}" into a SpannableString in which each tag
 * reads "@name" and is clickable, reporting its numeric id. getTags scans the raw text and records
 * each match with its original offsets and a span. getContentWithTextActivated then attaches each
 * span and swaps the tag for its shorter display form, shifting later offsets by how much text was
 * already removed. The listener is read at click time, so it may be set after the text is built.
 */
package be.welmelia.app.managers;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import be.welmelia.app.App;
import be.welmelia.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagManager {
    private List<Tag> listOfTags =  new ArrayList<>();
    /**
     * Group 1 holds the digits and group 2 holds a word, optionally followed by spaces and a
     * second word, with single spaces around the bar; "@{42 | John Doe}" gives id 42 and the name
     * "John Doe".
     */
    Pattern tagPattern = Pattern.compile("@\\{(\\d+) \\| (\\w+? *\\w*)\\}");

    /**
     * Each call starts listOfTags afresh with the tags of its own text.
     */
    public SpannableString getContentWithTextActivated(String text) {
        listOfTags.clear();
        SpannableString spannableString = new SpannableString(text);
        getTags(spannableString, tagPattern, text);
        // original length, used to shift tag positions by how much earlier replacements shortened the text
        int lengthBeforeReplacement = spannableString.length();
        for (final Tag tag : listOfTags) {
            // Offsets come from the original text and tags are handled in match order. For "@{1 |
            // ann} hi @{2 | bob}", the first tag (0..10) becomes "@ann" and the text shrinks by 6,
            // so the second tag moves from 14..24 to 8..18.
            int start = tag.start - (lengthBeforeReplacement - spannableString.length());
            int end = tag.end - (lengthBeforeReplacement - spannableString.length());

            spannableString.setSpan(tag.span, start, end, 0);
            String replacementText = "@" + tag.username;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // SpannableString cannot be edited, so the text is copied with its spans into a
            // builder, changed there, and turned back into a SpannableString.
            stringBuilder.append(spannableString, 0, spannableString.length());
            stringBuilder.replace(start, end, replacementText);
            spannableString = SpannableString.valueOf(stringBuilder);
        }

        return spannableString;
    }



    /**
     * Holds one matched tag; start and end are offsets into the text before any replacement.
     */
    class Tag {
        CharSequence textSpan;
        int start;
        int end;
        int color;
        String username;
        InternalURLSpan span;
    }

    /**
     * Draws the tag in its given color with no underline and a transparent background, and on
     * click passes the user id to the listener.
     */
    public class InternalURLSpan extends ClickableSpan {
        private String clickedSpan;
        private int clickedColor;
        private int userId;

        public InternalURLSpan(int userId, String clickedSpan, int clickedColor) {
            this.userId = userId;
            this.clickedColor = clickedColor;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.bgColor = Color.TRANSPARENT;
            ds.setColor(clickedColor);
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {
            // With no listener set, a click does nothing.
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(userId);
            }
        }
    }

    private void getTags(SpannableString spannableString, Pattern tagPattern, String text) {
        Matcher matcher = tagPattern.matcher(text);
        // Create listOfTags from user tags in text
        while (matcher.find()) {
            int matchStart = matcher.start();
            int matchEnd = matcher.end();
            Tag tag = new Tag();
            tag.textSpan = spannableString.subSequence(matchStart, matchEnd);
            // The accent color is looked up through the application context for every tag.
            tag.color = ContextCompat.getColor(App.getContext(), R.color.colorAccent);//default color for tag text
            // Group 1 only matches digits, but a very long id overflows int; such a tag is no user
            // and stays plain text.
            int userId;
            try {
                userId = Integer.parseInt(matcher.group(1));
            } catch (NumberFormatException e) {
                continue;
            }
            tag.username = matcher.group(2);

            tag.span = new InternalURLSpan(userId, tag.textSpan.toString(), tag.color);
            tag.start = matchStart;
            tag.end = matchEnd;
            listOfTags.add(tag);
        }
    }


    public interface OnTagClickListener {
        void onTagClick(int userId);
    }

    /**
     * This field is null until setOnTagClickListener is called.
     */
    OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
