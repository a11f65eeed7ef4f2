// Stand-in for Hilt's Preconditions.
package dagger.hilt.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Takes no format arguments, unlike Hilt's varargs checkState.
     */
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
