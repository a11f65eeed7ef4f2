package app.client.auth;

/** String ids of the auth client, as flat fields. */
public final class R {
    public static final int unknown_error = io.bribenix.marketviewer.R.string.unknown_error;
    public static final int network_error = io.bribenix.marketviewer.R.string.network_error;
    public static final int network_error_domain = io.bribenix.marketviewer.R.string.network_error_domain;
    public static final int email_invalid_error = io.bribenix.marketviewer.R.string.email_invalid_error;
    public static final int password_empty = io.bribenix.marketviewer.R.string.password_empty;
}
