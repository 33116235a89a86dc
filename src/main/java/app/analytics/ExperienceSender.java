package app.analytics;

import com.adobe.marketing.mobile.Edge;
import com.adobe.marketing.mobile.ExperienceEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands experience events to Adobe Edge, and keeps the member's account type so that every
 * later event carries it.
 */
public final class ExperienceSender {

    /**
     * Static, so one value is shared by every sender. Empty means update adds nothing.
     */
    public static String accountType = "";

    public final int kind;

    public ExperienceSender(int kind) {
        this.kind = kind;
    }

    /**
     * Adds the member's account type to an event's payload before it is sent.
     */
    public void update(HashMap payload) {
        // A null or empty type leaves the payload as it was, including any accountType already in
        // it.
        if (accountType != null && !accountType.isEmpty()) {
            payload.put("accountType", accountType);
        }
    }

    /**
     * Remembers the account type the sign-in returned and reports it.
     */
    public void sendAccountType(String type) {
        // Stored before the event is sent, so update adds this type to every later payload.
        accountType = type;
        HashMap payload = new HashMap();
        payload.put("accountType", type);
        send(payload);
    }

    public void send(Object payload) {
        ExperienceEvent.Builder builder = new ExperienceEvent.Builder();
        // The cast to Map is checked at run time, so a payload that is not a Map throws
        // ClassCastException.
        builder.setXdmSchema((Map<String, Object>) payload);
        Edge.sendEvent(builder.build(), null);
    }
}
