package com.solnedex.jalvirix.modules.home.alarm;

/**
 * Created once when the class loads and shared by every reader of content.
 */
public abstract class AlarmComposableHolder {
    public static final androidx.compose.runtime.internal.a_2 content = new androidx.compose.runtime.internal.a_2(-591250076, StopButtonContent.INSTANCE, false);
}
