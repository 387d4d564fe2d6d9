/*
 * Routes Retrofit calls and RxJava observables to the network, holding them in two FIFO queues
 * while the client is not online, meaning runtime info is initialized and the server time is
 * known. start() fetches the server time without queueing it and begins a connectivity check every
 * 15 seconds that records Online or Offline in the runtime info. A successful time fetch and
 * onInitialized() both flush the queues, and queueing and flushing share the instance lock.
 * executeSync and executeObservable instead block the caller, unwrap the body and throw on
 * failure.
 */
package io.zentetia.plankton.manager

import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.api.ApiService
import io.zentetia.plankton.callback.ResponseCallback
import io.zentetia.plankton.exception.NetworkException
import io.zentetia.plankton.exception.PlanktonException
import io.zentetia.plankton.model.ConnectionState
import io.zentetia.plankton.storage.LogHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

@Singleton
class NetworkManager
@Inject
constructor(
  private val runtimeInfoManager: RuntimeInfoManager,
  private val retrofit: Retrofit,
  private val timeManager: TimeManager
) {

  // Plain Retrofit calls held until online, flushed in insertion order before the Rx queue.
  private val pendingRequests = ArrayDeque<RequestData<*>>()
  private val pendingRequestsRx = ArrayDeque<RxRequestData<*>>()
  // Set while a time fetch is in flight so that repeated flush attempts start only one, and
  // cleared on a stored time or on onError.
  private var isTimeUpdating: Boolean = false
  // Built on first access through createService, so Retrofit is asked for the interface only when
  // a request needs it.
  private val apiService = lazy { createService(ApiService::class.java) }

  private fun <T> retryObservable(
    observable: Observable<T>,
    maxRetries: Int,
    delayMillis: Int
  ): Observable<T> {
    // Counts attempts from 1 and is captured by the retry handler, so maxRetries is the total
    // number of attempts. With maxRetries 3 and delay 1000, the first two errors each wait one
    // second and resubscribe, and the third error goes downstream. The default of 1 means no
    // retry.
    var retryCount = 1
    return observable.retryWhen { errors ->
      errors.flatMap { throwable ->
        if (retryCount < maxRetries) {
          LogHelper.debug(TAG, "HTTP Retry number $retryCount")
          retryCount++
          Observable.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS)
        } else {
          Observable.error(throwable)
        }
      }
    }
  }

  @Throws(IOException::class, PlanktonException::class)
  private fun <T> getResponseBody(response: Response<T>): T {
    val responseBody = response.body()
    // A non-2xx status throws PlanktonException, and a successful response whose body is null
    // fails at the non-null assertion with a NullPointerException.
    if (!response.isSuccessful) {
      throw PlanktonException("Response is not successful")
    }
    return responseBody!!
  }

  // Queueing and flushing share one lock, so a request queued from another thread is never added
  // while the queue is flushed or after a flush that it missed.
  @Synchronized
  internal fun <T> sendObservable(
    observable: Observable<T>,
    callback: ResponseCallback<in T>,
    sendNow: Boolean = true,
    retryCount: Int = 1,
    retryDelayMillis: Int = 1000
  ) {
    // With sendNow false, as the time fetch uses, the observable runs even when offline. Otherwise
    // a flush attempt runs before the new request is added, so it returns at once if the queues
    // were empty, and the new request waits for a later flush.
    if (!isOnline() && sendNow) {
      sendPendingRequests()
      addPendingRxRequest(observable, callback, retryCount, retryDelayMillis)
    } else {
      runObservable(observable, callback, retryCount, retryDelayMillis)
    }
  }

  private fun <T> addPendingRxRequest(
    observable: Observable<T>,
    callback: ResponseCallback<in T>,
    retryCount: Int,
    retryDelayMillis: Int
  ) {
    pendingRequestsRx.add(RxRequestData(observable, callback, retryCount, retryDelayMillis))
  }

  private fun logMessage(message: String) {
    LogHelper.debug(TAG, message)
  }

  private fun <T> addPendingRequest(call: Call<T>, callback: Callback<T>) {
    pendingRequests.add(RequestData(call, callback))
  }

  data class RequestData<T>(val call: Call<T>, val callback: Callback<T>)

  data class RxRequestData<T>(
    val observable: Observable<T>,
    val callback: ResponseCallback<in T>,
    val retryCount: Int,
    val retryDelayMillis: Int
  )

  @Synchronized
  private fun <T> sendRequest(call: Call<T>, callback: Callback<T>, sendNow: Boolean) {
    /**
     * Follows the same rule as sendObservable, and once online Retrofit enqueues the call
     * asynchronously.
     */
    if (!isOnline() && sendNow) {
      sendPendingRequests()
      addPendingRequest(call, callback)
    } else {
      executeCall(call, callback)
    }
  }

  // Requests are only sent once runtime info is ready and the server time is known
  private fun isOnline(): Boolean = runtimeInfoManager.isInitialized && timeManager.hasServerTime

  private fun startInternetCheck() {
    Observable
      .interval(15, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(object : Observer<Long> {
      override fun onSubscribe(d: Disposable) {
        LogHelper.debug(TAG, "onSubscribe() called for Internet connection check")
        // The interval's first tick comes only after 15 seconds, so one check runs right away on a
        // single-use thread.
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        executorService.execute {
          checkInternetConnection()
        }
        // The thread ends once that first check is done.
        executorService.shutdown()
      }

      override fun onNext(t: Long) {
        LogHelper.debug(TAG, "onNext() called for Internet connection check")
        checkInternetConnection()
      }

      override fun onError(e: Throwable) {
        LogHelper.debug(TAG, "onError() called for Internet connection check with: e = $e")
      }

      override fun onComplete() {
        LogHelper.debug(TAG, "onComplete() called for Internet connection check")
      }
    })
  }

  private fun <T> runObservable(
    observable: Observable<T>,
    callback: ResponseCallback<in T>,
    retryCount: Int,
    retryDelayMillis: Int
  ) {
    // Because retryWhen wraps both scheduler operators, each retry resubscribes the whole chain on
    // the io scheduler, and both callbacks run on the Android main thread.
    retryObservable(
      observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
      retryCount,
      retryDelayMillis
    )
      .subscribe(
        {
          callback.onSuccess(it)
        },
        {
          callback.onError(it)
        }
      )
  }

  private fun getApiService(): ApiService = apiService.value

  private fun <T> executeCall(call: Call<T>, callback: Callback<T>) {
    call.enqueue(callback)
  }

  private fun checkInternetConnection() {
    try {
      // execute() blocks the calling thread, and only a thrown exception marks Offline, so a
      // server that answers with an error status still counts as Online. The address comes from
      // PlanktonUtils.getMetaDataString with ApiService.connectivityUrl as the fallback argument.
      getApiService().checkConnectivity(PlanktonUtils.getMetaDataString("io.zentetia.CONNECTIVITY_ADDRESS", ApiService.connectivityUrl)).execute()
      runtimeInfoManager.internetState = ConnectionState.Online
    } catch (e: Exception) {
      LogHelper.error(TAG, "No Internet!")
      runtimeInfoManager.internetState = ConnectionState.Offline
    }
  }

  // Flushes queued requests in order, or first tries to fetch the server time when not yet online
  @Synchronized
  private fun sendPendingRequests() {
    if (pendingRequests.isEmpty() && pendingRequestsRx.isEmpty()) return
    // While not online, sending is deferred and a time fetch is started, whose success calls back
    // into this method.
    if (!isOnline()) {
      updateTime()
      return
    }
    synchronized(this) {
      pendingRequests.forEach {
        LogHelper.debug(TAG, "Sending pending request: $it")
        // The casts to Any only bridge the erased type parameter, and each call keeps its own
        // callback. Each iteration then polls the head, which is the element just sent.
        executeCall(it.call as Call<Any>, it.callback as Callback<Any>)
        pendingRequests.poll()
      }
      pendingRequestsRx.forEach {
        LogHelper.debug(TAG, "Sending pending request: $it")
        runObservable(
          it.observable as Observable<Any>,
          it.callback as ResponseCallback<Any>,
          it.retryCount,
          it.retryDelayMillis
        )
        pendingRequestsRx.poll()
      }
    }
  }

  private fun updateTime() {
    if (!isTimeUpdating && !timeManager.hasServerTime) {
      isTimeUpdating = true
      // sendNow false makes the fetch run at once instead of waiting in the queue it is meant to
      // unblock.
      sendObservable(
        getApiService().getTime(),
        object : ResponseCallback<Long> {
          override fun onSuccess(response: Long?) {
            if (response == null) {
              logMessage("Update time response body is null.")
            } else {
              try {
                timeManager.setServerTime(response)
                isTimeUpdating = false
                logMessage("Update time is successful.")
                // With the server time set, the queued requests can go out, provided runtime info
                // is initialized as well.
                sendPendingRequests()
              } catch (e: Exception) {
                logMessage("Update time exception: $e")
              }
            }
          }

          override fun onError(e: Throwable) {
            isTimeUpdating = false
            logMessage("Update time failure. throwable:$e")
          }
        },
        false
      )
    }
  }

  @Throws(IOException::class, PlanktonException::class)
  internal fun <T> executeObservable(observable: Observable<Response<T>>): T {
    // Blocks the calling thread until the first emission, and an error from the observable is
    // rethrown here.
    val response = observable.blockingFirst()
    return getResponseBody(response)
  }

  internal fun <T> createService(clazz: Class<T>?): T =
    retrofit.create(clazz) ?: throw NetworkException("Must call initialize before usage.")

  @Throws(IOException::class, PlanktonException::class)
  internal fun <T> executeSync(call: Call<T>): T {
    val response = call.execute()
    return getResponseBody(response)
  }

  internal fun <T> enqueue(call: Call<T>, callback: Callback<T>) {
    // sendNow true lets the call be queued while not online.
    sendRequest(call, callback, true)
  }

  internal fun start() {
    updateTime()
    startInternetCheck()
  }

  internal fun onInitialized() {
    logMessage("Successfully initialized.")
    // If runtime info is initialized by this point, the flush proceeds when the server time is
    // known, or otherwise it starts a time fetch.
    sendPendingRequests()
  }

  companion object {
    private const val TAG = "NetworkManager"
  }
}
