package com.solnedex.jalvirix.core.models.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handler of a Retrofit call sent with RequestBodies.enqueueWithCallback. onStart runs before the
 * call is sent. An answer with a body goes to onSuccess; any other answer to onError with the
 * backend's error body, or to onFailure when that body can't be read; onComplete follows every
 * answer. A call that got no answer reaches onFailure only, and a cancelled one nothing.
 */
abstract class ApiCallback : Callback<Any?> {

    open fun onStart() {}

    open fun onSuccess(result: Any?) {}

    open fun onError(apiError: ApiError) {}

    open fun onFailure() {}

    open fun onComplete() {}

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else {
            ApiError.convertErrors(response.errorBody())?.let { onError(it) } ?: onFailure()
        }
        onComplete()
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        t.printStackTrace()
        if (!call.isCanceled) {
            onFailure()
        }
    }
}
