/*
 * Builds styled text for TextViews, formats integers with space grouping, and copies text to the
 * clipboard with a toast. bold turns text marked with angle brackets into a SpannableString whose
 * bold spans are computed from the bracket positions in the original string. One instance is
 * created lazily by getInstance; copy is static and needs none.
 */
package com.zallerix.zallerix.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ADText { private static ADText instance = null;

    public static ADText getInstance() {
        if (instance == null) {
            instance = new ADText();
        }
        return instance;
    }

    public SpannableString bold(
        String textToCheck
    )
    {
        // Empty input returns an empty span early, which also keeps charAt(0) below from failing;
        // null input throws a NullPointerException.
        if (textToCheck.equals(""))return new SpannableString("");

        List<Integer> keysStartedAt = new ArrayList<>();
        List<Integer> keysStopAt = new ArrayList<>();
        int i = -1;
        do {
            // Each index of '<' is stored in order; the post-increment only moves past the found
            // bracket.
            i = textToCheck.indexOf("<" , i+1);
            if (i == -1) break;
            else keysStartedAt.add(i++);
        } while (true);

        do {
            // i is back at -1 after the first loop broke out, so this scan also starts from index
            // 0.
            i = textToCheck.indexOf(">" , i+1);
            if (i == -1) break;
            else keysStopAt.add(i++);
        } while (true);

        // Brackets become spaces, so every index collected above still points into the new string
        // at the same length.
        String filteredString = textToCheck
            .replace("<" , " ")
            .replace(">" , " ");
        // Only a single leading space is removed, which shifts the text after it left by one while
        // the stored indexes stay as they were.
        filteredString = (("" + filteredString.charAt(0)).equals(" ")) ? filteredString.replaceFirst(" ", "") : filteredString;


        SpannableString spanString = new SpannableString(filteredString);

        // The k-th '<' pairs with the k-th '>'. For "a <b> c" the brackets sit at 2 and 4, so
        // characters 2 to 4 of "a  b  c" are bolded; for "<b> c" the text becomes "b  c" and span
        // 0 to 2 covers "b ". More '<' than '>' makes get throw IndexOutOfBoundsException.
        for (i = 0; i < keysStartedAt.size(); i++) {
            spanString.setSpan(
                new StyleSpan(Typeface.BOLD),
                keysStartedAt.get(i),
                keysStopAt.get(i),
                0
            );
        }

        return spanString;
    }

    public CharSequence colored(
        Context ctx,
        String part1,
        String part2,
        int col1,
        int col2,
        int bold1,
        int bold2)
    {
        SpannableString sPart1 = new SpannableString(part1);
        SpannableString sPart2 = new SpannableString(part2);

        // col1 and col2 are color resource ids resolved through the context, not color values.
        sPart1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, col1)),
            0, sPart1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // bold1 and bold2 are Typeface style constants such as Typeface.BOLD, used as they are by
        // StyleSpan.
        sPart1.setSpan(new StyleSpan(bold1), 0, sPart1.length(), 0);

        sPart2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, col2)),
            0, sPart2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sPart2.setSpan(new StyleSpan(bold2), 0, sPart2.length(), 0);

        // TextUtils.concat keeps the spans of both parts in the joined result.
        return TextUtils.concat(sPart1, sPart2);
    }

    public String customFormatter(int value)
    {
        // Grouping follows the default locale; where the separator is a comma, 1234567 gives
        // "1,234,567" and then "1 234 567", while other separators are left unchanged.
        return String.format("%,d", value).replace(',', ' ');
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is always "link", and the toast below says a link was copied whatever the
        // text is.
        ClipData clip = ClipData.newPlainText("link", text);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(
                context ,
                "Your link is copied to your clipboard" ,
                Toast.LENGTH_LONG
        )
                .show();
    }
}
