/*
 * Turns a Throwable from the auth call chain into an ApiResult, and on both paths prints its stack
 * trace and records it with Crashlytics. For example, an HttpException with code 401 becomes
 * ApiResult.Error "Error. Code: 401", while any other throwable becomes ApiResult.Failure carrying
 * model.fallback.text.
 */
package app.auth.response;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.network.ApiResult;

public final class AuthErrorMapper<T, R> implements g.b.a.e.c {
    public final AuthSession model;

    @Override
    public Object a(Object o) {
        Throwable error = (Throwable) o;
        error.printStackTrace();
        // The fallback text is read before branching even though only the non-HTTP branch uses it.
        String defaultError = model.fallback.text;
        ApiResult result;
        // An HttpException shows its code. Any other error shows the session's fallback text.
        if (error instanceof retrofit2.HttpException) {
            FirebaseCrashlytics.getInstance().recordException(error);
            result = new ApiResult.Error("Error. Code: " + ((retrofit2.HttpException) error).code());
        } else {
            FirebaseCrashlytics.getInstance().recordException(error);
            result = new ApiResult.Failure(defaultError);
        }
        return result;
    }

    public AuthErrorMapper(AuthSession model) {
        this.model = model;
    }
}
