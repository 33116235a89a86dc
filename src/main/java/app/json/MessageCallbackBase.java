package app.json;

/** A message callback that can be written as JSON (base of app.inapp.MessageListener). */
public interface MessageCallbackBase {
}
