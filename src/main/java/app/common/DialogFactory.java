/*
 * Static helpers grouped in one abstract class: localized alert dialogs and a snackbar, a metadata
 * table lookup in a mapped buffer, okio source and sink wrappers, bitmap sizing and download,
 * certificate pin hashing, HTTP status line parsing, edge-effect pull helpers and lenient string
 * formatting. Dialog helpers build a themed MaterialAlertDialogBuilder, often through
 * createErrorDialog, and fetch every label from the application component's localization. The only
 * shared state is errorDialogShown, which showErrorForCode sets to suppress later code-based error
 * dialogs. fetchBitmap routes through fetchImage, which owns the temp file's lifetime; sha256Pin
 * builds on publicKeyHash; parseStatusLine rethrows through sneakyThrow.
 */
package app.common;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;

import okio.ByteString;
import okio.Okio;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.biometric.u_2;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.EdgeEffectCompat;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.dialog.DialogButtonListener;
import app.shared.AnalyticsTracker;
import app.shared.NoOpClickListener;
import app.shared.UrlDialogClickListener;
import app.ui.base.BaseActivity;
import logging.Logger2;
import util.StringBuilders;

import ca.dalnevan.mybenefits.VirginApplication;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.cert.X509Certificate;
import java.util.logging.Level;
import java.util.logging.Logger;

import u7.k_2;

public abstract class DialogFactory {
    /**
     * Set to true by showErrorForCode just before it shows its dialog; while it stays true, that
     * method returns without showing anything.
     */
    public static boolean errorDialogShown;

    /**
     * Reads a big-endian table directory from the buffer's current position, finds the table
     * tagged meta, then scans that table's entry list for either of two tags and parses the
     * matched data as a little-endian MetadataList. It works on a duplicate, so the caller's
     * buffer position and byte order stay unchanged. Throws IOException when the table count
     * exceeds 100, when no meta table is listed, or when no entry carries either tag.
     */
    public static MetadataList readMetadataBuffer(MappedByteBuffer buffer)
        throws IOException
    {
        ByteBuffer metadata = buffer.duplicate();
        metadata.order(ByteOrder.BIG_ENDIAN);

        // Skips the 4-byte header word that precedes the table count.
        metadata.position(metadata.position() + 4);

        // number of tables
        int count = metadata.getShort() & 0xFFFF;
        // The count is read as unsigned 16 bits; anything above 100 is treated as a corrupt header
        // instead of being scanned.
        if (count > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips the remaining 6 header bytes so the position lands on the first 16-byte table
        // record.
        metadata.position(metadata.position() + 6);

        long view = -1;
        for (int i = 0; i < count; i++) {
            // Each record is 16 bytes: tag, 4 ignored bytes, a 32-bit offset and 4 more ignored
            // bytes.
            int tag = metadata.getInt();

            metadata.position(metadata.position() + 4);

            // Masking keeps offsets at or above 2^31 positive in the long instead of
            // sign-extending them.
            long data = metadata.getInt() & 0xFFFFFFFFL;
            metadata.position(metadata.position() + 4);

            // 'meta' table
            if (1835365473 == tag) {
                // Position of the meta table in the buffer; the loop stops at the first matching
                // record.
                view = data;
                break;
            }
        }

        if (view != -1) {
            // Moves to position view: after three records the position is 12 + 3*16 = 60, so a
            // view of 512 gives diff 452 and lands at 512.
            int diff = (int) (view - metadata.position());
            metadata.position(metadata.position() + diff);

            // Skips the 12 bytes that precede the entry count inside the meta table.
            metadata.position(metadata.position() + 12);

            // Each of the num entries is 12 bytes: tag, offset relative to the meta table, and an
            // ignored int.
            long num = metadata.getInt() & 0xFFFFFFFFL;
            for (int i = 0; i < num; i++) {
                int tag = metadata.getInt();

                long offs = metadata.getInt() & 0xFFFFFFFFL;
                metadata.getInt();

                // Either tag is accepted, and the first entry carrying one of them wins.
                if (1164798569 == tag || 1701669481 == tag) {
                    // Entry offsets are relative to the meta table, so the table's own position is
                    // added back.
                    metadata.position((int) (offs + view));

                    MetadataList b = new MetadataList();
                    // From here on the data is little-endian. The root is the current position
                    // plus the stored int; __init makes it the table position over this buffer and
                    // puts the vtable start at the root minus the signed int stored at the root.
                    metadata.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = metadata.position() + metadata.getInt(metadata.position());
                    b.__init(rootOffset, metadata);
                    return b;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Abstract hooks with no body in this class; subclasses supply them, and none of the static
     * helpers here calls them.
     */
    public abstract void setValue(Object entity, float value);

    public abstract float getValue(Object entity);

    public abstract boolean casListeners(AbstractResolvableFuture future, e1.d_2 expect, e1.d_2 update);

    public abstract boolean casValue(AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractResolvableFuture future, e1.h expect, e1.h update);

    public abstract void putNext(e1.h waiter, e1.h newValue);

    public abstract void putThread(e1.h waiter, Thread newValue);

    /**
     * Hashes only the certificate's encoded public key with SHA-256, so two certificates sharing a
     * key give the same hash.
     */
    public static ByteString publicKeyHash(X509Certificate certificate) {
        Intrinsics.checkNotNullParameter(certificate, "<this>");
        ByteString.Companion companion = ByteString.Companion;
        byte[] encoded = certificate.getPublicKey().getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "publicKey.encoded");
        return companion.of(encoded).sha256();
    }

    /**
     * Builds and shows a dialog with the localized auth error body and an OK button whose null
     * listener only dismisses it.
     */
    public static void showAuthErrorDialog(Activity activity) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 2132018296);
        final String authError = VirginApplication.getComponent(activity).getLocalization().getTranslation("onboard_auth_error_dialog_body");
        dialogBuilder.setMessage(authError);
        dialogBuilder.setPositiveButton(VirginApplication.getComponent(activity).getLocalization().getTranslation("onboard_auth_error_dialog_button_ok"), null);
        dialogBuilder.show();
    }

    public static void showGeneralErrorDialog(final Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132018296);
        final String setupUserError = VirginApplication.getComponent(activity).getLocalization().getTranslation("setup_user_form_error_general");
        builder.setMessage(setupUserError);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setMessage(VirginApplication.getComponent(activity).getLocalization().getTranslation("general_please_check_connection"));
        builder.setOnCancelListener(null);
        builder.create().show();
    }

    /**
     * Maps the listed server error codes to their translation keys and falls back to the general
     * setup error for any other code; a null errorCode throws NullPointerException in the string
     * switch.
     */
    public static void showErrorForCode(Activity activity, String errorCode) {
        String errorMessage;

        switch (errorCode) {
            case "VMMWSTS0002":
                errorMessage = getLocalizedString(activity, "error_vmmwsts0002");
                break;
            case "VMMWSTS0004":
                errorMessage = getLocalizedString(activity, "error_vmmwsts0004");
                break;
            case "VMMWSTS0013":
                errorMessage = getLocalizedString(activity, "error_vmmwsts0013");
                break;
            case "VMPSSTS0035":
                errorMessage = getLocalizedString(activity, "error_vmpssts0035");
                break;
            default:
                errorMessage = getLocalizedString(activity, "setup_user_form_error_general");
                break;
        }

        // The message is resolved first, but nothing is shown while errorDialogShown is true.
        if (errorDialogShown) {
            return;
        }

        errorDialogShown = true;
        final MaterialAlertDialogBuilder errorDialogBuilder = createErrorDialog(activity);
        errorDialogBuilder.setMessage(errorMessage);
        // Not cancelable, so back presses and outside taps leave it open; only the dismiss button
        // closes it.
        errorDialogBuilder.setCancelable(false);
        errorDialogBuilder.setPositiveButton(
                VirginApplication.getComponent(activity).getLocalization().getTranslation("error_dismiss_cta"),
                new DialogButtonListener(4));

        errorDialogBuilder.show();
    }

    /**
     * Title and message come from the caller; the positive button's action is left to the u_2
     * listener, while the negative button only dismisses.
     */
    public static void showPermissionSettingsDialog(final Activity activity, String title, String errorMsg) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132018296);
        builder.setTitle(title);
        builder.setMessage(errorMsg);
        builder.setPositiveButton(VirginApplication.getComponent(activity).getLocalization().getTranslation("nearby_ios_dialogue_permission2_button_settings"),
                new u_2(activity, 2));
        builder.setNegativeButton(VirginApplication.getComponent(activity).getLocalization().getTranslation("settings_tc_updated_dialog_button_no"), null);
        builder.show();
    }

    /**
     * Reuses the general error dialog, so its OK button stays, replaces the message, and adds a
     * neutral link button whose listener gets 1, the activity and url.
     */
    public static void showPostpaidMaxTryDialog(BaseActivity activity, String url) {
        MaterialAlertDialogBuilder dialogBuilder = createErrorDialog(activity);
        String error = activity.textFormatter.getTranslationOrResource(2131952262, "onboard_wifi_error_maxtry_postpaid");
        dialogBuilder.setMessage(error);
        final String urlText = activity.textFormatter.getTranslationOrResource(2131952261, "onboard_wifi_error_maxtry_link_button");
        UrlDialogClickListener listener = new UrlDialogClickListener(1, activity, url);
        dialogBuilder.setNeutralButton(urlText, listener);
        dialogBuilder.show();
    }

    /**
     * Same as showPostpaidMaxTryDialog except for the message key and the listener's first
     * argument 0.
     */
    public static void showPrepaidMaxTryDialog(BaseActivity activity, String url) {
        MaterialAlertDialogBuilder builder = createErrorDialog(activity);
        String error = activity.textFormatter.getTranslationOrResource(2131952263, "onboard_wifi_error_maxtry_prepaid");
        builder.setMessage(error);
        String urlText = activity.textFormatter.getTranslationOrResource(2131952261, "onboard_wifi_error_maxtry_link_button");
        UrlDialogClickListener listener = new UrlDialogClickListener(0, activity, url);
        builder.setNeutralButton(urlText, listener);
        builder.show();
    }

    /**
     * Picks a localized message and an analytics error name for the redeem error and reports both
     * with source before showing the dialog; ordinal 3 and any unlisted value share the
     * something-went-wrong pair.
     */
    public static void showOfferErrorDialog(int redeemError, BaseActivity activity, String source) {
        String errorMessage;
        String errorName;

        switch (StringBuilders.ordinal(redeemError)) {
            case 1:
                errorMessage = activity.textFormatter.getLocalizedText(2131951817);
                errorName = "offer-expired";
                break;
            case 2:
                errorMessage = activity.textFormatter.getLocalizedText(2131951818);
                errorName = "cannot-save-offer";
                break;
            case 3:
            default:
                errorMessage = activity.textFormatter.getLocalizedText(2131951821);
                errorName = "something-went-wrong";
                break;
            case 4:
                errorMessage = activity.textFormatter.getLocalizedText(2131951819);
                errorName = "out-of-stock";
                break;
            case 5:
                errorMessage = activity.textFormatter.getLocalizedText(2131951820);
                errorName = "personal-limit-for-offer";
                break;
            case 6:
                errorMessage = activity.textFormatter.getLocalizedText(2131951823);
                errorName = "no-codes-left";
                break;
            case 7:
                errorMessage = activity.textFormatter.getLocalizedText(2131951881);
                errorName = "no-internet-connection";
                break;
        }

        AnalyticsTracker.trackFormError(errorName, errorMessage, source);
        MaterialAlertDialogBuilder builder = createErrorDialog(activity);
        builder.setMessage(errorMessage);
        builder.show();
    }

    public static final Sink fileSink(FileOutputStream stream) {
        Logger unused = Logger.getLogger("okio.Okio");
        Intrinsics.checkNotNullParameter(stream, "<this>");
        // okio's stream sink (with a new Timeout) is private to okio; Okio.sink builds it.
        return Okio.sink(stream);
    }

    public static final Sink socketSink(Socket socket) throws IOException {
        Logger unused = Logger.getLogger("okio.Okio");
        // okio's socket-bound timeout and stream sink are private to okio; Okio.sink(socket) builds
        // them from socket.getOutputStream(). The same socket-bound timeout object is passed to
        // both the inner stream wrapper and the outer wrapper.
        return Okio.sink(socket);
    }

    public static final Source inputStreamSource(InputStream stream) {
        Logger unused = Logger.getLogger("okio.Okio");
        Intrinsics.checkNotNullParameter(stream, "<this>");
        // okio's stream source (with a new Timeout) is private to okio; Okio.source builds it.
        return Okio.source(stream);
    }

    public static final Source socketSource(Socket socket) throws IOException {
        Logger unused = Logger.getLogger("okio.Okio");
        // okio's socket-bound timeout and stream source are private to okio; Okio.source(socket)
        // builds them from socket.getInputStream(). The same socket-bound timeout object is passed
        // to both the inner stream wrapper and the outer wrapper.
        return Okio.source(socket);
    }

    /**
     * The buffered source reads ahead from source in chunks and owns it from here: closing the
     * wrapper closes source.
     */
    public static final RealBufferedSource toBufferedSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new RealBufferedSource(source);
    }

    /**
     * Writes collect in the wrapper's buffer until flushed, emitted or closed, and closing it also
     * closes sink.
     */
    public static final RealBufferedSink toBufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new RealBufferedSink(sink);
    }

    /**
     * Returns a power-of-two sample factor: 1 when the image already fits, else doubled while both
     * halved sides divided by the factor still exceed the request. For 4000x3000 and a request of
     * 1000x750 the halves are 2000x1500; factor 1 passes (2000 > 1000, 1500 > 750), giving 2, and
     * then 1000 is not above 1000, so the result is 2 and decoding gives 2000x1500.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Both halves must stay above the request, so neither decoded side drops below the
            // requested size; if only one side exceeds its request the factor stays 1.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * A non-zero requested side is used as is; a zero side takes maxWidth or maxHeight when
     * positive, otherwise it is scaled from the other requested side by the source aspect ratio
     * and truncated. E.g. 400x200 with reqWidth 0, reqHeight 100 and no maximum gives width
     * (400/200)*100 = 200, so 200x100.
     */
    public static k_2 calculateTargetSize(int width, int height, int reqWidth, int reqHeight, int maxWidth, int maxHeight) {
        // Zero source sides are rejected because the aspect ratios below divide by them.
        if ((width == 0) || (height == 0)) {
            throw new IllegalArgumentException("Failed to calculate target size! width and height must be greater than zero.");
        }

        // At least one requested side must be given so the other can be derived from it.
        if ((reqWidth == 0) && (reqHeight == 0)) {
            throw new IllegalArgumentException("Failed to calculate target size! reqWidth and reqHeight may not both be zero.");
        }

        int targetWidth;
        if (reqWidth == 0) {
            targetWidth = (maxWidth > 0) ? maxWidth : (int) (((double) width / height) * (double) reqHeight);
        } else {
            targetWidth = reqWidth;
        }

        int targetHeight;
        if (reqHeight == 0) {
            targetHeight = (maxHeight > 0) ? maxHeight : (int) (((double) height / width) * (double) reqWidth);
        } else {
            targetHeight = reqHeight;
        }

        return new k_2(targetWidth, targetHeight);
    }

    /**
     * Finds a host by walking up from view: a CoordinatorLayout or the android.R.id.content
     * FrameLayout ends the walk, while any other FrameLayout is remembered, so the outermost one
     * seen becomes the fallback. Throws IllegalArgumentException when none is found, including for
     * a null view.
     */
    public static Snackbar makeSnackbar(Activity activity, View view) {
        final String dummyCtaTitle = getLocalizedString(activity, "general_please_check_connection");

        // Walk up the hierarchy to a CoordinatorLayout or the content view
        ViewGroup parent = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            // The walk ends at the root, whose parent is not a View.
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        // Uses the localized connection message as the text; the caller still has to show the
        // returned snackbar.
        Snackbar snackbar = Snackbar.make(parent, dummyCtaTitle, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundResource(2131099678);

        final String ctaTitle = activity.getString(android.R.string.ok);
        final NoOpClickListener ctaListener = new NoOpClickListener();
        // An empty title leaves the snackbar without an action button.
        snackbar.setAction(ctaTitle, ctaListener);
        int color = activity.getResources().getColor(android.R.color.white);
        snackbar.setActionTextColor(color);

        return snackbar;
    }

    /**
     * Returns an unshown, non-cancelable dialog with a single localized confirm button, so only
     * that button closes it; the caller's listener decides what it does.
     */
    public static AlertDialog createForcedUpdateDialog(Activity activity, DialogInterface.OnClickListener listener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132018296);
        String header = getLocalizedString(activity, "forced_update_header");
        builder.setTitle(header);
        builder.setMessage(VirginApplication.getComponent(activity).getLocalization().getTranslation("forced_update_body"));
        builder.setPositiveButton(VirginApplication.getComponent(activity).getLocalization().getTranslation("forced_update_confirm_cta"), listener);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Returns an unshown sign-out confirmation: the caller's listener handles the positive button
     * and DialogButtonListener(5) the negative one.
     */
    public static AlertDialog createSignOutDialog(Activity activity, DialogInterface.OnClickListener listener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132018296);
        String label = getLocalizedString(activity, "settings_signout_confirmation_label");
        builder.setTitle(label);
        builder.setPositiveButton(VirginApplication.getComponent(activity).getLocalization().getTranslation("settings_signout_button_ok"), listener);
        builder.setNegativeButton(VirginApplication.getComponent(activity).getLocalization().getTranslation("settings_signout_button_no"), new DialogButtonListener(5));
        return builder.create();
    }

    /**
     * Gets a local file for url, hands it to processor.a and returns its result. A file: URL is
     * read in place; any other URL is downloaded by F4.b_2.j into a ua_*.temp file in the cache
     * dir, and the result's b flag must be true. Returns null for a file URL that is not a valid
     * URI or for a failed download; exceptions from creating the file, downloading or processing
     * propagate.
     */
    public static Object fetchImage(Context context, URL url, u7.h processor) throws IOException {
        Logger2.log("Fetching image from: %s", url);
        boolean isTempFile = false;
        File file = null;
        try {
            if (URLUtil.isFileUrl(url.toString())) {
                try {
                    file = new File(url.toURI());
                } catch (URISyntaxException e) {
                    Logger2.error(null, "ImageUtils - Invalid URL: %s ", url);
                    return null;
                }
            } else {
                // isTempFile is set only after creation succeeds, so a failed createTempFile
                // leaves nothing to delete.
                file = File.createTempFile("ua_", ".temp", context.getCacheDir());
                isTempFile = true;
                if (!F4.b_2.j(url, file).b) {
                    Logger2.log("Failed to fetch image from: %s", url);
                    return null;
                }
            }
            return processor.a(file);
        } finally {
            // Downloaded copies are only needed while processing
            if (isTempFile && file != null) {
                if (file.delete()) {
                    Logger2.log("Deleted temp file: %s", file);
                } else {
                    Logger2.log("Failed to delete temp file: %s", file);
                }
            }
        }
    }

    /**
     * Fetches through fetchImage with a u7.h built from the four size limits and 1, and casts the
     * processor's result to Bitmap; a null from fetchImage is passed through.
     */
    public static Bitmap fetchBitmap(Context context, URL url, int reqWidth, int reqHeight, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap = (Bitmap) fetchImage(context, url, new u7.h(reqWidth, reqHeight, maxWidth, maxHeight, 1));
        if (bitmap != null) {
            Logger2.debug("Fetched image from: %s. Original image size: %dx%d. Requested image size: %dx%d. Bitmap size: %dx%d.",
                    url, reqWidth, reqHeight, reqWidth, reqHeight, bitmap.getWidth(), bitmap.getHeight());
        }
        return bitmap;
    }

    /**
     * Base for error dialogs: a themed builder with the general setup error message and an OK
     * button that only dismisses. Callers in this class replace the message before showing.
     */
    public static MaterialAlertDialogBuilder createErrorDialog(Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132018296);
        String title = getLocalizedString(activity, "setup_user_form_error_general");
        builder.setMessage(title);
        builder.setPositiveButton(android.R.string.ok, null);
        return builder;
    }

    /**
     * Opens the private (mode 0) com.google.firebase.messaging preferences, preferring the
     * application context and using context itself when getApplicationContext returns null.
     */
    public static SharedPreferences getMessagingPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        Context baseContext = (appContext != null) ? appContext : context;

        return baseContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * True only for an AssertionError that has a cause and whose message contains getsockname
     * failed, matched case-sensitively; no cause or a null message gives false.
     */
    public static final boolean isGetsocknameFailure(AssertionError error) {
        Logger unused = Logger.getLogger("okio.Okio");
        if (error.getCause() == null) {
            return false;
        }
        String message = error.getMessage();
        return message != null && StringsKt.contains(message, "getsockname failed", false);
    }

    /**
     * Input type 0 is InputType.TYPE_NULL, so this is false only when the field has no input type
     * set.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * The supplier runs on the first getValue and its result is cached after that; this lazy is
     * unsynchronized, so concurrent first calls may run the supplier more than once.
     */
    public static Lazy createInterceptor(Function0 debugInterceptorSupplier) {
        UNINITIALIZED_VALUE logger = UNINITIALIZED_VALUE.INSTANCE;

        // kotlin's UnsafeLazyImpl keeps its fields private: its constructor sets the initializer to
        // debugInterceptorSupplier and the value to logger, the UNINITIALIZED_VALUE marker.
        UnsafeLazyImpl interceptor = new UnsafeLazyImpl(debugInterceptorSupplier);
        return interceptor;
    }

    /**
     * Replaces each %s in template, in order, with the next argument's string form; leftover
     * arguments are appended as [a, b] and unused %s markers stay literal. E.g. ("x %s y", 1, 2,
     * 3) gives x 1 y [2, 3], and ("%s %s", 1) gives 1 %s. The args array is overwritten with the
     * converted strings.
     */
    public static String lenientFormat(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // A null argument becomes the text null; a toString that throws is logged at WARNING
            // and replaced with <class@hash threw exception-class>, so one bad argument does not
            // abort formatting.
            try {
                arg = arg == null ? "null" : arg.toString();
            } catch (Exception e) {
                String identityString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));

                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + identityString, e);
                arg = "<" + identityString + " threw " + e.getClass().getName() + ">";
            }

            args[i] = arg;
        }

        // Capacity allows 16 characters per argument; the builder grows if that falls short.
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateStart = 0;
        int i = 0;

        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Skips the two characters of the %s just filled.
            templateStart = placeholderStart + 2;
        }

        // Appends the text after the last filled placeholder, including any unfilled %s.
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * On API 31 and later this returns the distance the effect actually consumed, which may be
     * less than deltaDistance; earlier versions apply the pull and report all of deltaDistance as
     * consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            return EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement);
        }

        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Parses HTTP/1.0, HTTP/1.1 and ICY status lines into protocol, three-digit code and optional
     * message, reporting ICY as HTTP/1.0. For HTTP/1.1 200 OK the code spans 9 to 12, the char at
     * 12 is a space and the message is OK; HTTP/1.1 204 gets an empty message. Any malformed line
     * throws ProtocolException.
     */
    public static StatusLine parseStatusLine(String statusLine) {
        try {
            int codeStart;

            Intrinsics.checkNotNullParameter(statusLine, "statusLine");
            Protocol protocol;

            if (StringsKt.startsWith(statusLine, "HTTP/1.", false)) {
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
                }

                // The char after HTTP/1. gives the minor version; only 0 and 1 are accepted.
                int httpMinorVersion = statusLine.charAt(7) - '0';
                if (httpMinorVersion == 0) {
                    protocol = Protocol.HTTP_1_0;
                } else {

                    if (httpMinorVersion != 1) {
                        throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
                    }
                    protocol = Protocol.HTTP_1_1;
                }

                codeStart = 9;

            } else {
                if (!StringsKt.startsWith(statusLine, "ICY ", false)) {
                    throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
                }

                protocol = Protocol.HTTP_1_0;
                codeStart = 4;
            }

            // The code is always exactly three characters from codeStart.
            int codeEnd = codeStart + 3;
            if (statusLine.length() < codeEnd) {
                throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
            }

            int code;

            try {
                String statusCodeString = statusLine.substring(codeStart, codeEnd);
                Intrinsics.checkNotNullExpressionValue(statusCodeString, "this as java.lang.String…ing(startIndex, endIndex)");
                code = Integer.parseInt(statusCodeString);

            } catch (NumberFormatException e) {
                throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
            }

            String message;
            // Text after the code must follow a single space; the message starts right after it,
            // at codeEnd + 1.
            if (statusLine.length() > codeEnd) {
                if (statusLine.charAt(codeEnd) != ' ') {
                    throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
                }

                message = statusLine.substring(codeStart + 4);
                Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String).substring(startIndex)");
            } else {
                message = "";
            }

            return new StatusLine(protocol, code, message);
        } catch (Throwable thrown) {
            // Catches everything, including the checked ProtocolException, and rethrows it
            // unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves a translation key through the localization of the activity's application component,
     * the same lookup many dialog helpers here repeat inline.
     */
    public static String getLocalizedString(Activity activity, String baseString) {
        return VirginApplication.getComponent(activity).getLocalization().getTranslation(baseString);
    }

    public static float getPullDistance(EdgeEffect edgeEffect) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            return EdgeEffectCompat.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * Formats the key hash as sha256/ followed by its base64, the pin form okhttp's
     * CertificatePinner accepts.
     */
    public static String sha256Pin(X509Certificate certificate) {
        Intrinsics.checkNotNullParameter(certificate, "certificate");
        return Intrinsics.stringPlus("sha256/", publicKeyHash(certificate).base64());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so any Throwable passes; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...), since this never returns.
        throw (T) thrown;
    }
}
