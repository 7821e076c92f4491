// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: emoji in text are left to the platform's font.
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input == null ? null : new SpannableStringBuilder(input);
    }
}
