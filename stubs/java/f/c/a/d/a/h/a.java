// Stand-in for Play Core's OnFailureListener.
package f.c.a.d.a.h;

public interface a {
    void onFailure(Exception e);
}
