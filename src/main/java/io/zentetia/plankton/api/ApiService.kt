/*
 * Declares the Retrofit endpoints for fetching a server time as an RxJava stream, posting an
 * encoded log body, and probing connectivity.
 */
package io.zentetia.plankton.api

import io.zentetia.plankton.model.GeneralResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @GET(ApiPaths.timePath)
    fun getTime(): Observable<Long>

    @POST(ApiPaths.logPath)
    fun postLog(@Body encodedRaws: String): Call<GeneralResponse>

    @GET
    fun checkConnectivity(@Url url: String): Call<Unit>

    companion object ApiPaths {
        private const val timePath = "/open/time"
        private const val logPath = "/api/play/log/new"
        const val connectivityUrl = "https://connectivitycheck.gstatic.com/generate_204"
    }
}
