/*
 * Checks how ApiResult.Companion turns an ApiResponse or a thrown exception into a result. A
 * result with no errors is mapped, and a single error wins even beside a result. Several errors
 * become an ErrorList in their original order, and no result with no errors is an unknown error.
 * Exceptions split into HTTP errors reported by status code and network failures reported by host.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.bribenix.core.network.response.base.ApiResponse;
import io.bribenix.core.network.response.base.ApiResponse.ApiError;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

// Robolectric only for android.util.Log, which the Crashlytics stand-in writes to.
@RunWith(RobolectricTestRunner.class)
public class ApiResultTest {
    /**
     * A FORM_ERROR with a field name is expected to become a FormError, and a GENERAL_ERROR
     * without one a plain Error.
     */
    private static final ApiError EMAIL = new ApiError("FORM_ERROR", "email", "Taken");
    private static final ApiError GENERAL = new ApiError("GENERAL_ERROR", null, "Down");

    /**
     * The mapper appends an exclamation mark, so a Success value proves the mapper ran: ok becomes
     * ok!.
     */
    private static ApiResult map(String result, ApiError... errors) {
        return ApiResult.Companion.fromResponse(new ApiResponse<>(result, List.of(errors)), r -> r + "!");
    }

    @Test
    public void resultWithoutErrorsIsMappedSuccess() {
        assertEquals("ok!", ((ApiResult.Success) map("ok")).value);
    }

    @Test
    public void oneErrorStandsAloneEvenBesideAResult() {
        ApiResult.FormError form = (ApiResult.FormError) map("ok", EMAIL);
        assertEquals("email", form.fieldName);
        assertEquals("Taken", form.message);
        // assertSame on the class rules out a subclass such as FormError.
        assertSame(ApiResult.Error.class, map(null, GENERAL).getClass());
    }

    @Test
    public void severalErrorsKeepTheirKindsAndOrder() {
        List<ApiResult.Error> errors = ((ApiResult.ErrorList) map(null, GENERAL, EMAIL)).errors;
        assertEquals(2, errors.size());
        assertSame(ApiResult.Error.class, errors.get(0).getClass());
        assertEquals("Down", errors.get(0).message);
        assertEquals("email", ((ApiResult.FormError) errors.get(1)).fieldName);
    }

    @Test
    public void noResultAndNoErrorIsUnknownError() {
        assertEquals("Unknown error. Please try again later", ((ApiResult.Error) map(null)).message);
    }

    @Test
    public void fromErrorTellsHttpFromNetwork() {
        // A 502 response with an empty body becomes an HttpException, reported by its status code.
        HttpException http = new HttpException(Response.error(502, ResponseBody.create(null, "")));
        ApiResult.Error error = (ApiResult.Error) ApiResult.Companion.fromError(http, "host");
        assertEquals("Error. Code: 502", error.message);
        // An IOException counts as a network failure whose message is just the host passed in.
        assertEquals("host", ((ApiResult.Failure) ApiResult.Companion.fromError(new IOException(), "host")).message);
    }
}
