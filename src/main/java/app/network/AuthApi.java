package app.network;

import g.b.a.b.i;

import io.bribenix.core.network.request.LoginBody;
import io.bribenix.core.network.response.AuthResponse;
import io.bribenix.core.network.response.base.ApiResponse;

import w.j0.l;

public interface AuthApi {

    @l("sign-in")
    i<ApiResponse<AuthResponse>> signIn(@w.j0.a LoginBody loginBody);

    @l("sign-up")
    i<ApiResponse<AuthResponse>> signUp(@w.j0.a LoginBody loginBody);
}
