// Stand-in for Retrofit's Call (retrofit2.Call): one request, sent with the real OkHttp.
package l;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import j.j0;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class d_2<T> {
    final Call raw;
    final Gson gson;
    final Type type;

    d_2(Call raw, Gson gson, Type type) {
        this.raw = raw;
        this.gson = gson;
        this.type = type;
    }

    /** enqueue: sends the request on OkHttp's threads and calls back on the main looper. */
    public void n(final f_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        raw.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.b(d_2.this, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    z<T> result = convert(response);
                    main.post(() -> callback.a(d_2.this, result));
                } catch (Exception e) {
                    main.post(() -> callback.b(d_2.this, e));
                }
            }
        });
    }

    /** A 2xx body becomes T; otherwise the body is null and its text stands in for a missing reason phrase. */
    z<T> convert(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            String text = body.string();
            if (response.isSuccessful()) {
                T value = gson.fromJson(text, type);
                return new z<>(new j0(response.code(), response.message()), value);
            }
            String message = response.message().isEmpty() ? text : response.message();
            return new z<>(new j0(response.code(), message), null);
        }
    }
}
