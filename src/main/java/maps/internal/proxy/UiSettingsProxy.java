package maps.internal.proxy;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;

import remote.RemoteProxyBase;

/**
 * Every setter sends one boolean as an int, 1 for true and 0 for false. Codes 1 to 7 run in order,
 * then jump to 20, 16 and 18. Each code is set by the remote interface, so renumbering would
 * change a different setting.
 */
public final class UiSettingsProxy extends RemoteProxyBase implements IUiSettingsDelegate {
    @Override // IUiSettingsDelegate
    public final void E4(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        // Writing anything besides this single int would shift what the remote side reads.
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 1);
    }

    @Override // IUiSettingsDelegate
    public final void u3(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 2);
    }

    @Override // IUiSettingsDelegate
    public final void A0(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 3);
    }

    @Override // IUiSettingsDelegate
    public final void y5(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 4);
    }

    @Override // IUiSettingsDelegate
    public final void l4(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 5);
    }

    @Override // IUiSettingsDelegate
    public final void k4(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 6);
    }

    @Override // IUiSettingsDelegate
    public final void I4(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 7);
    }

    @Override // IUiSettingsDelegate
    public final void v3(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        // Code 20 sits before 16 and 18 here. Method order does not matter, only each method's
        // code.
        transactVoid(parcel, 20);
    }

    @Override // IUiSettingsDelegate
    public final void a3(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 16);
    }

    @Override // IUiSettingsDelegate
    public final void i2(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 18);
    }

    public UiSettingsProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
