// Stand-in for the HMS tasks failure listener (com.huawei.hmf.tasks.OnFailureListener, obfuscated f.d.b.a.c_2).
package f.d.b.a;

public interface c_2 {
    void onFailure(Exception e);
}
