// Stand-in for the HMS face verification options parcel (ml-computer-vision-faceverify-inner).
package com.huawei.hms.mlkit.face_verification.common;

import android.os.Bundle;

public class FaceVerificationOptionsParcel {
    /** Caller information for the analytics log; null skips the log. */
    public Bundle bundle;
    private final int maxFaceDetected;

    public FaceVerificationOptionsParcel(int maxFaceDetected, Bundle bundle) {
        this.maxFaceDetected = maxFaceDetected;
        this.bundle = bundle;
    }

    public int getMaxFaceDetcted() {
        return maxFaceDetected;
    }
}
