/*
 * Context handed to registered value encoders: encodeObject sets currentField and skipDefault and
 * clears valueEncoded, then the encoder writes through b or d, which forward to the parent encoder
 * under that field.
 */
package app.proto.encoder;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext implements e5.f_2 {
    public final ProtobufDataEncoder parent;
    public boolean valueEncoded;
    public boolean skipDefault;
    public e5.b_2 currentField;

    public ValueEncoderContext(ProtobufDataEncoder parent) {
        this.valueEncoded = false;
        this.skipDefault = false;
        this.parent = parent;
    }

    @Override
    public e5.f_2 b(String value) throws IOException {
        // Only one value may be written per use; a second call throws until encodeObject clears
        // the flag for the next value.
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        e5.b_2 field = currentField;
        boolean skip = skipDefault;
        parent.encodeObject(field, value, skip);
        return this;
    }

    @Override
    public e5.f_2 d(boolean value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        e5.b_2 field = currentField;
        boolean skip = skipDefault;
        parent.encodeInt(field, value ? 1 : 0, skip);
        return this;
    }
}
