/*
 * OkHttp interceptor that gzips every request body lacking a Content-Encoding header and sends it
 * with a known length. gzipBody compresses lazily when written, and bufferBody runs that once into
 * memory, so the compressed bytes can be measured and replayed. Requests without a body, or
 * already encoded, pass through unchanged.
 */
package ltd.deepblue.eip.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class BufferedGzipInterceptor implements Interceptor {
    /**
     * Writes the given body once, right away, into an in-memory Buffer; the returned body reports
     * that buffer's size as its length.
     */
    private RequestBody bufferBody(final RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return buffer.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // snapshot copies the bytes without consuming the buffer, so writeTo can run any
                // number of times, for example on a retry.
                sink.write(buffer.snapshot());
            }
        };
    }

    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the gzip sink finishes the gzip stream and writes its trailer before
                // writeTo returns.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // -1 marks the length as unknown; the outer bufferBody supplies the real one.
                return -1;
            }
        };
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        // Skipping already-encoded requests keeps a body from being compressed twice.
        if (originalRequest.body() == null
                || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }

        // Order matters: bufferBody wraps gzipBody, so compression happens here during intercept,
        // not when the request is sent.
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), bufferBody(gzipBody(originalRequest.body())))
                .build();

        return chain.proceed(compressedRequest);
    }
}
