package io.fenbelor.sdk

/** Result callback for the Java-facing FenbelorJava methods. */
interface FenbeLorCallback<T> {
    fun onSuccess(result: T?)
    fun onError(message: String)
}
