/*
 * Drives the forgot-password flow from the auth screen of a launched MainActivity. Send is refused
 * with an email error while the field is empty, and typing an address clears that error. A valid
 * send moves the step text from the first step to the second, and back returns to the login form.
 */
package app.auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import io.bribenix.marketviewer.AppRunner;
import io.bribenix.marketviewer.R;
import io.bribenix.webview.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmailFragmentTest extends AppRunner {

    /**
     * performClick runs the handler at once, but work it posts to the main looper waits, so the
     * looper is idled after every click.
     */
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forgotPasswordSendsOnlyWithEmailAndGoesBack() {
        MainActivity activity = launch();
        waitWhileOn(activity, R.id.splashFragment);
        click(activity, R.id.forgotBtn);
        TextView step = activity.findViewById(R.id.stepText);
        TextInputLayout emailTil = activity.findViewById(R.id.emailTil);

        click(activity, R.id.sendBtn);
        assertEquals(activity.getString(R.string.email_invalid_error), String.valueOf(emailTil.getError()));
        assertEquals(activity.getString(R.string.forgot_first_step), step.getText().toString());

        ((EditText) activity.findViewById(R.id.emailEt)).setText("ann@example.com");
        // Idling lets the edit's effect on the error settle before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(emailTil.getError());
        click(activity, R.id.sendBtn);
        assertEquals(activity.getString(R.string.forgot_second_step), step.getText().toString());

        click(activity, R.id.backToLoginBtn);
        // A missing stepText shows the forgot screen has gone, and a present submitBtn shows the
        // login form is back.
        assertNull(activity.findViewById(R.id.stepText));
        assertNotNull(activity.findViewById(R.id.submitBtn));
    }
}
