// Stand-in for the face verification engine's template result (ml-computer-vision-faceverify-model).
package com.huawei.hms.mlkit.faceverify.data;

import android.graphics.Rect;

public class FaceTemplateResult {
    private final int templateId;
    private final Rect faceLocation;

    public FaceTemplateResult(int templateId, Rect faceLocation) {
        this.templateId = templateId;
        this.faceLocation = faceLocation;
    }

    public int getTemplateId() {
        return templateId;
    }

    public Rect getFaceLocation() {
        return faceLocation;
    }
}
