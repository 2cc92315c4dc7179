// Stand-in for the HMS ML analytics event (com.huawei.hms.mlkit.common.ha): a plain record written to the log.
package com.huawei.hms.mlkit.common.ha;

public class HianalyticsLog {
    final long startTime = System.currentTimeMillis();
    String apiName;
    String moduleName;
    String apkVersion;

    public HianalyticsLog setApiName(String apiName) {
        this.apiName = apiName;
        return this;
    }

    public HianalyticsLog setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public HianalyticsLog setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
        return this;
    }
}
