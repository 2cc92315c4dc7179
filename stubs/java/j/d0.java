// Stand-in for OkHttp's OkHttpClient (okhttp3.OkHttpClient) and its Builder: builds a real OkHttpClient.
package j;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class d0 {
    public final OkHttpClient client;

    public d0(a builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .callTimeout(builder.x, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.y, TimeUnit.MILLISECONDS)
                .readTimeout(builder.w, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.v, TimeUnit.MILLISECONDS);
        if (builder.sslSocketFactory != null) real.sslSocketFactory(builder.sslSocketFactory, builder.trustManager);
        if (builder.s_2 != null) real.hostnameVerifier(builder.s_2);
        client = real.build();
    }

    public static class a {
        /** The four timeouts in milliseconds (call, connect, read, write). */
        public int x, y = 10_000, w = 10_000, v = 10_000;
        /** hostnameVerifier. */
        public HostnameVerifier s_2;
        SSLSocketFactory sslSocketFactory;
        X509TrustManager trustManager;

        /** sslSocketFactory(SSLSocketFactory, X509TrustManager). */
        public void a(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }
    }
}
