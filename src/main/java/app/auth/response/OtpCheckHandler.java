/*
 * Decides whether an AuthResponse finishes the login or needs a second factor, and updates the
 * AuthSession of the OtpResponseMapper that created it. When no OTP step is needed, it saves the
 * session, recaller, client info and account through AuthSession.save and returns TRUE. When an
 * OTP step is needed, it returns FALSE.
 */
package app.auth.response;

import io.bribenix.core.network.response.AuthResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpCheckHandler extends Lambda<Boolean> implements Function1<AuthResponse, Boolean> {
    public final OtpResponseMapper holder;

    @Override
    public Boolean invoke(AuthResponse response) {
        // A non-empty OTP type means a second factor is still required.
        String otpType = response.getOtpType();
        boolean otpRequired = false;
        if (otpType != null) {
            String otpType1 = response.getOtpType();
            if (otpType1 != null && otpType1.length() > 0) {
                otpRequired = true;
            }
        }
        AuthSession model = holder.model;
        String session = response.getSession();
        if (!otpRequired) {
            AuthSession.save(model, session, response.getRecaller(), holder.model.clientInfo, response.getAccount());
        } else {
            // With an OTP pending, only the session string is stored on the model and
            // AuthSession.save is not called. For example, an otpType of "email" picks EMAIL, and
            // any other non-empty type, such as "app", picks GOOGLE.
            model.session = session;
            holder.model.otpMethod = Intrinsics.areEqual(response.getOtpType(), "email")
                    ? AuthSession.OtpMethod.EMAIL
                    : AuthSession.OtpMethod.GOOGLE;
        }
        // The flag is inverted so that TRUE means the login finished without a second factor.
        return !otpRequired;
    }

    public OtpCheckHandler(OtpResponseMapper holder) {
        super(1);
        this.holder = holder;
    }
}
