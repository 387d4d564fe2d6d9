// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.ResponseInfo, written for this project.
package com.google.android.gms.ads;

/**
 * Holds two given values; unlike the SDK's JSON toString, it returns a brace form.
 */
public class ResponseInfo {
    private final String mediationAdapterClassName;
    private final String responseId;

    public ResponseInfo(String mediationAdapterClassName, String responseId) {
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.responseId = responseId;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    @Override
    public String toString() {
        return "ResponseInfo{adapter=" + mediationAdapterClassName + ", responseId=" + responseId + "}";
    }
}
