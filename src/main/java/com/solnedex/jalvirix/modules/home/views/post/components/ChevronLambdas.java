/*
 * Holds two static wrappers, one around each ChevronIconContent singleton, built once during class
 * initialization. Each is built with a fixed numeric key and false. Left uses the instance of kind
 * 0 and right the instance of kind 1.
 */
package com.solnedex.jalvirix.modules.home.views.post.components;

public abstract class ChevronLambdas {
    public static final androidx.compose.runtime.internal.a_2 leftChevronLambda;
    public static final androidx.compose.runtime.internal.a_2 rightChevronLambda;

    static {
        ChevronIconContent leftInstance = ChevronIconContent.leftInstance;
        leftChevronLambda = new androidx.compose.runtime.internal.a_2(-1938369324, leftInstance, false);
        ChevronIconContent rightInstance = ChevronIconContent.rightInstance;
        rightChevronLambda = new androidx.compose.runtime.internal.a_2(-193177269, rightInstance, false);
    }
}
