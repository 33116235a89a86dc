package notification;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: a notification channel definition, made as (importance, id, name).
 */
public final class NotificationChannelDefinition {

    public final int importance;
    public final String id;
    public final CharSequence name;

    public NotificationChannelDefinition(int importance, String id, CharSequence name) {
        this.importance = importance;
        this.id = id;
        this.name = name;
    }
}
