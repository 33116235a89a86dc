/*
 * Implemented by objects that can produce a Single through toSingle().
 */
package app.reactive;

public interface SingleSource {
    Single toSingle();

}
