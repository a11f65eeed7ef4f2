/*
 * Dagger entry point that injects dependencies into a TsaFragment.
 */
package app.auth.fragment;

public interface TsaFragmentComponent {
    void inject(TsaFragment fragment);
}
