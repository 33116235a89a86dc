package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * emoji2's font-request metadata loader (private in FontRequestEmojiCompatConfig) as kind 9 of
 * MultiTaskRunnable reads it: the context, the font provider helper, the lock and the callback.
 */
public final class q_2 {
    public final Context a_3;
    public final FontRequest fontRequest;
    public final FontRequestEmojiCompatConfig.FontProviderHelper c;
    public final Object d = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback h_2;

    public q_2(Context context, FontRequest fontRequest, FontRequestEmojiCompatConfig.FontProviderHelper helper,
            EmojiCompat.MetadataRepoLoaderCallback callback) {
        // Keeps the application context, so a long load does not hold on to an activity.
        this.a_3 = context.getApplicationContext();
        this.fontRequest = fontRequest;
        this.c = helper;
        this.h_2 = callback;
    }

    // Fetches the font family and returns its first font.
    public FontsContractCompat.FontInfo c() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = c.fetchFonts(a_3, fontRequest);
        // Any non-zero status fails, with its code in the message, e.g. "fetchFonts failed (1)".
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font of the family is used.
        return fonts[0];
    }

    // Clears the callback once loading has ended, so a later run loads nothing.
    public void b() {
        // Locking on d makes the cleared callback visible to other threads that also lock on d.
        synchronized (d) {
            h_2 = null;
        }
    }
}
