package app.auth.response;

import io.bribenix.core.network.response.AuthResponse;

import t.p.b.l;

public final class AuthResponseValidator extends t.p.c.i implements l<AuthResponse, Boolean> {
    /**
     * Has no state, so one shared instance serves every caller.
     */
    public static final AuthResponseValidator INSTANCE = new AuthResponseValidator();

    @Override
    public Boolean e(AuthResponse it) {
        // Accepts every response and saves nothing.
        return Boolean.TRUE;
    }

    public AuthResponseValidator() {
        super(1);
    }
}
