// Stand-in for the HMS ML SDK verification result (com.huawei.hms.mlsdk.faceverify): a probe face against the template.
package com.huawei.hms.mlsdk.faceverify;

import android.graphics.Rect;

public class MLFaceVerificationResult {
    private final Rect faceInfo;
    private final int templateId;
    private final float similarity;

    MLFaceVerificationResult(Rect faceInfo, int templateId, float similarity) {
        this.faceInfo = faceInfo;
        this.templateId = templateId;
        this.similarity = similarity;
    }

    /** Similarity to the template face, 0 to 1. */
    public float getSimilarity() {
        return similarity;
    }
}
