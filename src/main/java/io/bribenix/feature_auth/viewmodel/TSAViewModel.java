package io.bribenix.feature_auth.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import app.modules.auth.R;
import app.modules.auth.usecase.AuthUseCase;
import app.modules.core.BaseViewModel;
import app.modules.core.Event;
import app.network.ApiResult;

import p.o.o_2;
import p.o.s_2;

import t.p.c.h;

@SuppressLint({"StaticFieldLeak"})
public final class TSAViewModel extends BaseViewModel {
    public final o_2<String> description;
    public final Event<Boolean> errorEvent = new Event<>();
    public final Context context;
    public final o_2<Boolean> isPhoneFlow;
    public final AuthUseCase useCase;

    public TSAViewModel(AuthUseCase authUseCase, Context context, s_2 savedStateHandle) {
        super();
        this.useCase = authUseCase;
        this.context = context;
        this.description = new o_2<>();
        this.isPhoneFlow = new o_2<>();
        // Every method other than EMAIL counts as the phone flow, null included.
        this.description.j(this.useCase.method != AuthUseCase.AuthMethod.EMAIL ? this.context.getString(R.string.tsa_desc) : this.context.getString(R.string.tsa_desc_email));
        this.isPhoneFlow.j(this.useCase.method != AuthUseCase.AuthMethod.EMAIL);
    }

    // Only errors for the "code" field are shown, and other form errors are dropped. In a list,
    // each match overwrites errorMessage, so the last one wins.
    public static final void handleCodeResult(TSAViewModel model, ApiResult apiResult) {
        if (apiResult instanceof ApiResult.ErrorList) {
            for (ApiResult.Error error : ((ApiResult.ErrorList) apiResult).errors) {
                if (error instanceof ApiResult.FormError) {
                    ApiResult.FormError formError = (ApiResult.FormError) error;
                    if (h.a(formError.fieldName, "code")) {
                        model.errorMessage.j(formError.message);
                    }
                }
            }
        } else if (apiResult instanceof ApiResult.FormError) {
            ApiResult.FormError formError = (ApiResult.FormError) apiResult;
            if (h.a(formError.fieldName, "code")) {
                model.errorMessage.j(formError.message);
            }
        } else if (apiResult instanceof ApiResult.Error) {
            model.errorMessage.j(((ApiResult.Error) apiResult).message);
        }
    }
}
