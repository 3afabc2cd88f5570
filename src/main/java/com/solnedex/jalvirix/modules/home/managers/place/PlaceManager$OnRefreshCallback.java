package com.solnedex.jalvirix.modules.home.managers.place;

/**
 * Callback útil para ejecutar una acción al refrescar el sitio.
 */
public interface PlaceManager$OnRefreshCallback {
    /**
     * Takes no arguments, so implementations must capture whatever the refresh needs themselves.
     */
    void onRefresh();
}
