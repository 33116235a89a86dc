package R6;

import com.urbanairship.push.PushMessage;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: the push listener, told of a received message.
 */
public interface f_2 {
    void a(PushMessage message);
}
