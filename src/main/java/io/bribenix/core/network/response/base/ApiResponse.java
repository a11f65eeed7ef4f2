/*
 * Carries a server reply as an optional result plus a list of errors, where each ApiError holds a
 * type, an optional field name and a message, and two checks sort errors into form errors tied to
 * a field and general ones.
 */
package io.bribenix.core.network.response.base;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse<T> {
    public final List<ApiError> errors;
    public final T result;

    public ApiResponse(T result, List<ApiError> errors) {
        this.result = result;
        this.errors = errors;
    }

    public final List<ApiError> getErrors() {
        return this.errors;
    }

    public final T getResult() {
        return this.result;
    }

    public static final class ApiError {
        public final String field;
        public final String message;
        public final String type;

        public ApiError(String type, String field, String message) {
            this.type = type;
            this.field = field;
            this.message = message;
        }

        public final String getField() {
            return this.field;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getType() {
            return this.type;
        }

        public final boolean isFormError() {
            // Both conditions must hold: a "FORM_ERROR" with a null field returns false here and
            // also fails isGeneralError, so it matches neither check.
            return Intrinsics.areEqual(this.type, "FORM_ERROR") && this.field != null;
        }

        public final boolean isGeneralError() {
            return Intrinsics.areEqual(this.type, "GENERAL_ERROR");
        }

        // Default-argument form: bit 2 of the mask leaves the field empty.
        public ApiError(String type, String field, String message, int mask, DefaultConstructorMarker marker) {
            // Only bit 2 is read; the type and message are always passed through, and with a mask
            // of 0 the given field is kept.
            this(type, (mask & 2) != 0 ? null : field, message);
        }
    }
}
