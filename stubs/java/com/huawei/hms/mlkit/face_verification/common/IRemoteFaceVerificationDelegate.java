// Stand-in for the HMS face verification remote interface (AIDL, ml-computer-vision-faceverify-inner); here the calls
// stay in process.
package com.huawei.hms.mlkit.face_verification.common;

import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import java.util.List;

public interface IRemoteFaceVerificationDelegate {
    int initialize(IObjectWrapper context, FaceVerificationOptionsParcel options) throws RemoteException;

    List<FaceTempleParcel> setFaceTemplate(FaceVerificationFrameParcel frame, FaceVerificationOptionsParcel options)
            throws RemoteException;

    List<FaceVerificationParcel> getFaceSimilarity(FaceVerificationFrameParcel frame, FaceVerificationOptionsParcel options)
            throws RemoteException;

    void destroy() throws RemoteException;

    /**
     * A generated AIDL Stub extends Binder and supplies asInterface and onTransact; this empty one
     * has neither, so calls stay direct.
     */
    abstract class Stub implements IRemoteFaceVerificationDelegate {
    }
}
