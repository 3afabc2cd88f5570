/*
 * Builds OkHttp request bodies and multipart parts for Retrofit calls, and starts calls after
 * telling their callback. A null input becomes an empty body instead of an error.
 */
package com.solnedex.jalvirix.core.api.request;

import java.io.File;

import com.solnedex.jalvirix.core.models.api.ApiCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public abstract class RequestBodies {
    /**
     * A null callback returns early and the call is never enqueued. Otherwise onStart runs before
     * enqueue, so it comes before any response.
     */
    public static void enqueueWithCallback(Call call, ApiCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onStart();
        call.enqueue(callback);
    }

    public static MultipartBody.Part createImagePart(File file, String str) {
        if (file != null) {
            return MultipartBody.Part.createFormData(str, file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
        }
        return MultipartBody.Part.create(RequestBody.create(new byte[0]));
    }

    public static RequestBody createIntBody(int value) {
        // Sends the number as decimal text, so 42 becomes the body "42".
        return RequestBody.create(String.valueOf(value),
                MediaType.parse("text/plain"));
    }

    public static RequestBody createTextBody(String str) {
        if (str == null) {
            return RequestBody.create(new byte[0]);
        }
        return RequestBody.create(str, MediaType.parse("text/plain"));
    }
}
