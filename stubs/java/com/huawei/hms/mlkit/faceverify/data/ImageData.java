// Stand-in for the face verification engine's image (ml-computer-vision-faceverify-model): NV21 bytes and their size.
package com.huawei.hms.mlkit.faceverify.data;

public class ImageData {
    private final byte[] data;
    private final int width;
    private final int height;

    private ImageData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /** The data is already turned upright by the caller; rotation and format (NV21) are not needed further. */
    public static ImageData create(byte[] data, int width, int height, int rotation, int format) {
        return new ImageData(data, width, height);
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
