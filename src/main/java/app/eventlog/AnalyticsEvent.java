package app.eventlog;

import app.data.DataManager;

import com.urbanairship.json.JsonException;

import json.JsonMap;

/** A stored analytics event, made from an event (type, id, time, data) and the session id. */
public final class AnalyticsEvent {

    public final String type;
    public final String eventId;
    public final String time;
    public final JsonMap data;
    public final String sessionId;

    public AnalyticsEvent(String type, String eventId, String time, JsonMap data, String sessionId) {
        this.type = type;
        this.eventId = eventId;
        this.time = time;
        this.data = data;
        this.sessionId = sessionId;
    }

    public static AnalyticsEvent create(DataManager event, String sessionId) throws JsonException {
        JsonMap data = event.toJsonMap();
        // An event without data is refused with JsonException instead of being stored empty.
        if (data == null) {
            throw new JsonException("Event has no data: " + event.getTableName());
        }
        // eventId and time come from the event's store and state fields. A non-String value there
        // throws ClassCastException.
        return new AnalyticsEvent(event.getTableName(), (String) event.store, (String) event.state, data, sessionId);
    }
}
