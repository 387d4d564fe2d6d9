package io.zentetia.plankton.callback

/**
 * Result listener: success may carry null; failure delivers the Throwable.
 */
interface ResponseCallback<T> {
    fun onSuccess(response: T?)
    fun onError(throwable: Throwable)
}
