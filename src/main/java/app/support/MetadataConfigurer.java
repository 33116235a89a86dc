/*
 * Declares one callback that applies a given value to a MediaMetadataRetriever.
 */
package app.support;

import android.media.MediaMetadataRetriever;

public interface MetadataConfigurer {
    void configure(MediaMetadataRetriever metadataRetriever, Object value);
}
