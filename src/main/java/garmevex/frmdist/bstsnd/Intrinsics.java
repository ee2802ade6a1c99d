/*
 * Provides helper checks that throw NullPointerException, one of them naming the parameter in its
 * message.
 */
package garmevex.frmdist.bstsnd;

import java.util.Objects;

/**
 * Null checks of parameters and values, and null-safe equality.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean areEqual(Object first, Object second) {
        // Objects.equals returns true when both are null and false when only one is, without
        // throwing.
        return Objects.equals(first, second);
    }
}
