/*
 * Firebase value encoder that formats each Date as a UTC timestamp string with millisecond
 * precision and adds it to the encoder context.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 timestamp in UTC, e.g. 2024-05-01T13:45:00.000Z.
 */
public final class DateEncoder implements ValueEncoder {
    private static final SimpleDateFormat format;

    static {
        format = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.US);
        // Without the UTC zone, the literal Z suffix would mislabel local time.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override  // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object target) throws IOException {
        String text;
        // SimpleDateFormat is not thread-safe.
        synchronized(format) {
            // The cast requires value to be a Date; any other type throws ClassCastException.
            text = format.format((Date)value);
        }
        ((ValueEncoderContext)target).add(text);
    }
}
