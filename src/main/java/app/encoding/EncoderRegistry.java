/*
 * Holds the encoder lookup tables for JSON encoding: one map of object encoders and one of value
 * encoders, both keyed by exact Class, plus a fallback for unmatched types and a null-handling
 * flag. The constructor seeds String, Boolean and Date value encoders. Each registerEncoder call
 * puts a type in its own map and removes it from the other, so a type is never in both.
 * Registration returns this, so calls can be chained.
 */
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements EncoderConfig {
    /**
     * Kind 0 throws EncodingException for whatever it is given, so as the fallback it turns any
     * unmatched type into an error.
     */
    public static final MapEntryEncoder defaultEncoder;
    public static final PrimitiveValueEncoder stringEncoder;
    public static final PrimitiveValueEncoder booleanEncoder;
    public static final DateEncoder dateEncoder;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    static {
        defaultEncoder = new MapEntryEncoder(0);
        stringEncoder = new PrimitiveValueEncoder(0);
        booleanEncoder = new PrimitiveValueEncoder(1);
        dateEncoder = new DateEncoder();
    }

    public EncoderRegistry() {
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        this.ignoreNullValues = false;
        this.fallbackEncoder = EncoderRegistry.defaultEncoder;
        this.valueEncoders.put(String.class, EncoderRegistry.stringEncoder);
        // Each remove keeps the one-map rule from the start; a later registerEncoder call for
        // String, Boolean or Date replaces these defaults.
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, EncoderRegistry.booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, EncoderRegistry.dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    @Override  // com.google.firebase.encoders.config.EncoderConfig
    public final EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }

    @Override  // com.google.firebase.encoders.config.EncoderConfig
    public final EncoderConfig registerEncoder(Class type, ValueEncoder encoder) {
        // The value-encoder side of the one-map rule.
        this.valueEncoders.put(type, encoder);
        this.objectEncoders.remove(type);
        return this;
    }
}
