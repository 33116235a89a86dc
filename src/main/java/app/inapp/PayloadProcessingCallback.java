/*
 * An observer that passes each remote data payload it receives to the message manager for
 * processing, together with the view holder it was given. An exception thrown during processing is
 * logged and not rethrown from onNext.
 */
package app.inapp;

import app.base.Logger2;
import app.messages.InAppMessageManager;
import app.reactive.AbstractObserver;
import app.remotedata.RemoteDataPayload;
import app.work.internal.ViewHolder;

public final class PayloadProcessingCallback extends AbstractObserver {

    public final InAppMessageManager manager;

    public final ViewHolder viewHolder;

    public PayloadProcessingCallback(InAppMessageManager manager, ViewHolder viewHolder) {
        this.manager = manager;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onNext(Object obj) {
        RemoteDataPayload remoteDataPayload = (RemoteDataPayload) obj;
        try {
            InAppMessageManager.processPayload(this.manager, remoteDataPayload, this.viewHolder);
            // This log line is reached only when processing returns without throwing.
            Logger2.debug("Finished processing messages.");
        } catch (Exception e) {
            Logger2.error(e, "InAppRemoteDataObserver - Failed to process payload: ");
        }
    }
}
