package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import io.bribenix.webview.WebViewFragment;

import kotlin.text.StringsKt;

public final class FileChooserChromeClient extends WebChromeClient {

    public final WebViewFragment webFragment;

    public FileChooserChromeClient(WebViewFragment webViewFragment) {
        this.webFragment = webViewFragment;
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A callback still held from an earlier chooser gets null first, so that request is closed
        // before the new one takes its place.
        if (this.webFragment.fileChooserCallback != null) {
            ValueCallback<Uri[]> valueCallback = this.webFragment.fileChooserCallback;
            valueCallback.onReceiveValue(null);
        }
        this.webFragment.fileChooserCallback = null;
        this.webFragment.fileChooserCallback = filePathCallback;
        Intent createIntent = fileChooserParams.createIntent();
        String type = createIntent.getType();
        if (type == null || !StringsKt.contains(type, "image", false)) {
            String type2 = createIntent.getType();
            if (type2 == null || !StringsKt.contains(type2, "png", false)) {
                String type3 = createIntent.getType();
                if (type3 == null || !StringsKt.contains(type3, "jpg", false)) {
                    String type4 = createIntent.getType();
                    if (type4 != null) {

                        if (StringsKt.contains(type4, "jpeg", false)) {
                            createIntent.setType("image/*");
                        }
                    }
                } else {
                    createIntent.setType("image/*");
                }
            } else {
                createIntent.setType("image/*");
            }
        } else {
            createIntent.setType("image/*");
        }
        try {
            // Returning true tells the WebView that the callback is now held here.
            this.webFragment.startActivityForResult(createIntent, 100);
            return true;
        } catch (ActivityNotFoundException unused) {
            // Returning false means the WebView treats the request as not handled, so the stored
            // callback is dropped rather than kept.
            this.webFragment.fileChooserCallback = null;
            // The duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.webFragment.requireContext(), "Cannot Open File Chooser", 1).show();
            return false;
        }
    }
}
