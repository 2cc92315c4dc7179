// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelperFactory: the factory a Room configuration names;
// LocationDatabase_Impl builds the open helper (d.v.a.f.b) itself.
package d.v.a.f;

public final class c_2 {
}
