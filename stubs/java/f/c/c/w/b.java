// Stand-in for Gson's @SerializedName (com.google.gson.annotations.SerializedName): the JSON key of a field.
package f.c.c.w;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
    String value();
}
