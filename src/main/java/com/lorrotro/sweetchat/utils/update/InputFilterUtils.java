package com.lorrotro.sweetchat.utils.update;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input filters for edit texts.
 */
public class InputFilterUtils {

    /**
     * Limits editText to maxLength characters and drops whitespace and anything that is not a
     * letter or digit as it is typed or pasted.
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText, int maxLength) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean changed = false;
                StringBuilder sb = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        sb.append(c);
                    } else {
                        changed = true;
                    }
                }
                // null keeps the source as it is.
                return changed ? sb.toString() : null;
            }
        };
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }
}
