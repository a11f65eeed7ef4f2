package app.auth.response;

import app.network.ApiResult;
import app.network.AuthApi;
import app.session.SessionStore;
import app.session.TokenData;
import app.splash.AccountUpdater;

import g.b.a.b.i;

import io.bribenix.core.network.request.LoginBody;
import io.bribenix.core.network.response.AccountResponse;

/**
 * The sign-in, sign-up and code calls, each mapped to an ApiResult. A sign-in that still needs its
 * code keeps its session and method here until the code call finishes it.
 */
public class AuthSession {
    public final AuthApi api;
    public final SessionStore sessionStore;
    public final AccountUpdater accountUpdater;
    public final Fallback fallback;
    public final String clientInfo;
    // The session of a sign-in that waits for its code; null when none waits.
    public String session;
    public OtpMethod otpMethod;
    // The waiting sign-in's credentials, sent again with the code or to have the code sent again.
    private String pendingEmail;
    private String pendingPassword;

    public AuthSession(AuthApi api, SessionStore sessionStore, AccountUpdater accountUpdater, Fallback fallback, String clientInfo) {
        this.api = api;
        this.sessionStore = sessionStore;
        this.accountUpdater = accountUpdater;
        this.fallback = fallback;
        this.clientInfo = clientInfo;
    }

    public final i signIn(String email, String password) {
        pendingEmail = email;
        pendingPassword = password;
        return api.signIn(new LoginBody(email, password, null, null))
                .map(new OtpResponseMapper(this))
                .onErrorReturn(new AuthErrorMapper(this));
    }

    public final i signUp(String email, String password, String currency) {
        return api.signUp(new LoginBody(email, password, currency, null))
                .map(new SessionResponseMapper(this))
                .onErrorReturn(new DefaultErrorMapper(this));
    }

    public final i checkCode(String code) {
        return api.signIn(new LoginBody(pendingEmail, pendingPassword, null, code))
                .map(new SessionResponseMapper(this))
                .onErrorReturn(new FallbackErrorMapper(this));
    }

    // Signing in again without the code makes the server send a new one.
    public final i resendCode() {
        return api.signIn(new LoginBody(pendingEmail, pendingPassword, null, null))
                .map(ValidatedResponseMapper.INSTANCE)
                .onErrorReturn(new FallbackErrorMapper(this));
    }

    /**
     * Stores the tokens, marks the user Authorized and applies the account's balances and currency.
     * No code is waiting afterwards.
     */
    public static void save(AuthSession model, String session, String recaller, String clientInfo, AccountResponse account) {
        model.sessionStore.saveTokens(new TokenData(session, recaller));
        model.sessionStore.authState.h(SessionStore.AuthState.Authorized);
        AccountUpdater.apply(model.accountUpdater, account);
        model.session = null;
    }

    public enum OtpMethod {
        EMAIL,
        GOOGLE
    }

    // The text shown in a network failure message, such as the API's host.
    public static final class Fallback {
        public final String text;

        public Fallback(String text) {
            this.text = text;
        }
    }
}
