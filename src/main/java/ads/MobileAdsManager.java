/*
 * Keeps one lazily created MobileAdsManager that holds the ads client, a callback list and a
 * request configuration with an empty list and the DEFAULT personalization state. createClient
 * must run before initialize, because initialize calls mobileAdsClient directly and createClient
 * is the only code here that sets it. initialize starts a background thread guarded by an atomic
 * flag on a shared e4_2 object, then calls zzk and V5 on the client.
 */
package ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.RequestConfiguration$PublisherPrivacyPersonalizationState;
import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.util.client.i_2;
import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.js;
import com.solnedex.jalvirix.modules.home.HomeActivity;

import config.AdRequestConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the mobile ads client and the request configuration, and runs the client's initialization.
 */
public final class MobileAdsManager {

    public static MobileAdsManager instance;

    public final Object stateLock = new Object();
    public boolean initialized = false;
    public boolean initializing = false;
    public final Object initLock = new Object();

    static {
        new HashSet<>(
                Arrays.asList(
                        AdFormat.APP_OPEN_AD,
                        AdFormat.INTERSTITIAL,
                        AdFormat.REWARDED
                )
        );
    }

    public final ArrayList<Object> callbacks;

    public final AdRequestConfig requestConfiguration = new AdRequestConfig(
            new ArrayList<>(),
            RequestConfiguration$PublisherPrivacyPersonalizationState.DEFAULT
    );

    public zzcz mobileAdsClient;

    public MobileAdsManager() {
        callbacks = new ArrayList<>();
    }

    /**
     * Being synchronized makes the null check and the creation atomic, so concurrent first calls
     * get the same instance.
     */
    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public void initialize(HomeActivity activity) {
        try {
            // The e4_2 object is created on first use and kept in a static field, so its flag
            // persists across later calls.
            if (e4_2.d == null) {
                e4_2.d = new e4_2(15);
            }
            // The background task is started only by the first caller.
            if (((AtomicBoolean) e4_2.d.c).compareAndSet(false, true)) {
                final Thread initThread = new Thread(
                        new js(
                                10,
                                activity,
                                null
                        )
                );
                initThread.start();
            }
            mobileAdsClient.zzk();
            mobileAdsClient.V5(
                    new b_2(null),
                    null
            );
        } catch (RemoteException e) {
            i_2.j("MobileAdsSettingManager initialization failed", e);
        }
    }

    public void createClient(HomeActivity activity) {
        // The client is built only once; a later call with another activity keeps the existing
        // client.
        if (mobileAdsClient == null) {
            mobileAdsClient = (zzcz) new AdClientBuilder(MobileAdsFactory.instance.hooks, activity).create(
                    activity, false
            );
        }
    }
}
