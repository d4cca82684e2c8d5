/*
 * Holds the four settings an OSS client is built from: debug logging, endpoint, bucket and STS
 * server URL. Value equality lets two configs with the same settings compare and hash alike.
 */
package oss.core;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OssConfig {

    public boolean debug;
    public String endpoint;
    public String bucket;
    public String stsServerUrl;

    public OssConfig() {
        this(false, null, null, null, 15, null);
    }

    public OssConfig(boolean debug, String endpoint, String bucket, String stsServerUrl) {
        this.debug = debug;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.stsServerUrl = stsServerUrl;
    }

    /**
     * Each mask bit replaces one argument with its default: bit 1 makes debug false, and bits 2, 4
     * and 8 make endpoint, bucket and stsServerUrl the empty string. The no-argument constructor
     * passes 15, so it defaults all four.
     */
    public /* synthetic */ OssConfig(boolean debug, String endpoint, String bucket, String stsServerUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : debug, (mask & 2) != 0 ? "" : endpoint, (mask & 4) != 0 ? "" : bucket, (mask & 8) != 0 ? "" : stsServerUrl);
    }

    public final String getBucket() {
        return this.bucket;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final String getStsServerUrl() {
        return this.stsServerUrl;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public boolean equals(Object other) {
        if (this != other) {
            // TextUtils.equals treats two nulls as equal, which matches hashCode using 0 for a
            // null string.
            if (!(other instanceof OssConfig) || this.debug != ((OssConfig) other).debug || !TextUtils.equals(this.endpoint, ((OssConfig) other).endpoint) || !TextUtils.equals(this.bucket, ((OssConfig) other).bucket) || !TextUtils.equals(this.stsServerUrl, ((OssConfig) other).stsServerUrl)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int ret = this.debug ? 1 : 0;

        String str = this.endpoint;

        int tmp = str != null ? str.hashCode() : 0;

        String str2 = this.bucket;

        int tmp2 = str2 != null ? str2.hashCode() : 0;

        String str3 = this.stsServerUrl;
        // Folds the fields in order with multiplier 31: ((debug*31 + endpoint)*31 + bucket)*31 +
        // stsServerUrl. With debug true and every string null, this gives 29791.
        return (tmp2 + ((tmp + (ret * 31)) * 31)) * 31 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        return "OssConfig(isDebug=" + this.debug + ", endpoint=" + this.endpoint + ", bucket=" + this.bucket + ", stsServerUrl=" + this.stsServerUrl + ")";
    }
}
