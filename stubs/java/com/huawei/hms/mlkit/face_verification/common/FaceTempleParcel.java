// Stand-in for the HMS face verification template parcel (ml-computer-vision-faceverify-inner).
package com.huawei.hms.mlkit.face_verification.common;

import android.graphics.Rect;

/**
 * Unlike the AIDL parcel, which must be Parcelable, this is a plain bean that is never marshalled.
 */
public class FaceTempleParcel {
    private int id;
    private Rect faceRect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Rect getFaceRect() {
        return faceRect;
    }

    public void setFaceRect(Rect faceRect) {
        this.faceRect = faceRect;
    }
}
