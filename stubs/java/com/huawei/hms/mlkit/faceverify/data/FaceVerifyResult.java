// Stand-in for the face verification engine's comparison result (ml-computer-vision-faceverify-model).
package com.huawei.hms.mlkit.faceverify.data;

import android.graphics.Rect;

public class FaceVerifyResult {
    private final Rect faceLocation;
    private final int templateImgId;
    private final float similarity;

    public FaceVerifyResult(Rect faceLocation, int templateImgId, float similarity) {
        this.faceLocation = faceLocation;
        this.templateImgId = templateImgId;
        this.similarity = similarity;
    }

    public Rect getFaceLocation() {
        return faceLocation;
    }

    public int getTemplateImgId() {
        return templateImgId;
    }

    public float getSimilarity() {
        return similarity;
    }
}
