// Stand-in for the native face verification engine behind the model package (ml-computer-vision-faceverify-model).
// No model is run: the whole image counts as the face, a single flat colour as no face, and the similarity is the
// correlation of the two images' luminance on a 16x16 grid.
package com.huawei.hms.mlkit.faceverify;

import android.graphics.Rect;

import com.huawei.hms.mlkit.faceverify.data.FaceTemplateResult;
import com.huawei.hms.mlkit.faceverify.data.FaceVerifyResult;
import com.huawei.hms.mlkit.faceverify.data.ImageData;

import java.util.ArrayList;
import java.util.HashMap;

public class FaceVerificationJNI {
    static final int GRID = 16;
    private static final int TEMPLATE_ID = 0;
    private byte[][] compiledModels;
    private float[] template;

    /** Creates the engine state: no models, no template. */
    public synchronized void init() {
        compiledModels = null;
        template = null;
    }

    /**
     * Loads the models; 0 is success. Without needBuild they are models compiled earlier and must be present. With
     * needBuild they are "compiled", which the stand-in does by keeping them as they are (it needs no model data).
     */
    public synchronized int initialize(byte[] detModel, byte[] featModel, boolean needBuild) {
        boolean present = detModel != null && detModel.length > 0 && featModel != null && featModel.length > 0;
        if (!needBuild && !present) {
            return -1;
        }
        compiledModels = new byte[][] {detModel == null ? new byte[0] : detModel, featModel == null ? new byte[0] : featModel};
        return 0;
    }

    /** The compiled detection (0) or feature (1) model. */
    public synchronized byte[] getCompiledModel(int index) {
        return compiledModels == null || index < 0 || index > 1 ? new byte[0] : compiledModels[index];
    }

    /** Keeps the image's face as the template and reports it; an image without a face clears the template. */
    public synchronized int setFaceTemplate(HashMap<String, String> params, ImageData image, ArrayList<FaceTemplateResult> results) {
        if (compiledModels == null) {
            return -1;
        }
        float[] grid = normalizedGrid(image);
        if (grid == null) {
            return -2;
        }
        template = grid.length == 0 ? null : grid;
        if (template != null) {
            results.add(new FaceTemplateResult(TEMPLATE_ID, new Rect(0, 0, image.getWidth(), image.getHeight())));
        }
        return 0;
    }

    /** Compares the image's face with the template: one result when both are there, none otherwise. */
    public synchronized int getFaceSimilarity(HashMap<String, String> params, ImageData image, ArrayList<FaceVerifyResult> results) {
        if (compiledModels == null) {
            return -1;
        }
        float[] grid = normalizedGrid(image);
        if (grid == null) {
            return -2;
        }
        if (template != null && grid.length > 0) {
            results.add(new FaceVerifyResult(new Rect(0, 0, image.getWidth(), image.getHeight()), TEMPLATE_ID, similarity(template, grid)));
        }
        return 0;
    }

    /** Releases the models and the template. */
    public synchronized void destroy() {
        init();
    }

    /** Pearson correlation of two normalized grids, negative values taken as 0. */
    static float similarity(float[] a, float[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += a[i] * b[i];
        }
        return (float) Math.max(0, Math.min(1, sum / a.length));
    }

    /**
     * Mean luminance (the NV21 Y plane) of each cell of a 16x16 grid over the image, scaled to mean 0 and deviation 1.
     * Null for unusable data; empty when the image is a flat colour (no face).
     */
    static float[] normalizedGrid(ImageData image) {
        int w = image.getWidth(), h = image.getHeight();
        byte[] y = image.getData();
        if (w <= 0 || h <= 0 || y == null || y.length < w * h) {
            return null;
        }
        double[] sum = new double[GRID * GRID];
        int[] count = new int[GRID * GRID];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int cell = row * GRID / h * GRID + col * GRID / w;
                sum[cell] += y[row * w + col] & 0xFF;
                count[cell]++;
            }
        }
        float[] grid = new float[GRID * GRID];
        double mean = 0;
        for (int i = 0; i < grid.length; i++) {
            // A cell no pixel falls in (image under 16 pixels wide or high) takes the pixel at its corner.
            grid[i] = count[i] > 0 ? (float) (sum[i] / count[i])
                    : y[(i / GRID) * h / GRID * w + (i % GRID) * w / GRID] & 0xFF;
            mean += grid[i];
        }
        mean /= grid.length;
        double var = 0;
        for (float v : grid) {
            var += (v - mean) * (v - mean);
        }
        double dev = Math.sqrt(var / grid.length);
        if (dev < 1) {
            return new float[0];
        }
        for (int i = 0; i < grid.length; i++) {
            grid[i] = (float) ((grid[i] - mean) / dev);
        }
        return grid;
    }
}
