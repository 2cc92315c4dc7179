// Stand-in for the HMS ML analytics provider (com.huawei.hms.mlkit.common.ha): events and timers go to the log only.
package com.huawei.hms.mlkit.common.ha;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.util.HashMap;
import java.util.Map;

public class HianalyticsLogProvider {
    private static final String TAG = "HianalyticsLog";
    private static final HianalyticsLogProvider INSTANCE = new HianalyticsLogProvider();
    private final Map<String, Long> timers = new HashMap<>();

    public static HianalyticsLogProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void initTimer(String name) {
        timers.put(name, System.currentTimeMillis());
    }

    public HianalyticsLog logBegin(Context context, Bundle bundle) {
        return new HianalyticsLog();
    }

    public void logEnd(HianalyticsLog log) {
        SmartLog.d(TAG, log.apiName + "|" + log.moduleName + "|" + log.apkVersion + "|cost["
                + (System.currentTimeMillis() - log.startTime) + "]");
    }

    public synchronized void reportAndCancelTimer(String name) {
        Long start = timers.remove(name);
        if (start != null) {
            SmartLog.d(TAG, name + "|alive[" + (System.currentTimeMillis() - start) + "]");
        }
    }
}
