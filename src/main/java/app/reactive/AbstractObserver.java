/*
 * Observer base with an empty onComplete, leaving subclasses to supply onNext.
 */
package app.reactive;

public abstract class AbstractObserver implements Observer {
    @Override
    public void onComplete() {
        
    }

}
