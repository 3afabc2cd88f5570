package com.solnedex.jalvirix.modules.home.components.navigation;

import java.util.LinkedHashMap;

/**
 * Registro de entradas de navegación.
 */
public final class NavigationRegistry {

    // Entradas en orden de inserción
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
