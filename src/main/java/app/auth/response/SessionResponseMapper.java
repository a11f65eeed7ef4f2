/*
 * Casts its input to ApiResponse and hands it to ApiResult.Companion.fromResponse with a new
 * SessionHandler bound to this mapper, which gives that handler access to the shared AuthSession
 * model.
 */
package app.auth.response;

import app.network.ApiResult;
import io.bribenix.core.network.response.base.ApiResponse;

public final class SessionResponseMapper<T, R> implements g.b.a.e.c<T, R> {
    public final AuthSession model;

    @Override
    public Object a(Object o) {
        ApiResponse response = (ApiResponse) o;
        ApiResult.Companion companion = ApiResult.Companion;
        return companion.fromResponse(response, new SessionHandler(this));
    }

    public SessionResponseMapper(AuthSession model) {
        this.model = model;
    }
}
