// Stand-in for AndroidX ViewModelProvider (its factory type; the provider itself is p.o.w_2).
package androidx.lifecycle;

public final class ViewModelProvider {
    private ViewModelProvider() {
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }
}
