/*
 * Adds identifying headers to each outgoing OkHttp request once RuntimeInfoManager is initialized,
 * then signs the result. intercept passes the request to applyHeaders, which first copies it with
 * the common headers. It then builds a sign string from the URL path, the sorted query, the listed
 * headers and the body, and adds the string's keyed SHA-256 hash as one more header. The Base64
 * device info JSON is built on first use and kept in cachedDeviceInfo. Signing must come after the
 * common headers are added, because their values are part of what is signed.
 */
package io.zentetia.plankton.interceptor

import android.text.TextUtils
import android.util.Base64
import io.zentetia.plankton.device.DeviceInfoRequest
import io.zentetia.plankton.headers.HeaderNames
import io.zentetia.plankton.manager.RuntimeInfoManager
import io.zentetia.plankton.manager.TimeManager
import io.zentetia.plankton.storage.JsonHelper
import io.zentetia.plankton.storage.LogHelper
import java.security.MessageDigest
import java.util.Arrays
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * One instance per injection scope, so every request through it shares the device info cache.
 */
@Singleton
class HeaderInterceptor @Inject constructor(
    private val runtimeInfoManager: RuntimeInfoManager,
    private val timeManager: TimeManager,
) : Interceptor {
    companion object {
        private const val TAG = "HeaderInterceptor"
    }

    // Built once and reused for later requests.
    private val deviceInfo: String?
        get() {
            // The cache is rebuilt whenever it is null or empty. Once set, it is never refreshed,
            // so later changes to runtimeInfoManager device data do not reach this header.
            if (cachedDeviceInfo.isNullOrEmpty()) {
                cachedDeviceInfo = buildDeviceInfo()
            }
            return cachedDeviceInfo
        }

    /**
     * readBody and hashSignature catch their own errors, so an IOException here can only come from
     * chain.proceed.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(applyHeaders(request))
    }

    /**
     * Holds the Base64 device info string and is read only through the deviceInfo getter.
     */
    private var cachedDeviceInfo: String? = null

    /**
     * Building device information.
     *
     * @return Strings related to the device.
     */
    private fun buildDeviceInfo(): String {
        // Fields not assigned below, such as storeName, keep the data class default of an empty
        // string.
        val deviceInfoRequest = DeviceInfoRequest()
        deviceInfoRequest.adId = runtimeInfoManager.deviceInfo.adId ?: ""
        deviceInfoRequest.androidSdkVersion = runtimeInfoManager.deviceInfo.androidSdkVersion
        deviceInfoRequest.deviceBrand = runtimeInfoManager.deviceInfo.deviceBrand
        deviceInfoRequest.deviceId = runtimeInfoManager.deviceInfo.deviceId ?: ""
        deviceInfoRequest.deviceModel = runtimeInfoManager.deviceInfo.deviceModel
        deviceInfoRequest.gameVersion = runtimeInfoManager.appInfo.gameVersion
        deviceInfoRequest.gameVersionCode = runtimeInfoManager.appInfo.gameVersionCode
        deviceInfoRequest.imei = ""
        deviceInfoRequest.osVersion = runtimeInfoManager.deviceInfo.osVersion
        deviceInfoRequest.packageName = runtimeInfoManager.appInfo.packageName
        val deviceInfoStr = JsonHelper.gson.toJson(deviceInfoRequest)
        LogHelper.debug(TAG, "DeviceInfoRequest json: $deviceInfoStr")
        // NO_WRAP keeps the Base64 text on one line, because a header value cannot contain line
        // breaks.
        val result = Base64.encode(deviceInfoStr.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
        return String(result, charset("UTF-8"))
    }

    private fun applyHeaders(request: Request): Request {
        // Check if RuntimeInfoManager is initialized
        if (!runtimeInfoManager.isInitialized) {
            LogHelper.debug(TAG, "RuntimeInfoManager is not initialized")
            // The request is sent unchanged, with no common headers and no signature, until
            // RuntimeInfoManager reports that it is initialized.
            return request
        }
        return signRequest(addCommonHeaders(request))
    }

    private fun addCommonHeaders(request: Request): Request {
        // The Time header written from this value is read back later by appendHeaders, so the
        // timestamp is part of the signed content.
        val date = timeManager.currentTime
        val builder = request.newBuilder()
        addHeader(
            builder,
            HeaderNames.PLAY_ID_HEADER,
            runtimeInfoManager.playerInfo.playId,
        )
        addHeader(builder, HeaderNames.API_KEY_HEADER, runtimeInfoManager.apiKey)
        addHeader(
            builder,
            HeaderNames.APP_INSTALL_ID_HEADER,
            runtimeInfoManager.deviceInfo.appInstallId,
        )
        // Fixed value sent on every request. Because this header is signed, changing the value
        // changes every signature.
        addHeader(
            builder,
            HeaderNames.DATA_VERSION_HEADER,
            java.lang.String.valueOf(
                9,
            ),
        )
        addHeader(builder, HeaderNames.TIME_HEADER, java.lang.String.valueOf(date.time))
        addHeader(builder, HeaderNames.DEVICE_INFO_HEADER, deviceInfo)
        addHeader(
            builder,
            HeaderNames.SDK_VERSION_HEADER,
            runtimeInfoManager.appInfo.sdkVersion.toString(),
        )
        return builder.build()
    }

    /**
     * Null or empty values are skipped. The header is then missing from the request and, since
     * appendHeaders skips missing headers, from the sign string too.
     */
    private fun addHeader(builder: Request.Builder, key: String, value: String?) {
        if (value.isNullOrEmpty()) {
            return
        }
        log("Adding $key = $value")
        builder.addHeader(key, value)
    }

    /**
     * This method will add the signature to the request header.
     *
     * @param request The request.
     */
    private fun signRequest(request: Request): Request {
        // Starts from the request that already has the common headers, so the signature covers
        // them. If computeSignature returns null, the request goes out without DigitalSign.
        val builder = request.newBuilder()

        // Add signature header
        addHeader(builder, HeaderNames.SIGN_HEADER, computeSignature(request))
        return builder.build()
    }

    private fun computeSignature(request: Request): String? {
        val sign = buildSignString(request)
        return hashSignature(sign)
    }

    /**
     * Build sign string with the formatted request string.
     * Format: url: {urlPath},header: {headers},body: {jsonData}
     *
     * @param request Incoming request to read.
     * @return The sign for both request and requested body.
     */
    private fun buildSignString(request: Request): String {
        // Example: path /api/v1, query b=2&a=1, header X-PlayId p1 and body {"x": 1} give
        // url:/api/v1?a=1&b=2,header:X-PlayIdp1,body:{"x":1}.
        val stringBuilder = StringBuilder()
        val jsonData = readBody(request)
        val uri = request.url.toUri()
        val urlPath = uri.rawPath
        val rawQuery = uri.rawQuery
        var queryParameters = ""
        if (!rawQuery.isNullOrEmpty()) {
            // Parameters are sorted as raw encoded strings, so b=2&a=1 is signed as ?a=1&b=2
            // whatever the sending order.
            val parameters = rawQuery.split("&".toRegex())
                .toTypedArray()

            Arrays.sort(parameters)
            queryParameters = "?" + TextUtils.join("&", parameters)
        }
        stringBuilder.append("url: ")
            .append(urlPath)
            .append(queryParameters)
            .append(",header: ")

        appendHeaders(stringBuilder, request)
        // Only space and newline characters are removed, including those inside header values and
        // the body. Tabs and carriage returns remain in the signed text.
        val signString =
            stringBuilder.append(",body: ")
                .append(jsonData)
                .toString()
                .replace(" ".toRegex(), "")
                .replace("\n".toRegex(), "")

        log("calculateSignString: $signString")
        return signString
    }

    private fun appendHeaders(stringBuilder: StringBuilder, request: Request) {
        for (headerName in HeaderNames.HEADER_NAMES) {
            if (request.header(headerName) == null) {
                continue
            }
            // Name and value are joined with no separator, such as X-ApiKeyabc. They follow
            // HEADER_NAMES order, not the order in which the headers were added.
            stringBuilder.append(headerName).append(request.header(headerName))
        }
    }

    /**
     * Read request body for sign.
     *
     * @param request incoming request
     * @return String of body
     */
    private fun readBody(request: Request): String {
        val body = request.body
        // GET requests and requests with no body add an empty body to the sign string. If writeTo
        // fails, whatever reached the buffer before the failure is signed.
        if (request.method != "GET" && body != null) {
            val buffer = Buffer()
            try {
                body.writeTo(buffer)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return buffer.readUtf8()
        }
        return ""
    }

    /**
     * Base64-encodes the sign string and puts signKey on both sides of it, so key k and encoded
     * abc give kabck. That string is hashed with SHA-256, and the 32-byte digest is returned as 44
     * Base64 characters. Any exception returns null, which addHeader then skips.
     */
    private fun hashSignature(sign: String): String? {
        try {
            val encodeSign =
                Base64.encode(sign.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
                    .toString(charset("UTF-8"))

            // Add signing key to sign
            val signKey = runtimeInfoManager.signKey
            log("SignKey: $signKey")
            val signKeyAddString = "$signKey$encodeSign$signKey"

            // Get sha256 encoder
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(signKeyAddString.toByteArray(charset("UTF-8")))

            // And convert the digest to Base64
            val digestedSign =
                Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
            log("encodeSign: $digestedSign")
            return digestedSign
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    // Logging is disabled.
    private fun log(message: String) {
    }
}
