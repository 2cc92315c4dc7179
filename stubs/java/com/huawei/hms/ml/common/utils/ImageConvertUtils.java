// Stand-in for the HMS ML image helper (com.huawei.hms.ml.common.utils).
package com.huawei.hms.ml.common.utils;

import android.graphics.Bitmap;

public class ImageConvertUtils {
    /**
     * Converts the top-left width x height (both even) of an ARGB bitmap to NV21: the Y plane, then V/U pairs, one per
     * 2x2 block (BT.601, video range).
     */
    public static byte[] bitmapToNv21(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return new byte[0];
        }
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                nv21[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    nv21[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
