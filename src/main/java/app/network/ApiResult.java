/*
 * Models the outcome of a network call as one of five subclasses: Success carrying a mapped value,
 * Error with a message, FormError adding a field name, ErrorList grouping several errors, and
 * Failure with an optional message. The shared Companion turns either a thrown exception or an
 * ApiResponse into one of these. fromError reports every throwable to Firebase Crashlytics, while
 * fromResponse picks the subclass from the response's error list and result.
 */
package app.network;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.bribenix.core.network.response.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public abstract class ApiResult<T> {

    /**
     * factory and Companion refer to the same single Companion instance, so either name reaches
     * the same methods.
     */
    public static final ApiResult.Companion factory = new ApiResult.Companion(null);
    public static final ApiResult.Companion Companion = factory;

    public ApiResult(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public ApiResult() {
    }

    public static final class ErrorList extends ApiResult {

        public final List<ApiResult.Error> errors;

        public ErrorList(List<? extends ApiResult.Error> list) {
            this.errors = (List<ApiResult.Error>) list;
        }
    }

    public static class Error extends ApiResult {

        public final String message;

        /**
         * A null message throws here, and FormError calls this constructor first, so neither Error
         * nor FormError ever holds a null message.
         */
        public Error(String error) {

            if (error == null) {
                Intrinsics.checkNotNullParameter(error, "error");
                throw null;
            }

            this.message = error;
        }
    }

    public static final class FormError extends ApiResult.Error {

        public final String fieldName;

        public FormError(String error, String field) {
            super(error);

            if (error == null) {
                Intrinsics.checkNotNullParameter(error, "error");
                throw null;
            }

            if (field == null) {
                Intrinsics.checkNotNullParameter(field, "field");
                throw null;
            }

            this.fieldName = field;
        }
    }

    public static final class Failure extends ApiResult {

        /**
         * Unlike Error, message may be null, and the no-argument constructor passes null.
         */
        public final String message;

        public Failure() {
            this(null);
        }

        public Failure(String message) {
            this.message = message;
        }
    }

    public static final class Success<T> extends ApiResult<T> {

        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * An HttpException becomes an Error whose message carries only the status code, so 404
         * gives "Error. Code: 404". Any other throwable becomes a Failure with the caller's
         * message, which may be null. Both paths report the throwable to Crashlytics first.
         */
        public final ApiResult fromError(Throwable throwable, String message) {

            if (throwable == null) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                throw null;
            }

            if (throwable instanceof HttpException) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                StringBuilder outline = new StringBuilder("Error. Code: ");
                outline.append(((HttpException) throwable).code());
                return new ApiResult.Error(outline.toString());
            }

            FirebaseCrashlytics.getInstance().recordException(throwable);
            return new ApiResult.Failure(message);
        }

        /**
         * Success needs an empty error list and a non-null result, so any error makes the outcome
         * an error even when a result is present. With two or more errors, each one is converted
         * in order into an ErrorList; with exactly one, it is returned on its own; with no errors
         * but a null result, a fixed generic Error is returned. map is only called on the Success
         * path.
         */
        public final <T, Y> ApiResult<Y> fromResponse(ApiResponse<T> response, Function1<? super T, ? extends Y> map) {

            ApiResult result;

            if (!response.getErrors().isEmpty() || response.getResult() == null) {

                if (!response.getErrors().isEmpty() && response.getErrors().size() > 1) {

                    List arrayList = new ArrayList();

                    for (ApiResponse.ApiError apiError : response.getErrors()) {

                        Error formError;

                        // A form error must carry a field: a null field throws through
                        // Intrinsics.throwNpe instead of building a FormError without one.
                        if (apiError.isFormError()) {
                            String message = apiError.getMessage();
                            String field = apiError.getField();
                            if (field == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            formError = new FormError(message, field);
                        } else {
                            String message = apiError.getMessage();
                            formError = new Error(message);
                        }

                        arrayList.add(formError);
                    }

                    result = new ErrorList(arrayList);

                } else if (!response.getErrors().isEmpty() && response.getErrors().size() == 1) {

                    ApiResponse.ApiError apiError = (ApiResponse.ApiError) response.getErrors().get(0);

                    if (apiError.isFormError()) {
                        String message = apiError.getMessage();
                        String field = apiError.getField();
                        if (field == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        result = new FormError(message, field);

                    } else {
                        String message = apiError.getMessage();
                        result = new Error(message);
                    }

                } else {
                    result = new Error("Unknown error. Please try again later");
                }

            } else {
                result = new Success(map.invoke(response.getResult()));
            }

            return result;
        }
    }
}
