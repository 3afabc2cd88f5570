package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.internal.zzd;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import binder.BinderStub;

/**
 * Binder-side callback that resumes a waiting coroutine when a camera animation ends.
 */
public final class CancelableCallbackStub extends BinderStub implements zzd {

    public final com.google.maps.android.compose.s_2 callback;

    public CancelableCallbackStub(com.google.maps.android.compose.s_2 callback) {
        super("com.google.android.gms.maps.internal.ICancelableCallback", 4);
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply) {
        // Code 1 means the animation finished and code 2 means it was cancelled. Any other code is
        // left unhandled.
        switch (transactionCode) {
            case 1:
                // Animation finished: resume the waiting coroutine normally.
                kotlinx.coroutines.j_2 continuation = (kotlinx.coroutines.j_2) this.callback.a;
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                break;
            case 2:
                // Animation cancelled: resume the waiting coroutine with a cancellation failure.
                kotlinx.coroutines.j_2 cancelledContinuation = (kotlinx.coroutines.j_2) this.callback.a;
                Result.Companion cancelledCompanion = Result.Companion;
                // The failure makes the waiting coroutine resume by throwing
                // CancellationException.
                cancelledContinuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(new CancellationException("Animation cancelled"))));
                break;
            default:
                // Unknown codes return before writeNoException, so no reply is written for them.
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
