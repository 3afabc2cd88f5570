/*
 * Writes a value as a JSON primitive: kind 0 casts it to String and any other kind casts it to
 * Boolean, so a mismatched value throws ClassCastException, for example a String given to kind 1.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder {
    public final int kind;

    public PrimitiveValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override  // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object target) throws IOException {
        if(this.kind != 0) {
            ((ValueEncoderContext)target).add(((Boolean)value).booleanValue());
            return;
        }

        ((ValueEncoderContext)target).add(((String)value));
    }
}
