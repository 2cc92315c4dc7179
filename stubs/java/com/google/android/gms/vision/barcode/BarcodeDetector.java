// Stand-in for Mobile Vision's BarcodeDetector: decodes the frame's bitmap with ZXing.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import f.c.a.b.p.c_2;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class BarcodeDetector extends Detector<Barcode> {

    public static final class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private BarcodeDetector(int formats) {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if ((formats & Barcode.QR_CODE) != 0) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        }
    }

    /** The code in the frame's bitmap, at key 0; empty when none decodes. */
    @Override
    public SparseArray<Barcode> detect(c_2 frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        Bitmap bitmap = frame.c;
        // Frames without a bitmap give no result here; Mobile Vision also decodes buffer frames.
        if (bitmap == null) {
            return found;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            // Mobile Vision can report several codes per frame; this stub returns at most one,
            // with displayValue equal to the raw text.
            found.put(0, new Barcode(result.getText(), result.getText()));
        } catch (ReaderException e) {
            // nothing decoded in this frame
        }
        return found;
    }
}
