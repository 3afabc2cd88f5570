/*
 * Static helpers for an alarm screen. The lock-screen helpers set show-when-locked or
 * turn-screen-on on the activity passed in, and createClassLoader builds a DelegateLastClassLoader
 * over path with the given loader as its parent.
 */
package app.alarm;

import android.app.Activity;

import com.solnedex.jalvirix.modules.home.alarm.AlarmActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityUtils {
    public static DelegateLastClassLoader createClassLoader(ClassLoader loader, String path) {
        DelegateLastClassLoader classLoader = new DelegateLastClassLoader(path, loader);
        return classLoader;
    }

    public static void noOp() {
    }

    public static void showActivityWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showAlarmWhenLocked(AlarmActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnAlarmScreenOn(AlarmActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
