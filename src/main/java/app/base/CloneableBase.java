/*
 * Marks subclasses Cloneable, so Object.clone copies them instead of throwing.
 */
package app.base;

public abstract class CloneableBase implements Cloneable {
}
