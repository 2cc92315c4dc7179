// Stand-in for the HMS ML SDK face verification analyzer (com.huawei.hms.mlsdk.faceverify): drives the model
// package's FaceVerificationImpl in process, as the SDK drives it through its remote delegate.
package com.huawei.hms.mlsdk.faceverify;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.face_verification.common.FaceTempleParcel;
import com.huawei.hms.mlkit.face_verification.common.FaceVerificationFrameParcel;
import com.huawei.hms.mlkit.face_verification.common.FaceVerificationOptionsParcel;
import com.huawei.hms.mlkit.face_verification.common.FaceVerificationParcel;
import com.huawei.hms.mlkit.faceverify.FaceVerificationImpl;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.ArrayList;
import java.util.List;

public class MLFaceVerificationAnalyzer {
    private static final String TAG = "MLFaceVerificationAnalyzer";
    private final Context context;
    private final FaceVerificationOptionsParcel options = new FaceVerificationOptionsParcel(1, new Bundle());
    private boolean initialized;
    private volatile boolean hasTemplate;

    MLFaceVerificationAnalyzer(Context context) {
        this.context = context.getApplicationContext();
    }

    private synchronized int initialize() throws RemoteException {
        if (initialized) {
            return 0;
        }
        int ret = FaceVerificationImpl.getInstance().initialize(ObjectWrapper.wrap(context), options);
        initialized = ret == 0;
        return ret;
    }

    private static FaceVerificationFrameParcel toParcel(MLFrame frame) {
        FaceVerificationFrameParcel parcel = new FaceVerificationFrameParcel();
        parcel.bitmap = frame.readBitmap();
        return parcel;
    }

    /** Sets the reference face; the list is empty when the engine finds no face (then no template is set). */
    public List<MLFaceTemplateResult> setTemplateFace(MLFrame frame) {
        List<MLFaceTemplateResult> results = new ArrayList<>();
        try {
            if (initialize() != 0) {
                SmartLog.e(TAG, "setTemplateFace|engine not initialized");
                hasTemplate = false;
                return results;
            }
            for (FaceTempleParcel parcel : FaceVerificationImpl.getInstance().setFaceTemplate(toParcel(frame), options)) {
                results.add(new MLFaceTemplateResult(parcel.getId(), parcel.getFaceRect()));
            }
        } catch (RemoteException e) {
            SmartLog.e(TAG, "setTemplateFace|" + e.getMessage());
        }
        hasTemplate = !results.isEmpty();
        return results;
    }

    /**
     * Compares the frame's face with the template on a background thread. Fails when no template face is set or the
     * engine does not start; succeeds with an empty list when the frame shows no face.
     */
    public Task<List<MLFaceVerificationResult>> asyncAnalyseFrame(MLFrame frame) {
        return Task.callInBackground(() -> {
            int ret = initialize();
            if (ret != 0) {
                throw new Exception("Face verification engine failed to start (code " + ret + ")");
            }
            if (!hasTemplate) {
                throw new Exception("No face template set: the profile photo is missing or shows no face");
            }
            List<MLFaceVerificationResult> results = new ArrayList<>();
            for (FaceVerificationParcel parcel : FaceVerificationImpl.getInstance().getFaceSimilarity(toParcel(frame), options)) {
                results.add(new MLFaceVerificationResult(parcel.getFaceInfo(), parcel.getTemplateId(), parcel.getSimilarity()));
            }
            return results;
        });
    }

    /** Releases the engine; a later call starts it again and needs a new template. */
    public void stop() {
        synchronized (this) {
            if (!initialized) {
                return;
            }
            initialized = false;
        }
        hasTemplate = false;
        try {
            FaceVerificationImpl.getInstance().destroy();
        } catch (RemoteException e) {
            SmartLog.e(TAG, "stop|" + e.getMessage());
        }
    }
}
