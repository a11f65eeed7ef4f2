// Stand-in for RxJava's Retrofit call adapter (RxJava2CallAdapterFactory), answering the g.b.a.b.i Single stand-in.
package w.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * For a method returning g.b.a.b.i&lt;R&gt;: each subscription runs a clone of the call synchronously
 * on the subscribing thread, emits the body of a 2xx response, and emits HttpException for any
 * other status and the thrown error (IOException ...) for a failed call.
 */
public final class RxSingleCallAdapterFactory extends CallAdapter.Factory {

    public static RxSingleCallAdapterFactory create() {
        return new RxSingleCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != g.b.a.b.i.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Single return type must be parameterized as i<Foo>");
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, g.b.a.b.i<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public g.b.a.b.i<Object> adapt(Call<Object> call) {
                return new g.b.a.f.e.c.a<Object>(emitter -> {
                    Response<Object> response;
                    try {
                        response = call.clone().execute();
                    } catch (Throwable t) {
                        emitter.onError(t);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        emitter.onError(new HttpException(response));
                    } else if (response.body() == null) {
                        emitter.onError(new NullPointerException("Response body is null: " + response));
                    } else {
                        emitter.a(response.body());
                    }
                });
            }
        };
    }
}
