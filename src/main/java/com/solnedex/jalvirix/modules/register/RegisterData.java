/*
 * Immutable snapshot of the registration screen's busy flag; RegisterScreen reads it to decide
 * whether the processing dialog is shown.
 */
package com.solnedex.jalvirix.modules.register;

public final class RegisterData {
    public final boolean processing;

    public RegisterData(boolean processing) {
        this.processing = processing;
    }

    @Override 
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof RegisterData) && this.processing == ((RegisterData) other).processing;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        // These are the same constants Boolean.hashCode uses, so two equal instances also hash
        // equally.
        return this.processing ? 1231 : 1237;
    }

    @Override 
    public String toString() {
        return "RegisterData(processing=" + this.processing + ")";
    }
}
