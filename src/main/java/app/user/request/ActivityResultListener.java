/*
 * A callback contract that receives an activity's request code, result code and returned Intent
 * and answers with a boolean.
 */
package app.user.request;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
