// Stand-in for Mobile Vision's Frame (com.google.android.gms.vision.Frame): image data (NV21 buffer or bitmap) and metadata.
package f.c.a.b.p;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class c_2 {

    /** Frame.Metadata */
    public static final class a {
        /** width */
        public int a;
        /** height */
        public int b;
        /** timestamp in milliseconds */
        public long d;
        /** rotation, 0..3 quarter turns */
        public int e;
        /** image format (17 = NV21), -1 when the frame holds a bitmap */
        public int f = -1;
    }

    public final a a = new a();
    /** image data */
    public ByteBuffer b;
    /** bitmap */
    public Bitmap c;

    /** The caller passes null (the builder makes frames). */
    public c_2(Void unused) {
    }
}
