/*
 * Lets a component be switched between enabled and disabled.
 */
package app.layout.model;

public interface Enableable {
    void setEnabled(boolean enabled);
}
