// Stand-in for Gson's JsonObject (com.google.gson.JsonObject), backed by the real one.
package f.c.c;

import com.google.gson.JsonObject;

public class p {
    public final JsonObject json = new JsonObject();

    /** addProperty(String, String). */
    public void b(String property, String value) {
        json.addProperty(property, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
