// Stand-in for AndroidX ViewModelStoreOwner (minified name used by the app).
package p.o;

public interface y {
    x_2 o();
}
