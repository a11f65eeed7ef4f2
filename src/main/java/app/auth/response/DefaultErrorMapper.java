/*
 * Prints the Throwable's stack trace, then passes the throwable and the session's fallback text to
 * ApiResult.Companion.fromError and returns whatever that builds. Unlike AuthErrorMapper, it
 * records nothing with Crashlytics.
 */
package app.auth.response;

import app.network.ApiResult;

public final class DefaultErrorMapper<T, R> implements g.b.a.e.c {
    public final AuthSession model;

    @Override
    public Object a(Object o) {
        Throwable error = (Throwable) o;
        error.printStackTrace();
        ApiResult.Companion companion = ApiResult.Companion;
        return companion.fromError(error, model.fallback.text);
    }

    public DefaultErrorMapper(AuthSession model) {
        this.model = model;
    }
}
