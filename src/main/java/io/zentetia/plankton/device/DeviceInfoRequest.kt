package io.zentetia.plankton.device

import com.google.gson.annotations.SerializedName

/**
 * The network request parameters of the device.
 */
data class DeviceInfoRequest(
    /**
     * The package name of the game.
     */
    @SerializedName(PACKAGE_NAME_KEY)
    var packageName: String = "",
    /**
     * The version name of the game.
     */
    @SerializedName(GAME_VERSION_KEY)
    var gameVersion: String = "",
    /**
     * The version code of the game.
     */
    @SerializedName(GAME_VERSION_CODE_KEY)
    var gameVersionCode: Int = 0,
    /**
     * The brand of the device.
     */
    @SerializedName(DEVICE_BRAND_KEY)
    var deviceBrand: String = "",
    /**
     * The model of the device.
     */
    @SerializedName(DEVICE_MODEL_KEY)
    var deviceModel: String = "",
    /**
     * The version name of the device OS.
     */
    @SerializedName(OS_VERSION_KEY)
    var osVersion: String = "",
    /**
     * The platform SDK version of the device.
     */
    @SerializedName(ANDROID_SDK_VERSION_KEY)
    var androidSdkVersion: Int = 0,
    /**
     * The name of the app store the game is running on.
     */
    @SerializedName(STORE_NAME_KEY)
    var storeName: String = "",
    /**
     * The id of the device.
     */
    @SerializedName(DEVICE_ID_KEY)
    var deviceId: String = "",
    /**
     * The IMEI of the device.
     */
    @SerializedName(IMEI_KEY)
    var imei: String = "",
    /**
     * The advertising id of the device.
     */
    @SerializedName(AD_ID_KEY)
    var adId: String = "",
) {
    /**
     * JSON keys for the device info header; renaming a property is safe, changing a value here
     * changes what the server receives.
     */
    companion object {
        private const val PACKAGE_NAME_KEY = "packageName"
        private const val GAME_VERSION_KEY = "gameVersion"
        private const val GAME_VERSION_CODE_KEY = "gameVersionCode"
        private const val DEVICE_BRAND_KEY = "deviceBrand"
        private const val DEVICE_MODEL_KEY = "deviceModel"
        private const val OS_VERSION_KEY = "osVersion"
        private const val ANDROID_SDK_VERSION_KEY = "androidSdkVersion"
        private const val STORE_NAME_KEY = "storeName"
        private const val DEVICE_ID_KEY = "deviceId"
        private const val IMEI_KEY = "imei"
        private const val AD_ID_KEY = "adId"
    }
}
