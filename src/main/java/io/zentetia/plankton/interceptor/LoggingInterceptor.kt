/*
 * Logs full request and response bodies through OkHttp's HttpLoggingInterceptor while LogHelper
 * reports debug enabled, and otherwise passes the request on unchanged.
 */
package io.zentetia.plankton.interceptor

import io.zentetia.plankton.storage.LogHelper
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor @Inject constructor() : Interceptor {
    private val httpLoggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The flag is checked on each request, so turning debug on or off takes effect on the next
        // call.
        return if (LogHelper.isDebugEnabled) {
            httpLoggingInterceptor.intercept(chain)
        } else {
            chain.proceed(chain.request())
        }
    }
}
