/*
 * Lets a single request go to another server: when it carries a "url" header, the interceptor
 * keeps the request's own path and query but takes that header's scheme, host and port, strips the
 * "url" and "sensor" headers so the server never receives them, and passes the rewritten request
 * on.
 */
package app.api2;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderUrlInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        //原始的地址
        HttpUrl httpUrl = originalRequest.url();
        //在进行重设定
        Request.Builder builder = originalRequest.newBuilder();
        String headerUrl = originalRequest.header("url");
        if(TextUtils.isEmpty(headerUrl)) {
            return chain.proceed(originalRequest);
        } else {
            builder.removeHeader("url");
            builder.removeHeader("sensor");
            HttpUrl headerHttpUrl = HttpUrl.parse(headerUrl);
            //通过httpUrl创建一个新的路径
            HttpUrl newHttpUrl = httpUrl.newBuilder().scheme(headerHttpUrl.scheme()).host(headerHttpUrl.host()).port(headerHttpUrl.port()).build();
            Request request = builder.url(newHttpUrl).build();
            return  chain.proceed((request));
        }

    }
}
