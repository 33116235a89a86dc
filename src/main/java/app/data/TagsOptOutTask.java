/*
 * When the channel's tags-and-attributes feature is off, this task clears the stored tags, the
 * pending edits of the tag, attribute and list registrars, and the cache; it then refreshes
 * channel state either way.
 */
package app.data;

import core.Task;

public final class TagsOptOutTask implements Task {
    public final ChannelManager host;

    public TagsOptOutTask(ChannelManager host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ChannelManager manager = host;
        // With tags and attributes disabled, drop stored tags and all pending edits.
        if (!manager.features.isEnabled(32)) {
            // The tags preference is removed under tagsLock so the removal does not interleave
            // with other code holding that lock.
            synchronized (manager.tagsLock) {
                manager.preferences.remove("com.urbanairship.push.TAGS");
            }
            ((PendingMutationStore) manager.tagRegistrar.pending).clear();
            ((PendingMutationStore) manager.attributeRegistrar.pending).clear();
            ((PendingMutationStore) manager.listRegistrar.pending).clear();
            manager.cache.clear();
        }
        // Runs whether or not anything was cleared.
        manager.updateState();
    }
}
