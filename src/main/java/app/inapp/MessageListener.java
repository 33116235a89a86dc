/*
 * A marker type that adds no members to the message callback base interface.
 */
package app.inapp;

import app.json.MessageCallbackBase;

public interface MessageListener extends MessageCallbackBase {
}
