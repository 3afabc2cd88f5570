/*
 * Encodes objects by a kind number: kind 1 writes a Map.Entry as two fields, key and value, and
 * every other kind throws EncodingException naming the value's canonical class name.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override  // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) throws IOException {
        switch(this.kind) {
            case 0: {
                // For an anonymous class getCanonicalName returns null, so the message ends with
                // "type null".
                throw new EncodingException("Couldn\'t find encoder for type " + value.getClass().getCanonicalName());
            }
            case 1: {
                Map.Entry entry = (Map.Entry)value;
                ObjectEncoderContext context = (ObjectEncoderContext)target;
                // The descriptors carry protobuf tags 1 for key and 2 for value and are rebuilt on
                // each call. The context's add(field, Object) writes each part, so a null key or
                // value follows that context's null rules.
                context.add(FieldDescriptor.builder("key").withProperty(AtProtobuf.builder().tag(1).build()).build(), entry.getKey());
                context.add(FieldDescriptor.builder("value").withProperty(AtProtobuf.builder().tag(2).build()).build(), entry.getValue());
                return;
            }
            default: {
                throw new EncodingException("Couldn\'t find encoder for type " + value.getClass().getCanonicalName());
            }
        }
    }
}
