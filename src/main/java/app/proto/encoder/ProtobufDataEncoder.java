/*
 * Writes objects in the protobuf wire format, each field led by a varint key holding the field
 * number shifted left three bits with the wire type in the low bits. The interface methods a, c,
 * e, f and g are the entry points and skip default values; encodeObject dispatches on the value's
 * type, and nested messages go through encodeNested, which measures them with a counting stream
 * first.
 */
package app.proto.encoder;

import com.google.firebase.encoders.EncodingException;

import e5.b_2;
import e5.c_2;
import e5.d_2;

import app.widget.ParseUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufDataEncoder implements d_2 {
    public static final Charset UTF_8;
    public static final b_2 KEY_DESCRIPTOR;
    public static final b_2 VALUE_DESCRIPTOR;
    public static final g5.a_2 MAP_ENTRY_ENCODER;
    /**
     * Encoders are looked up by the exact runtime class of a value, so a subclass does not match
     * its parent's entry.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final g5.a_2 fallbackEncoder;
    public final ValueEncoderContext context;
    /**
     * Current destination; encodeNested swaps in a counter for the measuring pass and restores it
     * afterwards.
     */
    public OutputStream out;

    public ProtobufDataEncoder(ByteArrayOutputStream payload, HashMap objectEncoders,
                        HashMap valueEncoders, g5.a_2 fallbackEncoder) {
        this.context = new ValueEncoderContext(this);
        this.out = payload;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the annotation stored under h5.e_2.class in the field's b map and returns its a value;
     * a field without that entry raises EncodingException, so every written field needs one.
     */
    public static int getFieldNumber(b_2 field) {
        Annotation annotation = (Annotation) field.b.get(h5.e_2.class);
        if (annotation != null) {
            return ((h5.a_2) annotation).a;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public d_2 a(b_2 field, Object value) throws IOException {
        encodeObject(field, value, true);
        return this;
    }

    @Override
    public d_2 c(b_2 field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public d_2 e(b_2 field, long value) throws IOException {
        // Zero writes nothing; otherwise the key uses wire type 0 and the long follows as a
        // varint.
        if (value != 0) {
            Annotation annotation = (Annotation) field.b.get(h5.e_2.class);
            if (annotation != null) {
                int tag = ((h5.a_2) annotation).a;
                writeVarint(tag << 3);
                writeVarLong(value);
                return this;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
        return this;
    }

    @Override
    public d_2 f(b_2 field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public d_2 g(b_2 field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    public void encodeDouble(b_2 field, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0) return;
        int fieldNum = getFieldNumber(field);
        // Wire type 1 marks a fixed 64-bit value, written as eight little-endian bytes; field 1
        // gives key 9.
        writeVarint((fieldNum << 3) | 1);
        byte[] bytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array();
        out.write(bytes);
    }

    public void encodeInt(b_2 field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) return;
        Annotation annotation = (Annotation) field.b.get(h5.e_2.class);
        if (annotation != null) {
            int tag = ((h5.a_2) annotation).a;
            // Wire type 0 key with an int varint, so a negative number fills all five varint bytes
            // because the shift is unsigned.
            writeVarint(tag << 3);
            writeVarint(value);
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public void encodeObject(b_2 field, Object value, boolean skipDefault) throws IOException {
        if (value == null) return;

        // The order of checks matters: Double and Float must be tested before the general Number
        // case, which would write them as truncated varints.
        if (value instanceof CharSequence) {
            CharSequence cs = (CharSequence) value;
            if (skipDefault && cs.length() == 0) return;
            int fieldNum = getFieldNumber(field);
            // Example: field 2 holding "hi" writes key (2 << 3) | 2 = 18, length 2, then the two
            // UTF-8 bytes.
            writeVarint((fieldNum << 3) | 2);
            byte[] encoded = cs.toString().getBytes(UTF_8);
            writeVarint(encoded.length);
            out.write(encoded);
            return;
        }

        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                // Elements are written as repeated fields with skipDefault off, so empty strings
                // and zeros inside a collection are kept.
                encodeObject(field, item, false);
            }
            return;
        }

        if (value instanceof Map) {
            for (Object entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry is written as a nested message through MAP_ENTRY_ENCODER under the
                // map's field number, with defaults not skipped.
                encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
            }
            return;
        }

        if (value instanceof Double) {
            encodeDouble(field, (Double) value, skipDefault);
            return;
        }

        if (value instanceof Float) {
            float fv = (Float) value;
            if (skipDefault && fv == 0.0f) return;
            int fieldNum = getFieldNumber(field);
            writeVarint((fieldNum << 3) | 5);
            byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(fv).array();
            out.write(bytes);
            return;
        }

        // Integer, Long, Short, Byte and other Numbers become a wire type 0 varint of their long
        // value.
        if (value instanceof Number) {
            long longValue = ((Number) value).longValue();
            if (skipDefault && longValue == 0L) return;
            Annotation annotation = (Annotation) field.b.get(h5.e_2.class);
            if (annotation != null) {
                int tag = ((h5.a_2) annotation).a;
                writeVarint(tag << 3);
                writeVarLong(longValue);
                return;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }

        if (value instanceof Boolean) {
            encodeInt(field, (Boolean) value ? 1 : 0, skipDefault);
            return;
        }

        if (value instanceof byte[]) {
            byte[] arr = (byte[]) value;
            if (skipDefault && arr.length == 0) return;
            int fieldNum = getFieldNumber(field);
            writeVarint((fieldNum << 3) | 2);
            writeVarint(arr.length);
            out.write(arr);
            return;
        }

        // Values of no built-in kind are tried against the object encoders, then the value
        // encoders, then numbered and plain enums, and finally the fallback encoder.
        Class<?> valueClass = value.getClass();
        c_2 objEncoder = (c_2) objectEncoders.get(valueClass);
        if (objEncoder != null) {
            encodeNested(objEncoder, field, value, skipDefault);
            return;
        }

        valueClass = value.getClass();
        e5.a_2 valEncoder = (e5.e_2) valueEncoders.get(valueClass);
        if (valEncoder != null) {
            ValueEncoderContext ctx = context;
            // The shared context is reset before each use so the value encoder can write exactly
            // one value for this field.
            ctx.valueEncoded = false;
            ctx.currentField = field;
            ctx.skipDefault = skipDefault;
            valEncoder.a(value, ctx);
            return;
        }

        if (value instanceof h5.c_2) {
            encodeInt(field, ((h5.c_2) value).getNumber(), true);
            return;
        }

        if (value instanceof Enum) {
            // A plain enum is written by its ordinal, skipping ordinal 0 whatever skipDefault
            // says.
            encodeInt(field, ((Enum<?>) value).ordinal(), true);
            return;
        }

        encodeNested(fallbackEncoder, field, value, skipDefault);
    }

    // Encodes the value once into a counting stream to get its length, then writes the length-delimited field.
    public void encodeNested(c_2 encoder, b_2 field, Object value, boolean skipDefault) throws IOException {
        CountingOutputStream countOut = new CountingOutputStream();
        countOut.bytesWritten = 0L;
        long size;
        try {
            OutputStream prevOut = out;
            out = countOut;
            try {
                // The encoder runs twice, once here and once below for the real write, so it must
                // produce the same bytes both times; nested messages inside it repeat this
                // measuring at each level.
                encoder.a(value, this);
            } finally {
                // Restoring out in finally keeps later writes on the real stream even if the
                // measuring pass throws.
                out = prevOut;
            }
            size = countOut.bytesWritten;
        } catch (Throwable t) {
            try {
                countOut.close();
            } catch (Throwable ex) {
                t.addSuppressed(ex);
            }
            throw t;
        }
        countOut.close();

        // An empty nested message is dropped only when skipDefault is set; inside collections and
        // maps it is false, so an empty element still writes its key and a zero length.
        if (skipDefault && size == 0L) return;
        int fieldNum = getFieldNumber(field);
        writeVarint((fieldNum << 3) | 2);
        writeVarLong(size);
        encoder.a(value, this);
    }

    public void writeVarint(int value) throws IOException {
        // Seven bits go in each byte, low group first, with the high bit set on every byte but the
        // last; 300 gives 0xAC then 0x02.
        while ((value & 0xFFFFFF80) != 0L) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value & 0x7F);
    }

    public void writeVarLong(long value) throws IOException {
        while ((value & ~0x7FL) != 0L) {
            out.write((((int) value) & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(((int) value) & 0x7F);
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
        // Builds the two field descriptors named key and value, each with one annotation entry
        // under h5.e_2.class, built from 1 and 2 respectively.
        HashMap keyAnnots = ParseUtils.singletonMap(h5.e_2.class,
                new h5.a_2(1));
        KEY_DESCRIPTOR = new b_2("key",
                ParseUtils.unmodifiableCopy(keyAnnots));
        HashMap valAnnots = ParseUtils.singletonMap(h5.e_2.class,
                new h5.a_2(2));
        VALUE_DESCRIPTOR = new b_2("value",
                ParseUtils.unmodifiableCopy(valAnnots));
        MAP_ENTRY_ENCODER = new g5.a_2(1);
    }
}
