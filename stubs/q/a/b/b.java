// Stand-in for Hilt's GeneratedComponentManager (minified name used by the app).
package q.a.b;

public interface b {
    Object g();
}
