// Stand-in for AndroidX NavOptions (minified name used by the app): pop-up target (-1 for none) and inclusiveness.
package p.s;

public final class q_2 {
    public final int b;
    public final boolean c;

    public q_2(int popUpTo, boolean popUpToInclusive) {
        this.b = popUpTo;
        this.c = popUpToInclusive;
    }
}
