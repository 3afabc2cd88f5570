/*
 * Client for the FIDO2 API, built on GoogleApi with an Api named Fido.FIDO2_API that is created
 * once from a zzs builder and a new ClientKey.
 */
package app.fido;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;


import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.fido.zzs;

/**
 * Thin client; the activity, API, options and settings go unchanged to the superclass.
 */
public final class FidoClient extends GoogleApi {
    /**
     * Static, so every client shares the same Api and ClientKey.
     */
    public static final Api fido2Api;

    static {
        fido2Api = new Api("Fido.FIDO2_API", new zzs(), new Api.ClientKey());
    }

    public FidoClient(Context context, HiddenActivity activity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(activity, api, options, settings);
    }
}
