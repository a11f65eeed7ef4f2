package app.modules.auth.usecase;

import app.auth.response.AuthSession;
import app.network.AuthApi;
import app.session.SessionStore;
import app.splash.AccountUpdater;

/**
 * The auth calls under the name the view models use: the same object the response mappers know as
 * AuthSession.
 */
public final class AuthUseCase extends AuthSession {
    public AuthUseCase(AuthApi api, SessionStore sessionStore, AccountUpdater accountUpdater, Fallback fallback, String clientInfo) {
        super(api, sessionStore, accountUpdater, fallback, clientInfo);
    }
}
