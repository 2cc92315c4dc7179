// Stand-in for Gson (com.google.gson.Gson): wraps a real Gson whose field names honour both
// @com.google.gson.annotations.SerializedName and @f.c.c.w.b, and which writes a p as its JSON object.
package f.c.c;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;

import f.c.c.w.b;

public class i_2 {
    public final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                b name = field.getAnnotation(b.class);
                return name != null ? name.value() : field.getName();
            })
            .registerTypeAdapter(p.class, (JsonSerializer<p>) (src, type, context) -> src.json)
            .create();
}
