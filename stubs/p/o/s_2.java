// Stand-in for AndroidX SavedStateHandle (minified name used by the app); the app's view models keep no state in it.
package p.o;

public final class s_2 {
}
