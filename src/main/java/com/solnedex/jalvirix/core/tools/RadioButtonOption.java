/*
 * Pairs an integer value with its display text as an immutable value that compares equal on both
 * fields.
 */
package com.solnedex.jalvirix.core.tools;

public final class RadioButtonOption {

    public final int value;
    public final String text;

    public RadioButtonOption(int value, String text) {
        this.value = value;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) { RadioButtonOption other;
        if (this != obj) {
            if (obj instanceof RadioButtonOption) {
                other = (RadioButtonOption) obj;
                // The values are compared first, and text only when they match; if this instance's
                // text is null at that point, it throws NullPointerException.
                if (this.value == other.value && this.text.equals(other.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: value 2 and text "a" give 2 * 31 + 97 = 159.
        int result = this.value * 31;
        return this.text.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RadioButtonOption(value=" + this.value + ", text=" + this.text + ")";
    }
}
