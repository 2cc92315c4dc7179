package com.huawei.hms.mlkit.faceverify;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.common.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * File and asset helpers for loading and caching model files.
 */
public class FaceVerificationTools {
    /**
     * According to the modelName, the model file is loaded and returned as byte[]
     */
    public static byte[] readFileBytes(String modelName) {
        RandomAccessFile raf = null;
        byte[] model = null;
        File modelFile = new File(modelName);
        // A missing file gives an empty array, not null.
        if (!modelFile.exists()) {
            Log.e("FV_APK_Tools", "File doesn't exist!");
            return new byte[0];
        }
        try {
            raf = new RandomAccessFile(modelName, "r");
            // If opening or reading fails the method returns null, never a partly filled array.
            model = new byte[(int) raf.length()];
            raf.readFully(model);
        } catch (FileNotFoundException e) {
            SmartLog.e("FV_APK_Tools", "loadModelFromFile error，" + e.getMessage());
        } catch (IOException e) {
            SmartLog.e("FV_APK_Tools", "loadModelFromFile error," + e.getMessage());
            model = null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    SmartLog.e("FV_APK_Tools", "loadModelFromFile error," + e.getMessage());
                }
            }
        }
        return model;
    }

    /**
     * According to the fileName, write byte[] to the model file
     */
    public static void writeFileBytes(String fileName, byte[] bytes) {

        // Truncates any existing file. Errors are only logged; a failed write deletes the file, so
        // no partial model is read back as the cache.
        File file = new File(fileName);

        try (FileOutputStream fos = new FileOutputStream(file, false)) {
            fos.write(bytes);
        } catch (FileNotFoundException e) {
            SmartLog.e("FV_APK_Tools", "writeFile error," + e.getMessage());
        } catch (IOException e) {
            SmartLog.e("FV_APK_Tools", "writeFile error," + e.getMessage());
            file.delete();
        }
    }

    /**
     * Reads a whole packaged asset in 1024-byte chunks. Any IOException gives an empty array,
     * never null.
     */
    public static byte[] readAssetBytes(Context context, String name) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            int len = 0;
            byte[] buffer = new byte[1024];

            while ((len = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }

            return outputStream.toByteArray();
        } catch (IOException e) {
            SmartLog.e("FV_APK_Tools", "load error with IOException.");
        } finally {
            if (in != null) {
                StreamUtils.closeStreams(in);
            }
            StreamUtils.closeStreams(outputStream);
        }
        return new byte[0];
    }

}
