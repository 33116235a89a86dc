/*
 * Receives a stream's events: onNext per value and onComplete once it ends.
 */
package app.reactive;

public interface Observer {
    void onComplete();

    void onNext(Object object);
    
}
