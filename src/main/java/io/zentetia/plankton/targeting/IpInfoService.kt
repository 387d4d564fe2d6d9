/*
 * Declares a Retrofit endpoint that fetches IP details from a caller-supplied URL as an RxJava
 * Observable, with a default address constant.
 */
package io.zentetia.plankton.targeting

import io.zentetia.plankton.model2.IpData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

internal interface IpInfoService {

  @GET
  fun fetchIpInfo(@Url url: String): Observable<IpData>

  companion object {
    const val ADDRESS = "https://ipinfo.io/json"
  }
}
