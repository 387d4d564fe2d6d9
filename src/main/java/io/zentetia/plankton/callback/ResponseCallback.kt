package io.zentetia.plankton.callback

internal interface ResponseCallback<T> {
    /**
     * The response is nullable, so success may carry no value and callers must handle null.
     */
    fun onSuccess(response: T?)
    fun onError(throwable: Throwable)
}
