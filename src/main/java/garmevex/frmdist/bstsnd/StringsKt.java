/*
 * Static text check; null text throws NullPointerException, and empty text counts as blank because
 * the loop never runs.
 */
package garmevex.frmdist.bstsnd;

public final class StringsKt {
    private StringsKt() {
    }

    /** True when the text is empty or holds only white space. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }
}
