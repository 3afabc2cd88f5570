package app.fido;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;
import androidx.lifecycle.c0_2;

import app.clients.ClientBuilder;

import com.google.android.gms.common.api.Api$ApiOptions;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.e_2;

/**
 * Thin client; every constructor argument goes unchanged to the superclass.
 */
public final class FidoClient extends e_2 {
    public static final b_2 fido2Api;

    static {
        // Created once at class load and shared by all instances under the name "Fido.FIDO2_API".
        fido2Api = new b_2("Fido.FIDO2_API", new ClientBuilder(6), new c0_2(27));
    }

    public FidoClient(Context context, HiddenActivity activity, b_2 api, Api$ApiOptions options, d_2 settings) {
        super(context, activity, api, options, settings);
    }
}
