// Stand-in for AppsFlyer's com.appsflyer.attribution.AppsFlyerRequestListener, written for this project.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {

    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
