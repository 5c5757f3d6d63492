package app.api2;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every request to the scheme, host and port of the baseUrl setting, whatever host the caller
 * named; the path and parameters stay.
 */
public class BaseUrlInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        HttpUrl base = HttpUrl.get(ApiConfig.INSTANCE.getBaseUrl());
        HttpUrl url = chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
