/*
 * Holds one composable lambda, created once when the class loads, that wraps
 * ScreenComposables.INSTANCE under a fixed key.
 */
package com.solnedex.jalvirix.modules.home.modals.address;

public abstract class AddressModalComposables {
    public static final androidx.compose.runtime.internal.a_2 addressModalLambda;

    static {
        ScreenComposables screenComposables = ScreenComposables.INSTANCE;
        addressModalLambda = new androidx.compose.runtime.internal.a_2(-1522372240, screenComposables, false);
    }
}
