package params;

import java.util.Objects;

/**
 * One request parameter (name and value) a task is queued and cached by; equal by name and value.
 */
public final class Param {

    public final String key;
    public final String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Null-safe: Params with null keys or values compare equal when both are null. hashCode
        // agrees with equals, so Param works as a map or set key.
        return obj instanceof Param && Objects.equals(key, ((Param) obj).key) && Objects.equals(value, ((Param) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // e.g. key "id" and value "42" give "id=42"; a null prints as "null".
        return key + "=" + value;
    }
}
