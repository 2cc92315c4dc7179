// Stand-in for Firebase ML Vision's FirebaseVisionImage (fromBitmap): the image and its cached vision frame.
package f.c.b.v.b.e;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.nio.ByteBuffer;

public final class a {

    private final Bitmap bitmap;
    /** image data; null for a bitmap image */
    public ByteBuffer b;
    /** metadata of the image data */
    public b c;
    /** the vision frame, made on first detection */
    public f.c.a.b.p.c_2 d;
    /** creation time in milliseconds */
    public final long f_4 = SystemClock.elapsedRealtime();

    public a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** the bitmap */
    public Bitmap c() {
        return bitmap;
    }
}
