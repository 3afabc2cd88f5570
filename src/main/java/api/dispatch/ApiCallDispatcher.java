/*
 * Queues an ApiMethod on the client's manager without waiting for it to run: it wraps the method
 * in a QueuedCall, pairs that with the manager's current request counter and the client, and posts
 * message 4 to the manager's handler. The same method object is returned at once.
 */
package api.dispatch;

import android.os.Handler;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.atomic.AtomicInteger;

import pending.ApiMethod;

public final class ApiCallDispatcher extends f_2 {
    public final e_2 client;

    public ApiCallDispatcher(e_2 client) {
        this.client = client;
    }

    @Override
    public final ApiMethod a(ApiMethod method) {
        // The flag is only ever raised here. If it is already true it stays true, and otherwise it
        // takes the boolean held in BasePendingResult.k.
        method.inCallback = method.inCallback || ((Boolean) BasePendingResult.k.get()).booleanValue();
        e_2 api = this.client;
        ApiManager manager = api.j;
        QueuedCall queuedCall = new QueuedCall(method);
        AtomicInteger atomicInteger = manager.requestCounter;
        // The counter's value is read once, at dispatch time. Later increments do not change what
        // this wrapper carries.
        OnGroundOverlayClickWrapper onGroundOverlayClickWrapper = new OnGroundOverlayClickWrapper(queuedCall, atomicInteger.get(), api);
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(4, onGroundOverlayClickWrapper));
        return method;
    }
}
