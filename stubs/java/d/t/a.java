// Stand-in for Room's DatabaseConfiguration (androidx.room): what the builder hands to createOpenHelper.
package d.t;

import android.content.Context;

public final class a {

    /** sqliteOpenHelperFactory */
    public final d.v.a.f.c_2 a;
    /** context */
    public final Context b;
    /** name of the database file */
    public final String c;
    /** false: a version change with no migration drops and recreates the tables */
    public final boolean requireMigration;

    public a(d.v.a.f.c_2 factory, Context context, String name, boolean requireMigration) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.requireMigration = requireMigration;
    }
}
