/*
 * Keeps a default b_2 and a static current slot that is null until assigned.
 */
package app.ktor;

import io.ktor.client.plugins.api.b_2;

public abstract class ClientPluginRegistry {
    public static final b_2 defaultPlugin = new b_2(null, 1, null, null);

    public static b_2 currentPlugin;
}
