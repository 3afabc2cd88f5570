/*
 * Writes an object graph as JSON through an Android JsonWriter, using the encoder maps, fallback
 * and null flag handed over from the registry. writeValue picks a form in a fixed order: null,
 * Number, arrays (byte arrays as Base64), Collection, Map, a registered object encoder, a
 * registered value encoder, Enum name, then the fallback. Object encoders and the fallback are
 * wrapped in beginObject/endObject and call back into the add methods, which write a name and then
 * a value into the same writer, so nested objects recurse through writeField and writeValue. Value
 * encoders call add(String) or add(boolean) and write a bare value.
 */
package app.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Set to true by the constructor; checkActive throws only when it is false.
     */
    public final boolean active;
    public final Map objectEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    public final JsonWriter writer;
    public final Map valueEncoders;

    public JsonEncoderContext(BufferedWriter out, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.active = true;
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override  // com.google.firebase.encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(com.google.firebase.encoders.a_2 field, long value) throws IOException {
        String name = field.a;
        this.checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override  // com.google.firebase.encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(com.google.firebase.encoders.a_2 field, int value) throws IOException {
        String name = field.a;
        this.checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkActive();
        jsonWriter.value(((long)value));
        return this;
    }

    @Override  // com.google.firebase.encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(com.google.firebase.encoders.a_2 field, Object value) throws IOException {
        return this.writeField(value, field.a);
    }

    @Override  // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(String s) throws IOException {
        this.checkActive();
        this.writer.value(s);
        return this;
    }

    @Override  // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(boolean z) throws IOException {
        this.checkActive();
        this.writer.value(z);
        return this;
    }

    public final void checkActive() {
        if(!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonEncoderContext writeField(Object value, String name) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // With ignoreNullValues set, a null field is dropped entirely, name included; otherwise it
        // is written as the name followed by null, for example "city": null.
        if(this.ignoreNullValues) {
            if(value == null) {
                return this;
            }

            this.checkActive();
            jsonWriter.name(name);
            return this.writeValue(value);
        }

        this.checkActive();
        jsonWriter.name(name);
        if(value == null) {
            jsonWriter.nullValue();
            return this;
        }

        return this.writeValue(value);
    }

    public final JsonEncoderContext writeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if(value == null) {
            jsonWriter.nullValue();
            return this;
        }

        // Numbers are matched before any registered encoder, so an encoder registered for Integer
        // or Double is never consulted here. A non-lenient JsonWriter rejects NaN and infinite
        // values with IllegalArgumentException.
        if(value instanceof Number) {
            jsonWriter.value(((Number)value));
            return this;
        }

        boolean array = value.getClass().isArray();
        int i = 0;
        if(array) {
            if(value instanceof byte[]) {
                this.checkActive();
                // Flag 2 is Base64.NO_WRAP, so the bytes become one unbroken string; for example
                // bytes {1, 2, 3} are written as "AQID".
                jsonWriter.value(Base64.encodeToString(((byte[])value), 2));
                return this;
            }

            // Each primitive array kind is written element by element into one JSON array; an
            // empty array gives [].
            jsonWriter.beginArray();
            if(value instanceof int[]) {
                int[] ints = (int[])value;
                int length = ints.length;
                for(; i < length; i++) {
                    jsonWriter.value(((long)ints[i]));
                }
            }
            else if(value instanceof long[]) {
                long[] longs = (long[])value;
                int length = longs.length;
                for(; i < length; i++) {
                    long element = longs[i];
                    this.checkActive();
                    jsonWriter.value(element);
                }
            }
            else if(value instanceof double[]) {
                double[] doubles = (double[])value;
                int length = doubles.length;
                for(; i < length; i++) {
                    jsonWriter.value(doubles[i]);
                }
            }
            else if(value instanceof boolean[]) {
                boolean[] booleans = (boolean[])value;
                int length = booleans.length;
                for(; i < length; i++) {
                    jsonWriter.value(booleans[i]);
                }
            }
            else if(value instanceof Number[]) {
                Number[] numbers = (Number[])value;
                int length = numbers.length;
                for(; i < length; i++) {
                    this.writeValue(numbers[i]);
                }
            }
            else {
                // Any other array is an object array, and each element goes back through
                // writeValue, so nested arrays, maps and encoded objects work; for example new
                // Object[]{1, null} gives [1,null].
                Object[] objects = (Object[])value;
                int length = objects.length;
                for(; i < length; i++) {
                    this.writeValue(objects[i]);
                }
            }

            jsonWriter.endArray();
            return this;
        }

        if(value instanceof Collection) {
            jsonWriter.beginArray();
            for(Object element: (Collection)value) {
                this.writeValue(element);
            }

            jsonWriter.endArray();
            return this;
        }

        if(value instanceof Map) {
            jsonWriter.beginObject();
            // Each entry becomes a field through writeField, so null values follow
            // ignoreNullValues. For example {"a": 1} is written as {"a":1}, in the map's iteration
            // order.
            for(Map.Entry entry: (Set<Map.Entry>)((Map)value).entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String)key;
                    this.writeField(entry.getValue(), name);
                }
                catch(ClassCastException classCastException) {
                    // Only a non-String key fails the cast; for example key 5 gives a message
                    // ending "got 5 of type class java.lang.Integer instead."
                    String message = String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass());
                    throw new EncodingException(message, classCastException);
                }
            }

            jsonWriter.endObject();
            return this;
        }

        // Lookup uses the exact runtime class, so a subclass of a registered type is not matched
        // and falls through to the later checks.
        ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(value.getClass());
        if(objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(value, this);
            jsonWriter.endObject();
            return this;
        }

        // Value encoders write without surrounding braces, so a String or Boolean comes out as a
        // bare JSON string or boolean.
        ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(value.getClass());
        if(valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }

        // An enum without a registered encoder is written by constant name; a constant RED becomes
        // "RED".
        if(value instanceof Enum) {
            String name = ((Enum)value).name();
            this.checkActive();
            jsonWriter.value(name);
            return this;
        }

        // Anything left reaches the fallback; with the registry default this throws
        // EncodingException after beginObject has already been written.
        jsonWriter.beginObject();
        this.fallbackEncoder.encode(value, this);
        jsonWriter.endObject();
        return this;
    }
}
