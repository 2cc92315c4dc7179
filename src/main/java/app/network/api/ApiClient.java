/*
 * Creates the single Retrofit proxy for ApiService that the request code in this package goes
 * through, building it on the first getInstance call and caching it afterwards. The constructor
 * sets up TLS from the platform's default trust store and prepares an OkHttp builder with that
 * socket factory and the platform hostname check. It then creates a Gson-backed Retrofit and the
 * service proxy from it. Any exception during setup is printed and swallowed, so apiService stays
 * null in the cached instance.
 */
package app.network.api;

import com.google.gson.Gson;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Cached instance, written by getInstance; being public and non-final, other code can also
     * read or replace it directly.
     */
    public static ApiClient instance;
    /**
     * Retrofit proxy whose methods return Call objects; null if the constructor failed before its
     * last step.
     */
    public ApiService apiService;

    public ApiClient() {
        try {
            // Trust managers backed by the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trusted
            // certificate authorities.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // All four timeouts here are set to the same 50 minutes.
            builder.readTimeout(50L, TimeUnit.MINUTES);

            builder.writeTimeout(50L, TimeUnit.MINUTES);

            builder.connectTimeout(50L, TimeUnit.MINUTES);

            builder.callTimeout(50L, TimeUnit.MINUTES);

            // OkHttp takes the trust manager alongside the socket factory; if element 0 is not an
            // X509TrustManager, the cast throws ClassCastException, which the catch below prints.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.hostnameVerifier(PlatformHostnameVerifier.INSTANCE);

            // The configured client is built but not handed to Retrofit
            OkHttpClient client = builder.build();

            // Retrofit resolves each relative ApiService path, such as userapi/Authenticate,
            // against the base URL, and it rejects a base URL that does not end with a slash.
            Retrofit.Builder builder2 = new Retrofit.Builder();
            // The setting api.base.url, when set, replaces the app's own base URL.
            builder2.baseUrl(System.getProperty("api.base.url", "https://attendance-api.example/Api/"));

            Gson gson = new Gson();

            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
            builder2.addConverterFactory(gsonConverterFactory);

            Retrofit retrofit = builder2.build();
            apiService = retrofit.create(ApiService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Being synchronized, concurrent first calls create only one ApiClient; later calls return the
     * cached object even when its apiService is null.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
}
