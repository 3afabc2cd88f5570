/*
 * ValueEncoderContext that accepts a single value and forwards it to the wrapped encoder together
 * with the current output and inline fields. The valueSet flag makes any second call to c or e
 * throw EncodingException.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.d_2;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {
    public final d_2 encoder;
    public com.google.firebase.encoders.a_2 output;
    /**
     * Set before the encoder runs, so if the encoder throws, a retry on the same context still
     * fails.
     */
    public boolean valueSet = false;
    public boolean inline = false;

    public ProtoValueEncoderContext(d_2 encoder) {
        this.encoder = encoder;
    }

    @Override
    public ValueEncoderContext c(String value) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        this.encoder.c(this.output, value, this.inline);
        return this;
    }

    @Override
    public ValueEncoderContext e(boolean value) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        // A boolean is passed on as the int 1 or 0.
        this.encoder.e(this.output, value ? 1 : 0, this.inline);
        return this;
    }
}
