package widgets;

/** Listener for the keyboard's enter action on the sign-in input views (password, phone number, PIN). */
public interface EnterListener {
}
