/*
 * Injection call that HiltWebViewFragment makes on its component for the fragment.
 */
package app.webview;

import io.bribenix.webview.WebViewFragment;

public interface FragmentEntryPoint {
    void injectFragment(WebViewFragment fragment);
}
