package source;

/**
 * Second argument of listeners.ToolbarClickListener's (ActionHandler, ClickSource) constructor;
 * that constructor always picks kind 26 and keeps only the handler.
 */
public interface ClickSource {
}
