/*
 * A shared, stateless mapper that casts its input to ApiResponse and gives it to
 * ApiResult.Companion.fromResponse with AuthResponseValidator.INSTANCE, so no AuthSession is read
 * or changed.
 */
package app.auth.response;

import app.network.ApiResult;
import io.bribenix.core.network.response.base.ApiResponse;

public final class ValidatedResponseMapper<T, R> implements g.b.a.e.c<T, R> {
    public static final ValidatedResponseMapper INSTANCE = new ValidatedResponseMapper<>();

    @Override
    public Object a(Object o) {
        ApiResponse response = (ApiResponse) o;
        ApiResult.Companion companion = ApiResult.Companion;
        return companion.fromResponse(response, AuthResponseValidator.INSTANCE);
    }
}
