package io.bribenix.core.network.response;

/**
 * Result of sign-in and sign-up. With a second factor pending only otpType and session are set.
 */
public final class AuthResponse {
    public final String session;
    public final String recaller;
    public final String otpType;
    public final AccountResponse account;

    public AuthResponse(String session, String recaller, String otpType, AccountResponse account) {
        this.session = session;
        this.recaller = recaller;
        this.otpType = otpType;
        this.account = account;
    }

    public final String getSession() {
        return this.session;
    }

    public final String getRecaller() {
        return this.recaller;
    }

    public final String getOtpType() {
        return this.otpType;
    }

    public final AccountResponse getAccount() {
        return this.account;
    }
}
