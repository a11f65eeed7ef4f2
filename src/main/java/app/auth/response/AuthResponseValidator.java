/*
 * A Kotlin one-argument function used as the check on an AuthResponse: it ignores the response and
 * returns TRUE every time. ValidatedResponseMapper passes on its singleton INSTANCE.
 */
package app.auth.response;

import io.bribenix.core.network.response.AuthResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthResponseValidator extends Lambda<Boolean> implements Function1<AuthResponse, Boolean> {
    public static final AuthResponseValidator INSTANCE = new AuthResponseValidator();

    @Override
    public Boolean invoke(AuthResponse it) {
        return Boolean.TRUE;
    }

    public AuthResponseValidator() {
        // super(1) gives the Lambda an arity of one.
        super(1);
    }
}
