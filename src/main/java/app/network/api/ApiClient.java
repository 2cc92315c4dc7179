package app.network.api;

import j.d0;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import l.a0;

/**
 * Holds the single ApiService for the app; get it through getInstance.
 */
public class ApiClient {
    public static ApiClient instance;
    public ApiService apiService;

    public ApiClient() {
        try {
            // Trust managers backed by the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            d0.a builder = new d0.a();

            // All four builder fields here are set from the same 50 minutes.
            builder.x = j.o0.c_2.b("timeout", 50L, TimeUnit.MINUTES);

            builder.y = j.o0.c_2.b("timeout", 50L, TimeUnit.MINUTES);

            builder.w = j.o0.c_2.b("timeout", 50L, TimeUnit.MINUTES);

            builder.v = j.o0.c_2.b("timeout", 50L, TimeUnit.MINUTES);

            // Assumes the first trust manager from the default factory is an X509TrustManager;
            // otherwise the cast throws and construction fails.
            builder.a(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.s_2 = PlatformHostnameVerifier.INSTANCE;

            // The configured client is built but not handed to Retrofit
            d0 client = new d0(builder);

            a0.b builder2 = new a0.b();
            builder2.a("https://attendance-api.example/Api/");

            f.c.c.i_2 gson = new f.c.c.i_2();

            l.f0.a.a gsonConverterFactory = new l.f0.a.a(gson);
            builder2.c.add(gsonConverterFactory);

            a0 retrofit = builder2.b();
            apiService = retrofit.b(ApiService.class);
        } catch (Exception e) {
            // A failure is only printed. apiService stays null, and getInstance still caches this
            // instance, so later callers see the null as well.
            e.printStackTrace();
        }
    }

    public static synchronized ApiClient getInstance() {
        // Synchronized so that concurrent first callers build only one ApiClient.
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
}
