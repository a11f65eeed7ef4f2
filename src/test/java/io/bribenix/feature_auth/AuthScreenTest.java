/*
 * Exercises the auth screen against the locally running broker, reached once the splash is left.
 * Sign-in and sign-up lead to trade and store a session, and empty fields are refused before any
 * request. A wrong password marks only the password field, and a stopped broker shows a network
 * toast that later goes away.
 */
package io.bribenix.feature_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.toast.ToastView;

import com.google.android.material.textfield.TextInputLayout;

import io.bribenix.marketviewer.AppRunner;
import io.bribenix.marketviewer.MarketApp;
import io.bribenix.marketviewer.R;
import io.bribenix.webview.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AuthScreenTest extends AppRunner {
    private MainActivity activity;

    /**
     * With no stored session, every test starts from a fresh activity already showing the auth
     * form.
     */
    @Before
    public void openAuth() {
        activity = launch();
        waitWhileOn(activity, R.id.splashFragment);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick starts the submit at once, but the request completes on other threads, so
     * callers wait with waitUntil.
     */
    private void submit(String email, String password) {
        type(R.id.emailEt, email);
        type(R.id.passwordEt, password);
        activity.findViewById(R.id.submitBtn).performClick();
    }

    private String error(int tilId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(tilId)).getError();
        // A missing error stays null instead of becoming the text null, so assertNull can detect
        // it.
        return error == null ? null : error.toString();
    }

    /**
     * The toast is a ToastView added directly to the content frame, so it is found by scanning
     * that frame's children; null means none is attached.
     */
    private ToastView toast() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ToastView) return (ToastView) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void signInOpensTrade() {
        submit("trader@example.com", "secret123");
        waitUntil(() -> screen(activity) == R.id.webViewFragment);
        assertEquals(R.id.webViewFragment, screen(activity));
        // A non-null token shows that sign-in reached the session store, not just the navigation.
        assertNotNull(((MarketApp) activity.getApplication()).sessionStore.tokens.token);
    }

    @Test
    public void signUpWithChosenCurrencyOpensTrade() {
        activity.findViewById(R.id.registerBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = activity.findViewById(R.id.currencySpinner);
        // USD is the spinner's starting choice; GBP is then picked by its adapter position.
        assertEquals("USD", spinner.getSelectedItem());
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition("GBP"));
        shadowOf(Looper.getMainLooper()).idle();
        submit("new@example.com", "pass1234");
        waitUntil(() -> screen(activity) == R.id.webViewFragment);
        assertEquals(R.id.webViewFragment, screen(activity));
        // The broker's account record and the stored session currency both show that GBP was sent
        // and kept.
        assertEquals("GBP", broker.account("new@example.com").get("currency"));
        assertTrue(activity.getSharedPreferences("session", 0).getString("PREF_CURRENCY", "").contains("GBP"));
    }

    @Test
    public void emptyFieldsShowErrorsWithoutCall() {
        // Typing and then clearing leaves the email empty after an edit, not merely untouched.
        type(R.id.emailEt, "trader@example.com");
        type(R.id.emailEt, "");
        activity.findViewById(R.id.submitBtn).performClick();
        // A button still enabled after the click is taken to mean no request was started.
        assertTrue(activity.findViewById(R.id.submitBtn).isEnabled());
        assertEquals(activity.getString(R.string.email_invalid_error), error(R.id.emailTil));
        assertEquals(activity.getString(R.string.password_empty), error(R.id.passwordTil));
    }

    @Test
    public void wrongPasswordMarksPasswordOnly() {
        submit("trader@example.com", "nope");
        // The wrong password comes back as an error on the password field, so no toast appears and
        // the screen stays on auth.
        waitUntil(() -> error(R.id.passwordTil) != null);
        assertEquals("Wrong password", error(R.id.passwordTil));
        assertNull(error(R.id.emailTil));
        assertNull(toast());
        assertEquals(R.id.authFragment, screen(activity));
    }

    @Test
    public void brokerDownShowsNetworkToastThatLeaves() throws Exception {
        broker.stop();
        // With the choreographer paused, frames advance only as idleFor moves the looper clock, so
        // the toast's animations follow that clock.
        ShadowChoreographer.setPaused(true); // animations follow the clock
        try {
            submit("trader@example.com", "secret123");
            waitUntil(() -> toast() != null);
            TextView text = toast().findViewById(R.id.textView);
            // The message names the host of the base URL, here the loopback address the broker
            // listens on.
            assertEquals(activity.getString(R.string.network_error_domain, "127.0.0.1"), text.getText().toString());
            // Forty steps of 100 ms advance the clock by 4 seconds, long enough for the toast to
            // leave.
            for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertNull(toast());
        } finally {
            // startBroker restarts the broker and points the API property at it again, so later
            // tests still have a server.
            startBroker();
        }
    }
}
