// Stand-in for Kotlin's Lazy (minified name used by the app).
package t;

public interface d {
    Object getValue();
}
