/*
 * Immutable value of a message, an integer subject id and a text, whose equals, hashCode and
 * toString each use all three fields.
 */
package com.solnedex.jalvirix.modules.home.views.main.components;

public final class SuggestionOption {
    public final java.lang.String message;
    public final int subjectId;
    public final java.lang.String text;

    public SuggestionOption(java.lang.String message, int subjectId, java.lang.String text) {
        this.message = message;
        this.subjectId = subjectId;
        this.text = text;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof com.solnedex.jalvirix.modules.home.views.main.components.SuggestionOption)) {
            return false;
        }
        com.solnedex.jalvirix.modules.home.views.main.components.SuggestionOption suggestionOption = (com.solnedex.jalvirix.modules.home.views.main.components.SuggestionOption) other;
        // equals and hashCode call methods on message and text, and the constructor does not check
        // them, so a null in either field throws NullPointerException here.
        if (!this.message.equals(suggestionOption.message)) {
            return false;
        }
        if (this.subjectId != suggestionOption.subjectId) {
            return false;
        }
        return this.text.equals(suggestionOption.text);
    }

    @Override
    public final java.lang.String toString() {
        // Produces, for example, SuggestionOption(message=a, subjectId=5, text=b).
        java.lang.StringBuilder sb = new java.lang.StringBuilder("SuggestionOption(message=");
        sb.append(this.message);
        sb.append(", subjectId=");
        sb.append(this.subjectId);
        sb.append(", text=");
        return sb.append(this.text).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Equals (message hash * 31 + subjectId) * 31 + text hash. For hashes 1 and 3 with
        // subjectId 2, that is (31 + 2) * 31 + 3 = 1026. Fields that compare equal therefore
        // always give equal hashes.
        return this.text.hashCode() + ((((this.message.hashCode() * 31) + this.subjectId) * 31));
    }
}
