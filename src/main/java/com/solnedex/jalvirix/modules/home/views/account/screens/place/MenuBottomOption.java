/*
 * Immutable value holder that pairs an int icon, a String name and a Function0 callback. Equality,
 * hashing and the string form all use these three fields.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place;

import kotlin.jvm.functions.Function0;

public final class MenuBottomOption {
    public final int icon;
    public final String name;
    public final Function0 onAction;

    public MenuBottomOption(int icon, String name, Function0 onAction) {
        this.icon = icon;
        this.name = name;
        this.onAction = onAction;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MenuBottomOption)) {
            return false;
        }
        MenuBottomOption other = (MenuBottomOption) object;
        // Fields are compared in declaration order; name and onAction are dereferenced directly,
        // so a null name or onAction in this instance throws NullPointerException.
        return this.icon == other.icon && this.name.equals(other.name) && this.onAction.equals(other.onAction);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31, e.g. icon 2 with a name hash of 5 gives (62 + 5) * 31 =
        // 2077, and the onAction hash is then added to that.
        int partial = (this.icon * 31 + this.name.hashCode()) * 31;
        return this.onAction.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MenuBottomOption(icon=").append(this.icon).append(", name=").append(this.name).append(", onAction=")
                .append(this.onAction).append(")").toString();
    }
}
