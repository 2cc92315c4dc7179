// Stand-in for Firebase ML Vision's FirebaseVisionImageMetadata.
package f.c.b.v.b.e;

public final class b {

    /** width */
    public final int a;
    /** height */
    public final int b;
    /** rotation, 0..3 quarter turns */
    public final int c;
    /** format: 17 = NV21, 842094169 = YV12 */
    public final int d;

    public b(int width, int height, int rotation, int format, Void unused) {
        this.a = width;
        this.b = height;
        this.c = rotation;
        this.d = format;
    }
}
