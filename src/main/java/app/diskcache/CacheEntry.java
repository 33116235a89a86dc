/*
 * Holds the bookkeeping for one cache key: one byte length, one clean file and one temporary dirty
 * file for each of the owner's dataCache slots, plus whether the entry has been committed and the
 * editor currently attached to it. The constructor sizes all three arrays from owner.dataCache and
 * builds every file path under owner.directory, so that count must be set before any entry is
 * made.
 */
package app.diskcache;

import java.io.File;

import editor.CacheEditor;

public final class CacheEntry {
   public final OfferListAdapter owner;
   public final long[] lengths;
   public boolean committed;
   public CacheEditor editor;

   public final File[] cleanFiles;
   public final File[] dirtyFiles;

   /** The cache key. */
   public final String key;

   public CacheEntry(final OfferListAdapter owner, String key) {
       this.owner = owner;
       this.key = key;

      lengths = new long[owner.dataCache];
      cleanFiles = new File[owner.dataCache];
      dirtyFiles = new File[owner.dataCache];

      // File names are "<key>.<index>" and "<key>.<index>.tmp".
      StringBuilder fileBuilder = new StringBuilder(key).append('.');
      // The builder is cut back to "<key>." after each slot. For key "abc" and two slots this
      // yields abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
      int truncateTo = fileBuilder.length();
      for (int i = 0; i < owner.dataCache; i++) {
        fileBuilder.append(i);
        cleanFiles[i] = new File(owner.directory, fileBuilder.toString());
        fileBuilder.append(".tmp");
        dirtyFiles[i] = new File(owner.directory, fileBuilder.toString());
        fileBuilder.setLength(truncateTo);
      }
    }

    /**
     * Formats the lengths as numbers, each preceded by a space.
     */
    public String formatLengths() {
      // For lengths {5, 12} this returns " 5 12", and for zero slots it returns an empty string.
      StringBuilder sb = new StringBuilder();
      for (long size : lengths) {
        sb.append(' ').append(size);
      }
      return sb.toString();
    }
}
