/*
 * Declares two Retrofit POST endpoints, sign-in and sign-up, resolved against the base URL, each
 * sending a LoginBody as the request body.
 */
package app.network;

import g.b.a.b.i;

import io.bribenix.core.network.request.LoginBody;
import io.bribenix.core.network.response.AuthResponse;
import io.bribenix.core.network.response.base.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

    @POST("sign-in")
    i<ApiResponse<AuthResponse>> signIn(@Body LoginBody loginBody);

    @POST("sign-up")
    i<ApiResponse<AuthResponse>> signUp(@Body LoginBody loginBody);
}
