// Stand-in for the HMS tasks success listener (com.huawei.hmf.tasks.OnSuccessListener, obfuscated f.d.b.a.d_2).
package f.d.b.a;

public interface d_2<TResult> {
    void a(TResult result);
}
