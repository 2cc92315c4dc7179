// Stand-in for Retrofit (retrofit2.Retrofit) and its Builder: a Proxy that reads the l.g0 annotations
// of a service interface and sends each call with a default real OkHttpClient, JSON through Gson.
package l;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import l.g0.o;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class a0 {
    static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    final HttpUrl baseUrl;
    final Gson gson;
    final OkHttpClient client = new OkHttpClient();

    a0(HttpUrl baseUrl, Gson gson) {
        this.baseUrl = baseUrl;
        this.gson = gson;
    }

    /** create(Class): each method returns a d_2 for its request; T is the type argument of its d_2 return type. */
    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            o post = method.getAnnotation(o.class);
            String path = post != null ? post.value() : method.getAnnotation(l.g0.f_2.class).value();
            Request.Builder request = new Request.Builder();
            RequestBody body = null;
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof l.g0.i_2 && args[i] != null) {
                        request.addHeader(((l.g0.i_2) annotation).value(), args[i].toString());
                    } else if (annotation instanceof l.g0.a) {
                        body = RequestBody.create(gson.toJson(args[i]), JSON);
                    }
                }
            }
            request.url(baseUrl.resolve(path)).method(post != null ? "POST" : "GET", body);
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            return new d_2<>(client.newCall(request.build()), gson, type);
        });
    }

    public static class b {
        /** converterFactories; the first one's Gson does the JSON. */
        public final List<l.f0.a.a> c = new ArrayList<>();
        HttpUrl baseUrl;

        /** baseUrl(String); the system property api.base.url, when set, replaces it. */
        public void a(String baseUrl) {
            this.baseUrl = HttpUrl.get(System.getProperty("api.base.url", baseUrl));
        }

        /** build(). */
        public a0 b() {
            return new a0(baseUrl, c.get(0).gson.gson);
        }
    }
}
