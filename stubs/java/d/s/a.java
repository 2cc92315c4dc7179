// Stand-in for a Preconditions class (checkNotNull / checkArgument).
package d.s;

public final class a {

    /** checkArgument(expression) */
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkArgument(expression, errorMessage) */
    public static void d(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /** checkNotNull(reference, errorMessage) */
    public static <T> T j(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
