// Stand-in for the HMS ML SDK template result (com.huawei.hms.mlsdk.faceverify): one face kept as the template.
package com.huawei.hms.mlsdk.faceverify;

import android.graphics.Rect;

public class MLFaceTemplateResult {
    private final int templateId;
    private final Rect faceRect;

    MLFaceTemplateResult(int templateId, Rect faceRect) {
        this.templateId = templateId;
        this.faceRect = faceRect;
    }
}
