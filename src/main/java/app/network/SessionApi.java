/*
 * Declares one Retrofit POST endpoint, touch, that sends a SessionBody as the request body and
 * expects an ApiResponse of TouchResponse.
 */
package app.network;

import g.b.a.b.i;

import io.bribenix.core.network.request.SessionBody;
import io.bribenix.core.network.response.TouchResponse;
import io.bribenix.core.network.response.base.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SessionApi {

    @POST("touch")
    i<ApiResponse<TouchResponse>> touch(@Body SessionBody sessionBody);
}
