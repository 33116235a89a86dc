package actions;

/**
 * Callback given to listeners.ToolbarClickListener (kind 26): a click calls onAction(1).
 */
public interface ActionHandler {

    /**
     * Implementations receive 1 from a toolbar click.
     */
    void onAction(int action);
}
