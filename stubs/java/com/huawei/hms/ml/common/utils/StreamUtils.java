// Stand-in for the HMS ML stream helper (com.huawei.hms.ml.common.utils).
package com.huawei.hms.ml.common.utils;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    /** Closes each non-null stream; a failure to close is logged and the rest are still closed. */
    public static void closeStreams(Closeable... streams) {
        for (Closeable stream : streams) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    SmartLog.e("StreamUtils", "close failed, " + e.getMessage());
                }
            }
        }
    }
}
