// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetector. The face model is an engine that is not here: this
// plain stand-in reports one face covering the image when the image is not a single flat colour, none otherwise.
package f.c.b.v.b.f;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.firebase.ml.vision.face.FirebaseVisionFace;

import f.c.a.b.i.g.k4;
import f.c.a.b.i.g.k5;
import f.c.a.b.i.g.m5;
import f.c.a.b.i.g.o5;
import f.c.a.b.i.g.p4;
import f.c.a.b.i.g.t4;
import f.c.a.b.i.g.v4;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c_2 extends k5 {

    /** detectors by (persistence key, options); guarded by c_2.class */
    public static final Map<v4<d_2>, c_2> c = new HashMap<>();

    public c_2(t4 context, d_2 options) {
        super(new p4(), new FaceModel());
    }

    private static final class FaceModel implements k4<List<FirebaseVisionFace>>, o5 {

        /** The stand-in model has no weights to load. */
        @Override
        public void load() {
        }

        @Override
        public List<FirebaseVisionFace> run(m5 input) {
            f.c.a.b.p.c_2 frame = input.frame;
            int width = frame.a.a;
            int height = frame.a.b;
            List<FirebaseVisionFace> faces = new ArrayList<>();
            if (!(frame.c != null ? isFlat(frame.c) : isFlat(frame.b, width * height))) {
                boolean quarterTurn = frame.a.e % 2 == 1;
                faces.add(new FirebaseVisionFace(new Rect(0, 0, quarterTurn ? height : width, quarterTurn ? width : height)));
            }
            return faces;
        }

        private static boolean isFlat(Bitmap bitmap) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            for (int pixel : pixels) {
                if (pixel != pixels[0]) {
                    return false;
                }
            }
            return true;
        }

        /** NV21: one luminance value over the Y plane and one V/U pair over the chroma plane. */
        private static boolean isFlat(ByteBuffer nv21, int ySize) {
            for (int i = 0; i < nv21.limit(); i++) {
                int first = i < ySize ? 0 : ySize + (i - ySize) % 2;
                if (nv21.get(i) != nv21.get(first)) {
                    return false;
                }
            }
            return true;
        }
    }
}
