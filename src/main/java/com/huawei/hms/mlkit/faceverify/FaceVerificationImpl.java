/*
 * Serves a remote face-verification interface by wrapping a native engine. initialize loads face
 * detection and feature models. setFaceTemplate registers the faces found in an image.
 * getFaceSimilarity reports, for each face in a new image, a template id and a similarity score.
 * destroy releases the engine. Both image calls first turn the incoming frame into an even-sized
 * NV21 ImageData, rotating raw byte frames by quarter turns. initialize must run first, because it
 * sets the context and loads the models, and destroy closes the analytics timer that initialize
 * opened.
 */
package com.huawei.hms.mlkit.faceverify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.utils.ImageConvertUtils;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.common.ha.HianalyticsLog;
import com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider;
import com.huawei.hms.mlkit.face_verification.common.FaceTempleParcel;
import com.huawei.hms.mlkit.face_verification.common.FaceVerificationFrameParcel;
import com.huawei.hms.mlkit.face_verification.common.FaceVerificationOptionsParcel;
import com.huawei.hms.mlkit.face_verification.common.FaceVerificationParcel;
import com.huawei.hms.mlkit.face_verification.common.IRemoteFaceVerificationDelegate;
import com.huawei.hms.mlkit.faceverify.data.FaceTemplateResult;
import com.huawei.hms.mlkit.faceverify.data.FaceVerifyResult;
import com.huawei.hms.mlkit.faceverify.data.ImageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binder stub whose methods take parcels from the remote interface and return parcel lists built
 * from native result objects.
 */
public class FaceVerificationImpl extends IRemoteFaceVerificationDelegate.Stub {
    /**
     * Set only by initialize and used by analytics logging in getFaceSimilarity, so it stays null
     * until initialize has run.
     */
    public Context context = null;

    /**
     * Native engine shared by every call: the constructor creates and inits it, initialize loads
     * the models into it and destroy releases it.
     */
    public FaceVerificationJNI faceVerificationJni;

    /**
     * The holder's instance is created the first time getInstance touches it, and the JVM's class
     * initialization makes that happen once even with concurrent callers.
     */
    public static final class InstanceHolder {
        public static FaceVerificationImpl instance = new FaceVerificationImpl();
    }

    public FaceVerificationImpl() {
        faceVerificationJni = new FaceVerificationJNI();
        // init runs before any model exists; the models are passed in later by initialize.
        faceVerificationJni.init();
    }

    public static FaceVerificationImpl getInstance() {
        return FaceVerificationImpl.InstanceHolder.instance;
    }

    /**
     * 1. initialize detect and recognize model
     */
    @Override
    @KeepOriginal
    public int initialize(IObjectWrapper wrapper, FaceVerificationOptionsParcel options) throws RemoteException {
        // Models load in two tiers. First the compiled models cached in the app's files directory
        // are tried with needBuild false. readFileBytes returns an empty array when a cache file
        // is absent, so on a first run this attempt is expected to fail and the bundled asset
        // models are built instead.
        context = (Context) ObjectWrapper.unwrap(wrapper);

        // destroy reports and cancels the timer by this same name, so the two names must match.
        HianalyticsLogProvider.getInstance().initTimer("MLKitFaceVerification");
        if (options != null && options.bundle != null) {
            HianalyticsLogProvider.getInstance().logBegin(context, options.bundle);
        }

        SmartLog.i("FV_APK_FaceVerificationImpl", "initialize|[huawei_module_mlkit_faceverify]|[31100302]");

        String rootDir = context.getFilesDir().getAbsolutePath();
        byte[] detModel = FaceVerificationTools.readFileBytes(rootDir + "/FaceDetectionLocal.om");
        byte[] featModel = FaceVerificationTools.readFileBytes(rootDir + "/FaceFeatureLocal.om");
        SmartLog.i("FV_APK_FaceVerificationImpl", "loadModelFromFile...");
        long start = System.currentTimeMillis();
        // A return code of 0 means success; any other value triggers the asset fallback below.
        int ret = faceVerificationJni.initialize(detModel, featModel, false);
        SmartLog.i("FV_APK_FaceVerificationImpl", "JNI initialize needBuild false");
        long cost = System.currentTimeMillis() - start;
        SmartLog.i("FV_APK_FaceVerificationImpl", "initialize|Ret[" + ret + "]cost[" + cost + "]");

        if (ret != 0) {
            // Fallback: raw models from the APK assets, passed with needBuild true so the native
            // side compiles them.
            detModel = FaceVerificationTools.readAssetBytes(context, "FaceDetectionExtddk.om");
            featModel = FaceVerificationTools.readAssetBytes(context, "FaceFeatureExtddk.om");
            SmartLog.i("FV_APK_FaceVerificationImpl", "loadExtDDKModels...");
            start = System.currentTimeMillis();
            ret = faceVerificationJni.initialize(detModel, featModel, true);
            SmartLog.i("FV_APK_FaceVerificationImpl", "JNI initialize needBuild true");
            cost = System.currentTimeMillis() - start;
            SmartLog.i("FV_APK_FaceVerificationImpl", "initialize|Ret[" + ret + "]cost[" + cost + "]");
            if (ret == 0) {
                SmartLog.i("FV_APK_FaceVerificationImpl", "saveModels...");
                //保存到本地，下次运行使用
                detModel = faceVerificationJni.getCompiledModel(0);
                FaceVerificationTools.writeFileBytes(rootDir + "/FaceDetectionLocal.om", detModel);
                featModel = faceVerificationJni.getCompiledModel(1);
                FaceVerificationTools.writeFileBytes(rootDir + "/FaceFeatureLocal.om", featModel);
            }
        }

        // Returns the code of the last native attempt, so a non-zero value means both tiers
        // failed.
        return ret;
    }

    /**
     * 2. set template
     */
    @Override
    @KeepOriginal
    public List<FaceTempleParcel> setFaceTemplate(FaceVerificationFrameParcel frame,
                                                  FaceVerificationOptionsParcel options) throws RemoteException {
        SmartLog.i("FV_APK_FaceVerificationImpl", "setFaceTemplate|Enter!");
        // Both arguments are required; a null options or frame throws IllegalArgumentException
        // instead of returning an empty list.
        if (options == null) {
            SmartLog.e("FV_APK_FaceVerificationImpl", "setFaceTemplate|options is null");
            throw new IllegalArgumentException("Argument:bundle must be mandatory");
        }

        if (frame == null) {
            SmartLog.e("FV_APK_FaceVerificationImpl", "setFaceTemplate|frame is null");
            throw new IllegalArgumentException("Argument:frame must be mandatory");
        }

        // toImageData may also throw IllegalArgumentException when the raw bytes are too short for
        // the stated frame size.
        ImageData image = toImageData(frame);
        HashMap<String, String> map = new HashMap<>();
        // The native call reads its settings from this string map, with the maximum face count
        // passed as decimal text.
        map.put("MaxFaceNum", String.valueOf(options.getMaxFaceDetcted()));

        List<FaceTempleParcel> faceTempleParcelList;
        ArrayList<FaceTemplateResult> faceTemplateResultList = new ArrayList<>();
        long start = System.currentTimeMillis();
        // The native side appends one FaceTemplateResult per registered face; the returned list is
        // built from those results, while flag is only logged.
        int flag = faceVerificationJni.setFaceTemplate(map, image, faceTemplateResultList);
        long cost = System.currentTimeMillis() - start;
        SmartLog.i("FV_APK_FaceVerificationImpl", "setFaceTemplate|Ret[" + flag + "]result[" + faceTemplateResultList.size() + "]cost[" + cost + "]");

        // An empty native result gives an empty list, never null.
        if (faceTemplateResultList.isEmpty()) {
            SmartLog.i("FV_APK_FaceVerificationImpl", "setFaceTemplate|result[0]!");
            faceTempleParcelList = new ArrayList<>();
        } else {
            faceTempleParcelList = new ArrayList<>();
            for (FaceTemplateResult faceTemplateResult : faceTemplateResultList) {
                // Each parcel carries only the template id and the face rectangle.
                FaceTempleParcel parcel = new FaceTempleParcel();
                parcel.setId(faceTemplateResult.getTemplateId());
                parcel.setFaceRect(faceTemplateResult.getFaceLocation());
                faceTempleParcelList.add(parcel);
            }
            SmartLog.i("FV_APK_FaceVerificationImpl", "setFaceTemplate|result[" + faceTempleParcelList.size() + "]!");
        }
        return faceTempleParcelList;
    }

    /**
     * 3. get face similarity result
     */
    @Override
    @KeepOriginal
    public List<FaceVerificationParcel> getFaceSimilarity(FaceVerificationFrameParcel frame,
                                                          FaceVerificationOptionsParcel options) throws RemoteException {
        SmartLog.d("FV_APK_FaceVerificationImpl", "getFaceSimilarity|Enter!");
        HianalyticsLog logV3 = null;

        if (options == null) {
            SmartLog.e("FV_APK_FaceVerificationImpl", "getFaceSimilarity|options is null");
            throw new IllegalArgumentException("Argument:bundle must be mandatory");
        }

        if (frame == null) {
            SmartLog.e("FV_APK_FaceVerificationImpl", "getFaceSimilarity|frame is null");
            throw new IllegalArgumentException("Argument:frame must be mandatory");
        }

        Bundle bundle = options.bundle;
        if (bundle != null) {
            // Analytics starts only when the caller supplied a bundle; otherwise logV3 stays null
            // and logEnd is skipped.
            logV3 = HianalyticsLogProvider.getInstance().logBegin(context, bundle)
                    .setApiName("MLKitFaceVerification")
                    .setModuleName("MLKitFaceVerification")
                    .setApkVersion("3.11.0.302");
        }

        ImageData image = toImageData(frame);
        HashMap<String, String> map = new HashMap<>();
        map.put("MaxFaceNum", String.valueOf(options.getMaxFaceDetcted()));

        List<FaceVerificationParcel> faceVerificationParcelList;
        ArrayList<FaceVerifyResult> faceVerifyResultList = new ArrayList<>();
        long start = System.currentTimeMillis();
        int flag = faceVerificationJni.getFaceSimilarity(map, image, faceVerifyResultList);
        long cost = System.currentTimeMillis() - start;
        SmartLog.i("FV_APK_FaceVerificationImpl", "getFaceSimilarity|Ret[" + flag + "]result[" + faceVerifyResultList.size() + "]cost[" + cost + "]");

        if (logV3 != null) {
            // logEnd runs right after the native call, so the logged span covers image conversion
            // and matching but not parcel building.
            HianalyticsLogProvider.getInstance().logEnd(logV3);
        }

        if (faceVerifyResultList.isEmpty()) {
            SmartLog.i("FV_APK_FaceVerificationImpl", "getFaceSimilarity|result[0]!");
            faceVerificationParcelList = new ArrayList<>();
        } else {
            faceVerificationParcelList = new ArrayList<>();
            for (FaceVerifyResult faceVerifyResult : faceVerifyResultList) {
                // Each detected face becomes one parcel holding its location, the id of the
                // matched template image and the similarity score.
                FaceVerificationParcel parcel = new FaceVerificationParcel();
                parcel.setFaceInfo(faceVerifyResult.getFaceLocation());
                parcel.setTemplateId(faceVerifyResult.getTemplateImgId());
                parcel.setSimilarity(faceVerifyResult.getSimilarity());
                faceVerificationParcelList.add(parcel);
            }
            SmartLog.i("FV_APK_FaceVerificationImpl", "getFaceSimilarity|result[" + faceVerificationParcelList.size() + "]!");
        }
        return faceVerificationParcelList;
    }

    /**
     * 4. destroy resource
     */
    @Override
    @KeepOriginal
    public void destroy() throws RemoteException {
        // Ends the timer started by initialize before the native engine is freed.
        HianalyticsLogProvider.getInstance().reportAndCancelTimer("MLKitFaceVerification");
        SmartLog.i("FV_APK_FaceVerificationImpl", "destroy...");
        faceVerificationJni.destroy();
    }

    /**
     * Builds an NV21 ImageData from the frame's bitmap when one is set, and otherwise from its raw
     * bytes and rotation.
     */
    public final ImageData toImageData(FaceVerificationFrameParcel frameParcel) {
        ImageData imageData;
        //检查宽高，nv21要求宽高都为偶数
        Bitmap originBitmap = frameParcel.bitmap;
        if (originBitmap == null) {
            int h = frameParcel.height;
            int w = frameParcel.width;
            if (h > 0 && w > 0) {
                // Odd sizes are reduced by one, so a frame of width 641 and height 481 is treated
                // as 640x480.
                if ((h % 2) == 1) {
                    h = h - 1;
                }
                if ((w % 2) == 1) {
                    w = w - 1;
                }
            }
            // Rejects missing bytes, non-positive sizes and buffers shorter than a full NV21 frame
            // (w*h luma bytes plus w*h/2 chroma bytes). The product is computed in long so large
            // sizes cannot overflow int. A 640x480 frame needs at least 460800 bytes.
            if (frameParcel.bytes == null || w <= 0 || h <= 0
                    || (long) w * h * 3 / 2 > frameParcel.bytes.length) {
                SmartLog.e("FV_APK_FaceVerificationImpl", "toImageData|frame bytes do not match frame size");
                throw new IllegalArgumentException("Argument:frame bytes do not match frame size");
            }
            byte[] resultByte = formatNV21(frameParcel.bytes, frameParcel.rotation, w, h);
            int rotation = frameParcel.rotation;
            // Rotations 1 and 3 are quarter turns, after which formatNV21's output is h wide and w
            // tall, so the dimensions are swapped. A 640x480 frame with rotation 1 becomes a
            // 480x640 ImageData, while rotation 2 and any other value keep w by h.
            if (rotation == 1 || rotation == 3) {
                imageData = ImageData.create(resultByte, h, w, rotation, ImageFormat.NV21);
            } else {
                imageData = ImageData.create(resultByte, w, h, rotation, ImageFormat.NV21);
            }
            SmartLog.i("FV_APK_FaceVerificationImpl", "create ByteArray ImageData。");
            return imageData;
        }

        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        if (height > 0 && width > 0) {
            if ((width % 2) == 1) {
                width = width - 1;
            }
            if ((height % 2) == 1) {
                height = height - 1;
            }
        }
        // Bitmap path: conversion uses the trimmed size, and rotation 0 is recorded because no
        // turn is applied here.
        byte[] bitmapToNv21 = ImageConvertUtils.bitmapToNv21(originBitmap, width, height);
        imageData = ImageData.create(bitmapToNv21, width, height, 0, ImageFormat.NV21);
        SmartLog.i("FV_APK_FaceVerificationImpl", "create Bitmap ImageData。");
        return imageData;
    }

    /**
     * 考虑到底层数据旋转了0,90,180,270度的情况，转为nv21时图片坐标系全部已经旋转orientation度。
     */
    private byte[] formatNV21(byte[] originByte, int orientation, int previewWidth, int previewHeight) {
        // Luma fills the first previewFrameSize bytes and interleaved chroma the next half of
        // that; every rotated case fills an output of this same size.
        int previewFrameSize = previewWidth * previewHeight;
        byte[] resultByte = new byte[previewFrameSize * 3 / 2];
        int bias = 0;
        switch (orientation) {
            case 1:
                //从640*480转为480*640
                for (int j = 0; j < previewWidth; j++) {
                    // Rotation 1 makes output row j from input column j read from the bottom row
                    // up, a clockwise quarter turn. With width 4 and height 2, result[0] is
                    // orig[4] (row 1, column 0) and result[1] is orig[0].
                    int base = previewFrameSize - previewWidth + j;
                    for (int i = previewHeight - 1; i >= 0; --i) {
                        resultByte[bias++] = originByte[base];
                        base -= previewWidth;
                    }
                }
                // uv
                bias = resultByte.length - 1;
                // Chroma is written backwards from the buffer's end. Each column pair j-1, j of
                // every chroma row is copied as a unit, with byte j landing after byte j-1, so the
                // order within each pair is kept while the grid of pairs is turned.
                for (int j = previewWidth - 1; j > 0; j -= 2) {
                    int base = previewFrameSize;
                    for (int i = 0; i < previewHeight / 2; i++) {
                        resultByte[bias--] = originByte[base + j];
                        resultByte[bias--] = originByte[base + j - 1];
                        base += previewWidth;
                    }
                }
                break;
            case 2:
                //从640*480转为640*480
                for (int i = previewFrameSize - 1; i >= 0; --i) {
                    // Rotation 2 reverses the luma plane, a half turn: output byte 0 is the last
                    // input luma byte.
                    resultByte[bias++] = originByte[i];
                }
                // uv
                bias = previewFrameSize;
                // Chroma pairs are taken from the end moving back, but each pair is copied in its
                // own order, i-1 then i, so the interleaving is not swapped.
                for (int i = resultByte.length - 1; i >= previewFrameSize; i -= 2) {
                    resultByte[bias++] = originByte[i - 1];
                    resultByte[bias++] = originByte[i];
                }
                break;
            case 3:
                //从640*480转为480*640
                bias = 0;
                for (int i = previewWidth - 1; i >= 0; i--) {
                    for (int j = 0; j < previewHeight; j++) {
                        // Rotation 3 makes output row k from input column width-1-k read top to
                        // bottom, a counterclockwise quarter turn. With width 4 and height 2,
                        // result[0] is orig[3] and result[1] is orig[7].
                        resultByte[bias++] = originByte[j * previewWidth + i];
                    }
                }
                // uv
                for (int j = previewWidth - 1; j > 0; j -= 2) {
                    // Chroma continues at the previewFrameSize position where the luma loop
                    // stopped. Column pairs are taken from the rightmost pair leftward, each read
                    // down every chroma row.
                    for (int i = 0; i < previewHeight / 2; i++) {
                        resultByte[bias++] = originByte[previewFrameSize + i * previewWidth + j - 1];
                        resultByte[bias++] = originByte[previewFrameSize + i * previewWidth + j];
                    }
                }
                break;
            default:
                // Rotation 0 or any unlisted value returns the input array itself, neither copied
                // nor trimmed to the even size.
                resultByte = originByte;
                break;

        }
        return resultByte;
    }
}
