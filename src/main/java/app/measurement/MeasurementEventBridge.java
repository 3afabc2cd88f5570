/*
 * Implements zzio by forwarding every call to one X_2 instance. Void methods wrap their arguments,
 * together with the service, in a K_2, L_2 or O_2 object and pass it to service.b. The List, Map,
 * int and long methods return service.f, g, c or d directly. The four String getters each create a
 * B, post a P_2 holding it through service.b, then read a String from that same B via d0 and B.i0.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.B;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.measurement.internal.zzio;

import java.util.List;
import java.util.Map;

public final class MeasurementEventBridge implements zzio {

    /**
     * Set once by the constructor. Every method, and every wrapper it builds, refers to this same
     * instance.
     */
    public final X_2 service;

    public MeasurementEventBridge(X_2 listenerRegistrar) {
        this.service = listenerRegistrar;
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final void U(String name) {
        final X_2 target = this.service;
        // U and c build the same O_2 and differ only in its last argument: 1 here, 0 in c.
        target.b(new O_2(target, name, 1));
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final void a(String str, String str2, Bundle bundle) {
        final X_2 target = this.service;
        // Same L_2 shape as f, but with last argument 1 where f passes 0.
        target.b(new L_2(target, str, str2, bundle, 1));
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final List b(String str, String str2) {
        // Returned straight from the service with no wrapper, as in d, zza and zzb.
        return this.service.f(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final void c(String name) {
        final X_2 target = this.service;
        target.b(new O_2(target, name, 0));
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final Map d(String str, String str2, boolean bl) {
        return this.service.g(str, str2, bl);
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final void e(Bundle bundle) {
        final X_2 target = this.service;
        target.b(new K_2(target, bundle, 0));
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final void f(String str, String str2, Bundle bundle) {
        final X_2 target = this.service;
        target.b(new L_2(target, str, str2, bundle, 0));
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final int zza(String str) {
        return this.service.c(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final long zzb() {
        return this.service.d();
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final String zzh() {
        B result = new B();
        this.service.b(new P_2(this.service, result, 1));
        // zzh passes 50 to d0, where zzi, zzj and zzk pass 500.
        return (String) B.i0(result.d0(50L), String.class);
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final String zzi() {
        B result = new B();
        // The P_2 selectors used by zzh, zzi, zzj and zzk are 1, 4, 3 and 0.
        this.service.b(new P_2(this.service, result, 4));
        return (String) B.i0(result.d0(500L), String.class);
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final String zzj() {
        B result = new B();
        this.service.b(new P_2(this.service, result, 3));
        return (String) B.i0(result.d0(500L), String.class);
    }

    @Override // com.google.android.gms.measurement.internal.zzio
    public final String zzk() {
        B result = new B();
        this.service.b(new P_2(this.service, result, 0));
        return (String) B.i0(result.d0(500L), String.class);
    }
}
