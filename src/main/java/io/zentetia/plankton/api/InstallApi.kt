/*
 * Declares one Retrofit GET that returns a TrackerInstall as an RxJava Observable, with its path
 * resolved against the client's base URL.
 */
package io.zentetia.plankton.api

import io.zentetia.plankton.model.TrackerInstall
import io.reactivex.Observable
import retrofit2.http.GET

interface InstallApi {
    @GET(InstallPaths.installPath)
    fun getInstall(): Observable<TrackerInstall>

    companion object InstallPaths {
        private const val installPath = "/api/tracker/install"
    }
}
