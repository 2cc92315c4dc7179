// Stand-in for OkHttp's Response (okhttp3.Response): the status of an HTTP answer.
package j;

public class j0 {
    /** code(). */
    public final int e;
    /** message(): the reason phrase, or the error body text when the answer has no phrase. */
    public final String d;

    public j0(int code, String message) {
        this.e = code;
        this.d = message;
    }
}
