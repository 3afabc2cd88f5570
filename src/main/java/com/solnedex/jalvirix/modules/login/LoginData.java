/*
 * Immutable holder of a single processing flag with value-based equality.
 */
package com.solnedex.jalvirix.modules.login;

public final class LoginData {

    public final boolean processing;

    public LoginData(boolean processing) {
        this.processing = processing;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof LoginData) && this.processing == ((LoginData) obj).processing);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so equal
        // instances hash alike.
        return this.processing ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "LoginData(processing=" + this.processing + ")";
    }
}
