package io.zentetia.plankton.targeting

import io.zentetia.plankton.model2.IpData
import io.reactivex.Observable
import retrofit2.http.GET

internal interface IpInfoService {

  /**
   * Full URL overrides the base URL; the returned timezone gives the user's region.
   */
  @GET("https://ipinfo.io/json")
  fun fetchIpInfo(): Observable<IpData>
}
