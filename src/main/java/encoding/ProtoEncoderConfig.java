/*
 * Holds one shared MapEntryEncoder, built with the argument 2, as the default configuration.
 */
package encoding;

import app.encoding.MapEntryEncoder;

import com.google.firebase.encoders.config.EncoderConfig;

public abstract class ProtoEncoderConfig implements EncoderConfig {
    public static final MapEntryEncoder defaultConfig = new MapEntryEncoder(2);
}
