package app.network;

import g.b.a.b.i;

import io.bribenix.core.network.request.SessionBody;
import io.bribenix.core.network.response.TouchResponse;
import io.bribenix.core.network.response.base.ApiResponse;

import w.j0.l;

public interface SessionApi {

    @l("touch")
    i<ApiResponse<TouchResponse>> touch(@w.j0.a SessionBody sessionBody);
}
