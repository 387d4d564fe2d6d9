/*
 * Holds the header names the request interceptor writes, plus the ordered list whose values it
 * feeds into the request signature.
 */
package io.zentetia.plankton.headers

object HeaderNames {
    const val APP_INSTALL_ID_HEADER = "X-AppInstallId"
    const val API_KEY_HEADER = "X-ApiKey"
    const val PLAY_ID_HEADER = "X-PlayId"
    const val DEVICE_INFO_HEADER = "X-DeviceInfo"
    const val DATA_VERSION_HEADER = "X-DataVersion"
    const val SIGN_HEADER = "DigitalSign"
    const val TIME_HEADER = "Time"
    const val SDK_VERSION_HEADER = "X-SdkVersion"
    const val AUTHORIZATION_HEADER = "Authorization"

    /**
     * This order fixes the order in which headers enter the sign string. DigitalSign is left out,
     * so the signature is never part of its own input.
     */
    @JvmStatic
    val HEADER_NAMES: Array<String> = arrayOf(
        APP_INSTALL_ID_HEADER,
        API_KEY_HEADER,
        PLAY_ID_HEADER,
        DEVICE_INFO_HEADER,
        DATA_VERSION_HEADER,
        AUTHORIZATION_HEADER,
        SDK_VERSION_HEADER,
        TIME_HEADER,
    )
}
