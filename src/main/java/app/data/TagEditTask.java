/*
 * Sends a list of edit mutations to one of two owners. The channel branch appends the whole list
 * as one batch to the attribute registrar's stored pending list and then schedules a channel
 * update. The contact branch queues a resolve operation and an update operation, then processes
 * the queue. Both branches return early when their feature check fails or the list is empty.
 */
package app.data;

import java.util.ArrayList;

import core.Component;
import core.Logger2;
import policy.Policy;

/**
 * Mode 0 applies attribute edits to the channel; any other mode applies tag edits to the contact.
 */
public final class TagEditTask extends DataManager {

    public final int mode;
    public final Component owner;

    /**
     * The owner must be a ChannelManager when mode is 0 and a ContactManager otherwise, because
     * insertMutations casts it to match; a mismatch fails with ClassCastException on the first
     * call.
     */
    public TagEditTask(Component manager, Policy policy, int mode) {
        this.mode = mode;
        this.owner = manager;
        this.store = new ArrayList<>();
        this.state = policy;
    }

    @Override
    public final void insertMutations(ArrayList mutations) {
        switch (mode) {
            case 0:
                ChannelManager channelManager = (ChannelManager) this.owner;
                if (!channelManager.features.isEnabled(32)) {
                    Logger2.log("AirshipChannel - Unable to apply attribute edits when opted out of tags and attributes.");
                    return;
                }
                if (mutations.isEmpty()) {
                    return;
                }
                PendingMutationStore registrar = (PendingMutationStore) channelManager.attributeRegistrar.pending;
                // Locking on the key makes the read, append and write of the stored list one step
                // against other code holding that lock, so concurrent batches are not lost.
                synchronized (registrar.key) {
                    ArrayList pending = registrar.dataStore.get(registrar.key).optList().getList();
                    pending.add(((json.MessageCallbackBase) registrar.converter.apply(mutations)).toJsonValue());
                    registrar.dataStore.put(registrar.key, json.JsonParser.wrap(pending));
                }
                channelManager.scheduleUpdate();
                break;
            default:
                contact.ContactManager contactManager = (contact.ContactManager) this.owner;
                if (!contactManager.features.isEnabled(64, 32)) {
                    Logger2.log("Contact - Ignoring tag edits while contacts and/or tags and attributes are disabled.");
                    return;
                }
                if (mutations.isEmpty()) {
                    return;
                }
                // The resolve operation is queued ahead of the update so it is processed first.
                contactManager.addOperation(new contact.ContactOperation("RESOLVE", null));
                contactManager.addOperation(contact.ContactOperation.update(null, mutations, null));
                contactManager.processOperations();
                break;
        }
    }
}
