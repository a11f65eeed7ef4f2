package app.auth.response;

import io.bribenix.core.network.response.AuthResponse;

import t.p.b.l;

public final class SessionHandler extends t.p.c.i implements l<AuthResponse, Boolean> {
    public final SessionResponseMapper holder;

    @Override
    public Boolean e(AuthResponse response) {
        // Saves the session with no OTP check, and the result is always true.
        AuthSession.save(holder.model, response.getSession(), response.getRecaller(), holder.model.clientInfo, response.getAccount());
        return Boolean.TRUE;
    }

    public SessionHandler(SessionResponseMapper holder) {
        super(1);
        this.holder = holder;
    }
}
