/*
 * Casts its input to ApiResponse and hands it to ApiResult.Companion.fromResponse. It pairs the
 * response with a new OtpCheckHandler bound to this mapper, through which the handler reaches the
 * same AuthSession model.
 */
package app.auth.response;

import app.network.ApiResult;
import io.bribenix.core.network.response.base.ApiResponse;

public final class OtpResponseMapper<T, R> implements g.b.a.e.c<T, R> {
    public final AuthSession model;

    @Override
    public Object a(Object o) {
        ApiResponse response = (ApiResponse) o;
        ApiResult.Companion companion = ApiResult.Companion;
        return companion.fromResponse(response, new OtpCheckHandler(this));
    }

    public OtpResponseMapper(AuthSession model) {
        this.model = model;
    }
}
