// Stand-in for Google Play services Tasks: Task<T> (com.google.android.gms.tasks.Task).
package f.c.a.b.o;

public abstract class g_2<T> {

    /** isSuccessful(): complete without a failure. */
    public abstract boolean n();

    /** getResult(): the result; throws while not complete or when the task failed. */
    public abstract T j();

    /** addOnCompleteListener(listener), called on the main thread once the task is complete. */
    public abstract g_2<T> addOnCompleteListener(c_2<T> listener);
}
