// Stand-in for the HMS face verification frame parcel (ml-computer-vision-faceverify-inner): a bitmap, or NV21 bytes
// with their size and rotation (0-3 quarter turns).
package com.huawei.hms.mlkit.face_verification.common;

import android.graphics.Bitmap;

public class FaceVerificationFrameParcel {
    public Bitmap bitmap;
    public byte[] bytes;
    public int width;
    public int height;
    public int rotation;
}
