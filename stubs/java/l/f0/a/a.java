// Stand-in for Retrofit's GsonConverterFactory (retrofit2.converter.gson.GsonConverterFactory).
package l.f0.a;

import f.c.c.i_2;

public final class a {
    public final i_2 gson;

    public a(i_2 gson) {
        this.gson = gson;
    }
}
