/*
 * Reads and writes map UI switches held by a remote delegate over binder. Each setter writes one
 * boolean as an int, 1 for true and 0 for false, and sends it with transactVoid. Each getter goes
 * through readFlag, which sends the parcel from obtainParcel with transactForReply, reads the
 * boolean and recycles the reply. Codes 1 through 21 are each used by exactly one method, and
 * setters and their getters use separate codes. Nothing is cached, so every getter makes a fresh
 * remote call.
 */
package maps.internal.proxy;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;

import remote.RemoteProxyBase;

public final class UiSettingsProxy extends RemoteProxyBase implements IUiSettingsDelegate {
    /**
     * Setters use codes 1 to 8, 16, 18 and 20 and read no reply, so a call returns without
     * confirming the new value.
     */
    @Override // IUiSettingsDelegate
    public final void setZoomControlsEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 1);
    }

    @Override // IUiSettingsDelegate
    public final void setCompassEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 2);
    }

    @Override // IUiSettingsDelegate
    public final void setMyLocationButtonEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 3);
    }

    @Override // IUiSettingsDelegate
    public final void setScrollGesturesEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 4);
    }

    @Override // IUiSettingsDelegate
    public final void setZoomGesturesEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 5);
    }

    @Override // IUiSettingsDelegate
    public final void setTiltGesturesEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 6);
    }

    @Override // IUiSettingsDelegate
    public final void setRotateGesturesEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 7);
    }

    /**
     * This setter uses code 20 and its getter uses 21, unlike the first seven pairs, where the
     * getter code is the setter code plus 8 (for example 1 and 9).
     */
    @Override // IUiSettingsDelegate
    public final void setScrollGesturesEnabledDuringRotateOrZoom(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 20);
    }

    @Override // IUiSettingsDelegate
    public final void setIndoorLevelPickerEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 16);
    }

    @Override // IUiSettingsDelegate
    public final void setMapToolbarEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 18);
    }

    /**
     * Code 8 has no matching getter in this class, unlike the other setters.
     */
    @Override // IUiSettingsDelegate
    public final void setAllGesturesEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 8);
    }

    /** Each getter reads one boolean the remote side writes as an int. */
    private boolean readFlag(int code) {
        // The reply must be read before it is recycled, since recycle hands the parcel back to the
        // pool.
        Parcel reply = transactForReply(obtainParcel(), code);
        boolean enabled = zzc.zzh(reply);
        reply.recycle();
        return enabled;
    }

    @Override // IUiSettingsDelegate
    public final boolean isZoomControlsEnabled() {
        return readFlag(9);
    }

    @Override // IUiSettingsDelegate
    public final boolean isCompassEnabled() {
        return readFlag(10);
    }

    @Override // IUiSettingsDelegate
    public final boolean isMyLocationButtonEnabled() {
        return readFlag(11);
    }

    @Override // IUiSettingsDelegate
    public final boolean isScrollGesturesEnabled() {
        return readFlag(12);
    }

    @Override // IUiSettingsDelegate
    public final boolean isZoomGesturesEnabled() {
        return readFlag(13);
    }

    @Override // IUiSettingsDelegate
    public final boolean isTiltGesturesEnabled() {
        return readFlag(14);
    }

    @Override // IUiSettingsDelegate
    public final boolean isRotateGesturesEnabled() {
        return readFlag(15);
    }

    @Override // IUiSettingsDelegate
    public final boolean isIndoorLevelPickerEnabled() {
        // The indoor level picker, toolbar and scroll-during-rotate-or-zoom getters use codes 17,
        // 19 and 21, each one above its setter's code.
        return readFlag(17);
    }

    @Override // IUiSettingsDelegate
    public final boolean isMapToolbarEnabled() {
        return readFlag(19);
    }

    @Override // IUiSettingsDelegate
    public final boolean isScrollGesturesEnabledDuringRotateOrZoom() {
        return readFlag(21);
    }

    /**
     * The arguments go straight to RemoteProxyBase; this class keeps no field of its own.
     */
    public UiSettingsProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
