/*
 * Exercises the second sign-in step under Robolectric: each test fills the auth form, submits it,
 * waits for the code dialog and types a code. The code comes from the `broker` object inherited
 * from AppRunner, whose pendingCode gives the code currently expected for an address. A successful
 * sign-in is judged by three effects together: the web view screen is reached, the dialog is
 * closed and a token is stored in the session preferences. Each failure path must leave all three
 * unchanged.
 */
package io.bribenix.marketviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.bribenix.feature_auth.viewmodel.TSAViewModel;
import io.bribenix.webview.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TsaDialogTest extends AppRunner {
    /**
     * Address that the dialog answers with the emailed-code description; the authenticator test
     * uses a different address and gets the other description.
     */
    private static final String OTP = "otp@example.com";
    private MainActivity activity;

    @Before
    public void setUp() {
        // Frames wait for the clock, so a message stays up long enough to be read.
        ShadowChoreographer.setPaused(true);
        // The choreographer is paused before the launch so the activity's first frames already
        // follow the paused clock.
        activity = launch();
        // Tests start only once the splash is gone, so the email, password and submit views can be
        // found on the auth screen.
        waitWhileOn(activity, R.id.splashFragment);
    }

    private Dialog signIn(String email) {
        ((EditText) activity.findViewById(R.id.emailEt)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordEt)).setText("secret123");
        activity.findViewById(R.id.submitBtn).performClick();
        // The submit is answered later, so this waits for a showing dialog rather than reading the
        // latest one right after the click.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Casting throws if the id names a view that is not a TextView, and getText throws if the
     * dialog has no view with that id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void enterCode(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.codeEt)).setText(code);
        dialog.findViewById(R.id.loginBtn).performClick();
    }

    private static String message(Dialog dialog) {
        // The message is searched in the dialog's own window rather than in the activity, since it
        // is shown over the dialog.
        View decor = dialog.getWindow().getDecorView();
        waitUntil(() -> decor.findViewById(R.id.textView) != null);
        TextView shown = decor.findViewById(R.id.textView);
        // A missing view gives null, so the caller's assertEquals reports a mismatch instead of
        // the test ending in a NullPointerException.
        return shown == null ? null : shown.getText().toString();
    }

    private String storedToken() {
        // Mode 0 is Context.MODE_PRIVATE; the default null means no token was saved, which the
        // failure tests assert.
        return activity.getSharedPreferences("session", 0).getString("PREF_TOKEN", null);
    }

    private void assertTradeOpened(Dialog dialog) {
        // The wait comes first and the assertion after it reports the screen actually reached if
        // the wait ends without the web view.
        waitUntil(() -> screen(activity) == R.id.webViewFragment);
        assertEquals(R.id.webViewFragment, screen(activity));
        assertFalse(dialog.isShowing());
        assertNotNull(storedToken());
    }

    @Test
    public void emailCodeSignsInAndOpensTrade() {
        Dialog dialog = signIn(OTP);
        assertEquals(activity.getString(R.string.tsa_desc_email), text(dialog, R.id.descriptionText));
        enterCode(dialog, broker.pendingCode(OTP));
        assertTradeOpened(dialog);
    }

    @Test
    public void wrongCodeShowsCodeErrorAndKeepsDialog() {
        Dialog dialog = signIn(OTP);
        // Picks a code that cannot match: if the pending code is "000000" it sends "111111",
        // otherwise "000000".
        enterCode(dialog, "000000".equals(broker.pendingCode(OTP)) ? "111111" : "000000");
        assertEquals("Wrong code", message(dialog));
        assertTrue(dialog.isShowing());
        assertEquals(R.id.authFragment, screen(activity));
        assertNull(storedToken());
    }

    @Test
    public void emptyCodeShowsCodeErrorAndKeepsPendingCode() {
        Dialog dialog = signIn(OTP);
        // The pending code is read before the empty attempt so the test can show that the attempt
        // neither used it up nor replaced it.
        String pending = broker.pendingCode(OTP);
        enterCode(dialog, "");
        assertEquals("Wrong code", message(dialog));
        assertTrue(dialog.isShowing());
        assertNull(storedToken());
        assertEquals(pending, broker.pendingCode(OTP));
        // The same code still signs in after the failed empty attempt.
        enterCode(dialog, pending);
        assertTradeOpened(dialog);
    }

    @Test
    public void resendIssuesNewCodeAndCountsDown() {
        Dialog dialog = signIn(OTP);
        String first = broker.pendingCode(OTP);
        TextView resend = dialog.findViewById(R.id.resendBtn);
        resend.performClick();
        assertEquals(activity.getString(R.string.tsa_code_sent), message(dialog));
        // The resend must issue a fresh code, so the first one no longer equals what the broker
        // expects.
        assertNotEquals(first, broker.pendingCode(OTP));
        assertFalse(resend.isEnabled());
        // One second after the click the label should show RESEND_SECONDS − 1 formatted through
        // tsa_resend_in, and the button must still be disabled then.
        String nextSecond = activity.getString(R.string.tsa_resend_in, TSAViewModel.RESEND_SECONDS - 1);
        waitUntil(() -> resend.getText().toString().equals(nextSecond));
        assertEquals(nextSecond, resend.getText().toString());
        assertFalse(resend.isEnabled());
        enterCode(dialog, broker.pendingCode(OTP));
        assertTradeOpened(dialog);
    }

    @Test
    public void authenticatorMethodShowsItsDescriptionWithoutResend() {
        Dialog dialog = signIn("fast@example.com");
        assertEquals(activity.getString(R.string.tsa_desc), text(dialog, R.id.descriptionText));
        // Not equal to VISIBLE accepts both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, dialog.findViewById(R.id.resendBtn).getVisibility());
    }

    @Test
    public void backAndCancelCloseDialogAndStayOnAuth() {
        Dialog dialog = signIn(OTP);
        dialog.findViewById(R.id.backBtn).performClick();
        // Closing is checked through activity.u().L() reporting a size of 1 again, both after the
        // back button and after cancel.
        waitUntil(() -> activity.u().L().size() == 1);
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.u().L().size());
        assertEquals(R.id.authFragment, screen(activity));
        // The typed email survives the closed dialog, so the second submit below reuses it without
        // retyping.
        assertEquals(OTP, ((EditText) activity.findViewById(R.id.emailEt)).getText().toString());
        activity.findViewById(R.id.submitBtn).performClick();
        // The closed dialog can still be the latest one, so this waits for a different dialog
        // before cancelling.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        // cancel() covers closing without the back button, and must also leave the user on the
        // auth screen with no token.
        ShadowDialog.getLatestDialog().cancel();
        waitUntil(() -> activity.u().L().size() == 1);
        assertEquals(1, activity.u().L().size());
        assertEquals(R.id.authFragment, screen(activity));
        assertNull(storedToken());
    }
}
