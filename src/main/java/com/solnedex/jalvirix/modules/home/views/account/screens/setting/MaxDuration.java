/*
 * Immutable holder for one float with value equality; copy returns a new instance and never
 * mutates this one.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting;

public final class MaxDuration {
  public final float value;

  public MaxDuration(float value) {
    this.value = value;
  }

  /**
   * A copy holding the given value (SettingCallback's slider rounds through it).
   */
  public final MaxDuration copy(float value) {
    return new MaxDuration(value);
  }

  @Override
  public final int hashCode() {
    return Float.floatToIntBits(value);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MaxDuration)) {
      return false;
    }
    MaxDuration that = (MaxDuration) other;
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
    // floatToIntBits in hashCode, so equal objects always hash alike.
    return Float.compare(value, that.value) == 0;
  }

  @Override
  public final String toString() {
    return "MaxDuration(value=" + value + ")";
  }
}
