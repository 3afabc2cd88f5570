/*
 * Bridges a remote cancelable-callback binder interface to a suspended Kotlin coroutine.
 * Transaction 1, or a direct zzb call, resumes the continuation with Unit, so the caller returns
 * normally. Transaction 2, or zzc, resumes it with a CancellationException failure, so the caller
 * throws.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.internal.zzd;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import binder.BinderStub;

public final class CancelableCallbackStub extends BinderStub implements zzd {

    /**
     * The suspended caller; both outcomes end its wait through this continuation.
     */
    public final kotlinx.coroutines.CancellableContinuation<Unit> callback;

    public CancelableCallbackStub(kotlinx.coroutines.CancellableContinuation<Unit> callback) {
        // Registers the stub under the remote interface descriptor; the 4 is passed to BinderStub
        // unchanged.
        super("com.google.android.gms.maps.internal.ICancelableCallback", 4);
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply) {
        // Any code other than 1 or 2 returns false, leaving the transaction unhandled.
        switch (transactionCode) {
            case 1:
                // Animation finished: resume the waiting coroutine normally.
                kotlinx.coroutines.CancellableContinuation<Unit> continuation = this.callback;
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Unit.INSTANCE);
                break;
            case 2:
                // Animation cancelled: resume the waiting coroutine with a cancellation failure.
                kotlinx.coroutines.CancellableContinuation<Unit> cancelledContinuation = this.callback;
                Result.Companion cancelledCompanion = Result.Companion;
                // createFailure wraps the exception in a failed Result, which makes the resumed
                // call throw.
                cancelledContinuation.resumeWith(ResultKt.createFailure(new CancellationException("Animation cancelled")));
                break;
            default:
                return false;
        }

        // Written only for handled codes, with no payload, since both outcomes return nothing.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb() {
        this.callback.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void zzc() {
        this.callback.resumeWith(ResultKt.createFailure(new CancellationException("Animation cancelled")));
    }
}
