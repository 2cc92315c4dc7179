// Stand-in for the HMS ML SDK face verification factory (com.huawei.hms.mlsdk.faceverify).
package com.huawei.hms.mlsdk.faceverify;

import android.content.Context;

public class MLFaceVerificationAnalyzerFactory {
    private static final MLFaceVerificationAnalyzerFactory INSTANCE = new MLFaceVerificationAnalyzerFactory();

    public static MLFaceVerificationAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLFaceVerificationAnalyzer getFaceVerificationAnalyzer(Context context) {
        return new MLFaceVerificationAnalyzer(context);
    }
}
