// Stand-in for the HMS dynamic loader's object wrapper interface (com.huawei.hms.feature.dynamic).
package com.huawei.hms.feature.dynamic;

public interface IObjectWrapper {
}
