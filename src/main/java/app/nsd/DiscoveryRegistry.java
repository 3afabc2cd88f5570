package app.nsd;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the tags of the NSD services whose registration failed, so they are not taken as
 * published.
 */
public final class DiscoveryRegistry {
    public static final Set<String> failedTags = Collections.synchronizedSet(new HashSet<>());

    private DiscoveryRegistry() {
    }

    public static void handleRegistrationFailure(String tag) {
        failedTags.add(tag);
        Log.w("DiscoveryRegistry", "Registro de servicio fallido: " + tag);
    }
}
