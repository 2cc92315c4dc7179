// Stand-in for Google Play services Tasks: OnFailureListener.
package f.c.a.b.o;

public interface d_2 {
    void onFailure(Exception e);
}
