/*
 * Holds a reference to an OSS client; the config passed to its constructor is not stored.
 */
package oss.core.service;

import com.alibaba.sdk.android.oss.OSS;

import oss.core.OssConfig;

public final class OssWrapper {

    public final OSS oss;

    public OssWrapper(OSS oss, OssConfig config) {
        super();
        this.oss = oss;
    }
}
