/*
 * Handles an AuthResponse for a flow with no OTP check. It always saves the response's session,
 * recaller and account, together with the model's client info, through AuthSession.save on the
 * mapper's AuthSession, then returns TRUE.
 */
package app.auth.response;

import io.bribenix.core.network.response.AuthResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionHandler extends Lambda<Boolean> implements Function1<AuthResponse, Boolean> {
    public final SessionResponseMapper holder;

    @Override
    public Boolean invoke(AuthResponse response) {
        AuthSession.save(holder.model, response.getSession(), response.getRecaller(), holder.model.clientInfo, response.getAccount());
        return Boolean.TRUE;
    }

    public SessionHandler(SessionResponseMapper holder) {
        super(1);
        this.holder = holder;
    }
}
