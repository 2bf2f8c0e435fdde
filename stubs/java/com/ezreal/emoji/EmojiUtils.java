// Stand-in for the app's local emoji module (com.ezreal.emoji), not served by any registry: only the members this app calls.
package com.ezreal.emoji;

import android.content.Context;
import android.text.SpannableString;

/**
 * Turns emoji codes in text into emoji images. The module's emoji image set is not part of this
 * build, so codes stay as text; Unicode emoji are drawn by the system font as usual.
 */
public class EmojiUtils {

    private EmojiUtils() {
    }

    public static SpannableString text2Emoji(Context context, String source, float textSize) {
        return new SpannableString(source == null ? "" : source);
    }
}
