// Stand-in for ML Kit's internal image utility.
package f.c.a.b.i.g;

public final class l5 {

    private l5() {
    }

    /** YV12 (Y plane, V plane, U plane) to NV21 (Y plane, then interleaved V and U). */
    public static byte[] b(byte[] yv12) {
        int ySize = yv12.length * 2 / 3;
        int chromaSize = ySize / 4;
        byte[] nv21 = new byte[ySize + 2 * chromaSize];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        for (int i = 0; i < chromaSize; i++) {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + chromaSize + i];
        }
        return nv21;
    }
}
