package app.maps;

import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbf;
import mapmodel.PointOfInterestModel;

/**
 * Receives point-of-interest click binder calls and forwards them to the wrapped listener.
 */
public final class PoiClickStub extends BinderStub implements zzbf {
    public final GoogleMap.OnPoiClickListener listener;

    public PoiClickStub(GoogleMap.OnPoiClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            // Any code but 1 is declined without reading the parcel.
            return false;
        }
        // The argument is read with PointOfInterestModel.CREATOR.
        PointOfInterestModel pointOfInterest = (PointOfInterestModel) p_2.a(parcel, PointOfInterestModel.CREATOR);
        p_2.b(parcel);
        this.listener.onPoiClick(pointOfInterest);
        // Written only once the listener has returned.
        reply.writeNoException();
        return true;
    }
}
