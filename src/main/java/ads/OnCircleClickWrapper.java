/*
 * Client-side Binder proxy for the IAdManager interface: each method takes a fresh request parcel
 * from obtainRequest, writes its arguments in order and sends it under a fixed transaction code
 * through the RemoteProxyBase helpers. Methods without a result use transact; queries use
 * transactWithReply, decode the reply parcel and then recycle it. Binders that come back in a
 * reply are resolved to a local implementation when one exists in this process, and are otherwise
 * wrapped in a proxy class.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.RemoteProxyBase;
import com.google.android.gms.ads.internal.client.zzbi;
import com.google.android.gms.ads.internal.client.zzbl;
import com.google.android.gms.ads.internal.client.zzbo;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.client.zzcm;
import com.google.android.gms.ads.internal.client.zzct;
import com.google.android.gms.ads.internal.client.zzdr;
import com.google.android.gms.ads.internal.client.zzdy;
import com.google.android.gms.ads.internal.client.zzeb;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.N4_2;
import com.google.android.gms.internal.ads.zzbar;

public final class OnCircleClickWrapper extends RemoteProxyBase implements zzby {
    public OnCircleClickWrapper(IBinder iBinder) {
        // Android Binder stubs commonly check the interface descriptor that the proxy sends, so
        // this string must match the descriptor of the remote side.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManager", 2);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void F5(zzct adListener) {
        // Callback and wrapper arguments are written with N4_2.e, while AdRequest, AdOptions and
        // AdSizeInfo values go through N4_2.c; keep that pairing when adding methods.
        Parcel parcel = obtainRequest();
        N4_2.e(parcel, adListener);
        transact(parcel, 45);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final boolean J4(AdRequest adRequest) {
        Parcel parcel = obtainRequest();
        N4_2.c(parcel, adRequest);
        Parcel reply = transactWithReply(parcel, 4);
        // The boolean arrives as an int and any nonzero value counts as true, so 1 gives true and
        // 0 gives false.
        boolean result = reply.readInt() != 0;
        // The reply is recycled only after its value is read, and it must not be touched
        // afterwards.
        reply.recycle();
        return result;
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void K4(zzbi adCallback) {
        Parcel parcel = obtainRequest();
        N4_2.e(parcel, adCallback);
        transact(parcel, 20);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void L3(zzcm fullScreenCallback) {
        Parcel parcel = obtainRequest();
        N4_2.e(parcel, fullScreenCallback);
        transact(parcel, 8);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void N5(boolean enabled) {
        Parcel parcel = obtainRequest();
        ClassLoader classLoader = N4_2.a;
        // Booleans go out as int 1 or 0, the same encoding that J4 decodes from its reply.
        parcel.writeInt(enabled ? 1 : 0);
        transact(parcel, 34);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void P5(AdOptions adOptions) {
        Parcel parcel = obtainRequest();
        N4_2.c(parcel, adOptions);
        transact(parcel, 39);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void V0(AdSizeInfo adSizeInfo) {
        Parcel parcel = obtainRequest();
        N4_2.c(parcel, adSizeInfo);
        transact(parcel, 13);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void g4(IObjectWrapper iObjectWrapper) {
        Parcel parcel = obtainRequest();
        N4_2.e(parcel, iObjectWrapper);
        transact(parcel, 44);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void h() {
        // Argument-free calls send the request parcel unchanged, just as obtainRequest returns it.
        transact(obtainRequest(), 2);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void h3(zzbl requestListener) {
        Parcel parcel = obtainRequest();
        N4_2.e(parcel, requestListener);
        transact(parcel, 7);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void h6(zzdr appEventCallback) {
        Parcel parcel = obtainRequest();
        N4_2.e(parcel, appEventCallback);
        transact(parcel, 42);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void n6(AdRequest adRequest, zzbo loadCallback) {
        Parcel parcel = obtainRequest();
        // Parcel data is read back sequentially, so the request must stay ahead of the callback to
        // match the order the remote side reads.
        N4_2.c(parcel, adRequest);
        N4_2.e(parcel, loadCallback);
        transact(parcel, 43);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void o() {
        transact(obtainRequest(), 6);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void q6(boolean muted) {
        Parcel parcel = obtainRequest();
        ClassLoader classLoader = N4_2.a;
        // The flag is always sent as false.
        parcel.writeInt(0);
        transact(parcel, 22);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void s() {
        transact(obtainRequest(), 5);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void u5(zzbar nativeAdCallback) {
        Parcel parcel = obtainRequest();
        N4_2.e(parcel, nativeAdCallback);
        transact(parcel, 40);
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final AdSizeInfo zzg() {
        Parcel reply = transactWithReply(obtainRequest(), 12);
        // The size is rebuilt through AdSizeInfo.CREATOR before the reply is recycled, so it must
        // be fully read from the parcel at this point.
        AdSizeInfo adSizeInfo = (AdSizeInfo) N4_2.a(reply, AdSizeInfo.CREATOR);
        reply.recycle();
        return adSizeInfo;
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final zzdy zzk() {
        Parcel reply = transactWithReply(obtainRequest(), 41);
        IBinder readStrongBinder = reply.readStrongBinder();
        // Stays null when the reply carries no binder, so callers must accept a null response
        // info.
        zzdy responseInfo = null;
        if (readStrongBinder != null) {
            // queryLocalInterface yields the implementation itself when the binder lives in this
            // process, and the instanceof check makes sure it really is a zzdy before the proxy is
            // skipped.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof zzdy) {
                responseInfo = (zzdy) queryLocalInterface;
            } else {
                // A binder from another process gets ResponseInfoProxy, so later calls also travel
                // as transactions.
                responseInfo = new ResponseInfoProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return responseInfo;
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final zzeb zzl() {
        Parcel reply = transactWithReply(obtainRequest(), 26);
        IBinder readStrongBinder = reply.readStrongBinder();
        // Resolved the same way as in zzk but with the IVideoController descriptor, and null when
        // the reply has no binder.
        zzeb videoController = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
            if (queryLocalInterface instanceof zzeb) {
                videoController = (zzeb) queryLocalInterface;
            } else {
                videoController = new VideoControllerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return videoController;
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final IObjectWrapper zzn() {
        // The reply parcel goes straight to i_2.k, which builds the returned wrapper; nothing is
        // read from the reply here.
        return androidx.recyclerview.widget.i_2.k(transactWithReply(obtainRequest(), 1));
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final void B3(AdMetadataListener adMetadataListener) {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override // com.google.android.gms.ads.internal.client.zzby
    public final String zzr() {
        Parcel reply = transactWithReply(obtainRequest(), 31);
        // Parcel.readString returns null when the remote side wrote a null string, so callers may
        // receive null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
