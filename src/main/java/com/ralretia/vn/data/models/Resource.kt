/*
 * Ideal holds nothing, Loading holds optional data, Success holds data, and Error holds optional
 * data with a message and a code; code is 0 for all the others.
 */
package com.ralretia.vn.data.models

/** The state of a load: nothing asked yet, loading, loaded with its data, or failed. */
sealed class Resource<T>(val data: T? = null, val message: String? = null, val code: Int = 0) {
    class Ideal<T> : Resource<T>()
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(data: T?, message: String, code: Int) : Resource<T>(data, message, code)
}
