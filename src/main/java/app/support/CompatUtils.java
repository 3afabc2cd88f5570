/*
 * Unrelated static wrappers over platform and java.time calls, each a single statement with no
 * state shared between them.
 */
package app.support;

import android.app.RemoteAction;
import android.content.res.Configuration;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class CompatUtils {
    // Only checks that the argument is a RemoteAction; the cast throws otherwise
    public static void validateRemoteAction(Object action) {
        RemoteAction remoteAction = (RemoteAction) action;
    }

    public static String formatDate(LocalDateTime time) {
        // ISO_LOCAL_DATE drops the time of day, giving only year-month-day joined by hyphens.
        String formatted = time.format(DateTimeFormatter.ISO_LOCAL_DATE);
        return formatted;
    }

    public static OffsetDateTime toUtcDateTime(Instant instant) {
        // Same instant viewed at offset zero, so the result never depends on the device time zone.
        OffsetDateTime dateTime = instant.atOffset(ZoneOffset.UTC);
        return dateTime;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
