package app.data;

import java.util.HashMap;

/** A pending attribute change (DataManager.addDoubleAttribute/addFloatAttribute): name and value. */
public final class SystemConfigCallback {

    public final String name;
    public final Object value;

    public SystemConfigCallback(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /** The record sent for this change, stamped with the batch time. */
    public HashMap toRecord(long timestamp) {
        // A new map on each call. The same change sent in two batches carries each batch's time.
        HashMap record = new HashMap();
        record.put("key", this.name);
        record.put("value", this.value);
        record.put("timestamp", timestamp);
        return record;
    }
}
