package io.bribenix.core.network.request;

/**
 * Body of the sign-in and sign-up calls. Null fields are left out of the JSON.
 */
public final class LoginBody {
    public final String email;
    public final String password;
    public final String currency;
    public final String code;

    public LoginBody(String email, String password, String currency, String code) {
        this.email = email;
        this.password = password;
        this.currency = currency;
        this.code = code;
    }
}
