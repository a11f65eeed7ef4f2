package io.bribenix.core.network.request;

/**
 * Body of the touch call: the stored session token and its recaller.
 */
public final class SessionBody {
    public final String session;
    public final String recaller;

    public SessionBody(String session, String recaller) {
        this.session = session;
        this.recaller = recaller;
    }
}
