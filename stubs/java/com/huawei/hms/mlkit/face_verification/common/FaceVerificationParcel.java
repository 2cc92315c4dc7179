// Stand-in for the HMS face verification result parcel (ml-computer-vision-faceverify-inner).
package com.huawei.hms.mlkit.face_verification.common;

import android.graphics.Rect;

/**
 * Unlike the AIDL parcel, which must be Parcelable to cross the binder, this is a plain bean that
 * is never marshalled.
 */
public class FaceVerificationParcel {
    private Rect faceInfo;
    private int templateId;
    private float similarity;

    public Rect getFaceInfo() {
        return faceInfo;
    }

    public void setFaceInfo(Rect faceInfo) {
        this.faceInfo = faceInfo;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public float getSimilarity() {
        return similarity;
    }

    public void setSimilarity(float similarity) {
        this.similarity = similarity;
    }
}
