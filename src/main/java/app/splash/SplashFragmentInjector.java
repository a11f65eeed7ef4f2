package app.splash;

import io.bribenix.featuresplash.SplashFragment;

/**
 * The fragment's generated component is cast to this interface to inject SplashFragment.
 */
public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment fragment);
}
