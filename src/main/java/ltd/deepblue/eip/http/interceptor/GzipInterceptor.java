/*
 * OkHttp interceptor that gzips request bodies on the fly as they are written and marks them with
 * Content-Encoding gzip. Requests with no body or with an existing Content-Encoding header go
 * through unchanged. Unlike BufferedGzipInterceptor, nothing is held in memory, so the compressed
 * length is never known ahead of time.
 */
package ltd.deepblue.eip.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipInterceptor implements Interceptor {

    /**
     * Wraps the body without reading it; compression runs each time writeTo is called, writing the
     * original body again.
     */
    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // -1 reports an unknown length, so OkHttp sends the body with chunked transfer
                // encoding.
                return -1;
            }
        };
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        // The Content-Encoding check keeps a body from being compressed twice.
        if (originalRequest.body() == null
                || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }

        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzipBody(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }
}
