package app.common;

import A8.H_2;

import M7.j_2;

import P8.A_2;
import P8.B_2;
import P8.D_2;
import P8.l_2;
import P8.r_2;
import P8.v_2;
import P8.z_2;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.dialog.DialogButtonListener;
import app.shared.AnalyticsTracker;
import app.shared.NoOpClickListener;
import app.shared.UrlDialogClickListener;
import app.ui.base.BaseActivity;
import app.util.EnumOrdinals;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;

import com.google.android.material.snackbar.SnackbarContentLayout;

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
    public static boolean errorDialogShown;

    /**
     * Finds the table tagged 'meta' in a big-endian table directory, then an entry inside it with
     * one of two tags. Returns a reader over that entry's little-endian data. Throws IOException
     * if the table count exceeds 100 or either lookup finds nothing. Working on a duplicate leaves
     * the caller's position and byte order unchanged.
     */
    public static j0.b_2 readMetadataBuffer(MappedByteBuffer buffer)
        throws IOException
    {
        ByteBuffer metadata = buffer.duplicate();
        metadata.order(ByteOrder.BIG_ENDIAN);

        // Skips the 4 bytes that come before the table count.
        metadata.position(metadata.position() + 4);

        // number of tables
        int count = metadata.getShort() & 0xFFFF;
        if (count > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips the 6 bytes after the count, so the first 16-byte table record starts here.
        metadata.position(metadata.position() + 6);

        long view = -1;
        for (int i = 0; i < count; i++) {
            int tag = metadata.getInt();

            // Each record is 16 bytes: a tag, 4 skipped bytes, the table offset, and 4 skipped
            // bytes.
            metadata.position(metadata.position() + 4);

            long data = metadata.getInt() & 0xFFFFFFFFL;
            metadata.position(metadata.position() + 4);

            // 'meta' table
            if (1835365473 == tag) {
                view = data;
                break;
            }
        }

        if (view != -1) {
            // The table offset is absolute, so moving by the difference puts the position at the
            // table start. The int cast matches ByteBuffer's int positions.
            int diff = (int) (view - metadata.position());
            metadata.position(metadata.position() + diff);

            // Skips 12 header bytes to reach the entry count.
            metadata.position(metadata.position() + 12);

            long num = metadata.getInt() & 0xFFFFFFFFL;
            for (int i = 0; i < num; i++) {
                int tag = metadata.getInt();

                // Entry offsets are relative to the table start, so the seek below adds view. The
                // third int of each entry is skipped.
                long offs = metadata.getInt() & 0xFFFFFFFFL;
                metadata.getInt();

                if (1164798569 == tag || 1701669481 == tag) {
                    metadata.position((int) (offs + view));

                    j0.b_2 b = new j0.b_2();
                    // From here on the data is little-endian. The root is the current position
                    // plus the stored int, and the vtable start is the root minus the signed int
                    // stored at the root.
                    metadata.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = metadata.position() + metadata.getInt(metadata.position());
                    b.d = metadata;
                    b.a = rootOffset;
                    int vtableStart = b.b = rootOffset - metadata.getInt(rootOffset);
                    b.c = ((ByteBuffer) b.d).getShort(vtableStart);
                    return b;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    public abstract void setValue(Object entity, float value);

    public abstract float getValue(Object entity);

    public abstract boolean casListeners(e1.i future, e1.d_2 expect, e1.d_2 update);

    public abstract boolean casValue(e1.i future, Object expect, Object update);

    public abstract boolean casWaiters(e1.i future, e1.h expect, e1.h update);

    public abstract void putNext(e1.h waiter, e1.h newValue);

    public abstract void putThread(e1.h waiter, Thread newValue);

    /**
     * Hashes only the encoded public key, not the whole certificate, so certificates that share a
     * key give the same hash.
     */
    public static l_2 publicKeyHash(X509Certificate certificate) {
        Z7.i.f(certificate, "<this>");
        l_2 companion = l_2.l;
        byte[] encoded = certificate.getPublicKey().getEncoded();
        Z7.i.e(encoded, "publicKey.encoded");
        return j5.e_2.p(encoded).b("SHA-256");
    }

    public static void showAuthErrorDialog(Activity activity) {
        C2.e_2 dialogBuilder = new C2.e_2(activity, 2132018296);
        final String authError = VirginApplication.getComponent(activity).getLocalization().getString("onboard_auth_error_dialog_body");
        ((g.b_2) dialogBuilder.k).f = authError;
        dialogBuilder.j(VirginApplication.getComponent(activity).getLocalization().getString("onboard_auth_error_dialog_button_ok"), null);
        dialogBuilder.n();
    }

    public static void showGeneralErrorDialog(final Activity activity) {
        C2.e_2 builder = new C2.e_2(activity, 2132018296);
        final String setupUserError = VirginApplication.getComponent(activity).getLocalization().getString("setup_user_form_error_general");
        g.b_2 params = (g.b_2) builder.k;
        params.f = setupUserError;
        params.g = params.a.getText(android.R.string.ok);
        params.h = null;
        params.f = VirginApplication.getComponent(activity).getLocalization().getString("general_please_check_connection");
        params.n = null;
        builder.d().show();
    }

    public static void showErrorForCode(Activity activity, String errorCode) {
        String errorMessage;

        // Any code not listed falls back to the general setup error. A null errorCode throws
        // NullPointerException from the string switch.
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

        // This static flag is shared by every caller and is never cleared in this class, so later
        // calls show nothing while it stays set. The message is resolved before this check even
        // when the dialog is suppressed.
        if (errorDialogShown) {
            return;
        }

        errorDialogShown = true;
        final C2.e_2 errorDialogBuilder = createErrorDialog(activity);
        g.b_2 params = (g.b_2) errorDialogBuilder.k;
        params.f = errorMessage;
        params.m = false;
        errorDialogBuilder.j(
                VirginApplication.getComponent(activity).getLocalization().getString("error_dismiss_cta"),
                new DialogButtonListener(4));

        errorDialogBuilder.n();
    }

    public static void showPermissionSettingsDialog(final BaseUserSetupActivity activity, String title, String errorMsg) {
        C2.e_2 builder = new C2.e_2(activity, 2132018296);
        g.b_2 params = (g.b_2) builder.k;
        params.d = title;
        params.f = errorMsg;
        builder.j(VirginApplication.getComponent(activity).getLocalization().getString("nearby_ios_dialogue_permission2_button_settings"),
                new u_2(activity, 2));
        builder.i(VirginApplication.getComponent(activity).getLocalization().getString("settings_tc_updated_dialog_button_no"), null);
        builder.n();
    }

    public static void showPostpaidMaxTryDialog(BaseActivity activity, String url) {
        C2.e_2 dialogBuilder = createErrorDialog(activity);
        String error = activity.textFormatter.resolveString(2131952262, "onboard_wifi_error_maxtry_postpaid");
        g.b_2 params = (g.b_2) dialogBuilder.k;
        params.f = error;
        final String urlText = activity.textFormatter.resolveString(2131952261, "onboard_wifi_error_maxtry_link_button");
        UrlDialogClickListener listener = new UrlDialogClickListener(1, activity, url);
        params.k = urlText;
        params.l = listener;
        dialogBuilder.n();
    }

    public static void showPrepaidMaxTryDialog(BaseActivity activity, String url) {
        C2.e_2 builder = createErrorDialog(activity);
        String error = activity.textFormatter.resolveString(2131952263, "onboard_wifi_error_maxtry_prepaid");
        g.b_2 params = (g.b_2) builder.k;
        params.f = error;
        String urlText = activity.textFormatter.resolveString(2131952261, "onboard_wifi_error_maxtry_link_button");
        UrlDialogClickListener listener = new UrlDialogClickListener(0, activity, url);
        params.k = urlText;
        params.l = listener;
        builder.n();
    }

    public static void showOfferErrorDialog(int redeemError, BaseActivity activity, String source) {
        String errorMessage;
        String errorName;

        // Ordinal 3 and every unknown ordinal share the generic message. Every branch assigns
        // errorName, so analytics always receives a name.
        switch (EnumOrdinals.ordinal(redeemError)) {
            case 1:
                errorMessage = activity.textFormatter.getString(2131951817);
                errorName = "offer-expired";
                break;
            case 2:
                errorMessage = activity.textFormatter.getString(2131951818);
                errorName = "cannot-save-offer";
                break;
            case 3:
            default:
                errorMessage = activity.textFormatter.getString(2131951821);
                errorName = "something-went-wrong";
                break;
            case 4:
                errorMessage = activity.textFormatter.getString(2131951819);
                errorName = "out-of-stock";
                break;
            case 5:
                errorMessage = activity.textFormatter.getString(2131951820);
                errorName = "personal-limit-for-offer";
                break;
            case 6:
                errorMessage = activity.textFormatter.getString(2131951823);
                errorName = "no-codes-left";
                break;
            case 7:
                errorMessage = activity.textFormatter.getString(2131951881);
                errorName = "no-internet-connection";
                break;
        }

        // The error is tracked before the dialog is built, so it is recorded even if showing the
        // dialog fails.
        AnalyticsTracker.trackFormError(errorName, errorMessage, source);
        C2.e_2 builder = createErrorDialog(activity);
        ((g.b_2) builder.k).f = errorMessage;
        builder.n();
    }

    public static final P8.c_2 fileSink(FileOutputStream stream) {
        Logger unused = r_2.a;
        Z7.i.f(stream, "<this>");
        return new P8.c_2(stream, new D_2());
    }

    public static final P8.c_2 socketSink(Socket socket) throws IOException {
        Logger unused = r_2.a;
        A_2 timeout = new A_2(socket);
        OutputStream outputStream = socket.getOutputStream();
        Z7.i.e(outputStream, "getOutputStream()");
        P8.c_2 sink = new P8.c_2(outputStream, timeout);
        // The same socket-bound timeout object is passed to both the inner stream wrapper and the
        // outer wrapper.
        return new P8.c_2(timeout, sink);
    }

    public static final P8.d_2 inputStreamSource(InputStream stream) {
        Logger unused = r_2.a;
        Z7.i.f(stream, "<this>");
        return new P8.d_2(stream, new D_2());
    }

    public static final P8.d_2 socketSource(Socket socket) throws IOException {
        Logger unused = r_2.a;
        A_2 timeout = new A_2(socket);
        InputStream inputStream = socket.getInputStream();
        Z7.i.e(inputStream, "getInputStream()");
        P8.d_2 source = new P8.d_2(inputStream, timeout);
        // The same socket-bound timeout object is passed to both the inner stream wrapper and the
        // outer wrapper.
        return new P8.d_2(timeout, source);
    }

    public static final P8.u_2 toBufferedSource(z_2 source) {
        Z7.i.f(source, "<this>");
        return new P8.u_2(source);
    }

    public static final v_2 toBufferedSink(B_2 sink) {
        Z7.i.f(sink, "<this>");
        return new v_2(sink);
    }

    /**
     * Returns a power of two and stops doubling once either halved side would no longer exceed its
     * request. Example: 4000x3000 requested at 1000x750 gives halves of 2000x1500. The factor
     * becomes 2, and 2000/2 is not above 1000, so the result is 2. An image already within the
     * request returns 1.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Only a dimension of exactly zero is rejected. A zero request side takes the positive max if
     * one is given, otherwise it follows the aspect ratio. Example: 4000x3000 with reqWidth 800,
     * reqHeight 0 and maxHeight 0 gives 800x600.
     */
    public static k_2 calculateTargetSize(int width, int height, int reqWidth, int reqHeight, int maxWidth, int maxHeight) {
        if ((width == 0) || (height == 0)) {
            throw new IllegalArgumentException("Failed to calculate target size! width and height must be greater than zero.");
        }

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

    public static w4.g_2 makeSnackbar(Activity activity, View view) {
        final String dummyCtaTitle = getLocalizedString(activity, "general_please_check_connection");
        int[] snackbarStyleAttrs = w4.g_2.B;

        // Walk up the hierarchy to a CoordinatorLayout or the content view
        ViewGroup parent = null;
        // Stops at the first CoordinatorLayout or at the content FrameLayout. Otherwise it keeps
        // the highest FrameLayout passed on the way up. Throws if no FrameLayout or
        // CoordinatorLayout is an ancestor.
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

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(w4.g_2.B);
        int firstStyleId = array.getResourceId(0, -1);
        int secondStyleId = array.getResourceId(1, -1);
        array.recycle();
        // One of two layouts is chosen, depending on whether both style attributes resolve to a
        // resource.
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(firstStyleId != -1 && secondStyleId != -1
                ? 2131558632 : 2131558512, parent, false);
        w4.g_2 snackbar = new w4.g_2(context, parent, content, content);
        w4.e_2 snackbarView = snackbar.i;
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setText(dummyCtaTitle);
        snackbarView.setBackgroundResource(2131099678);

        final String ctaTitle = activity.getString(android.R.string.ok);
        final NoOpClickListener ctaListener = new NoOpClickListener();
        Button actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty(ctaTitle)) {
            // This flag is kept in step with the action button's visibility in both branches.
            snackbar.A = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(ctaTitle);
            actionView.setOnClickListener(new E6.a_2(snackbar, ctaListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.A = false;
        }
        int color = activity.getResources().getColor(android.R.color.white);
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);

        return snackbar;
    }

    public static g.f_2 createForcedUpdateDialog(Activity activity, DialogInterface.OnClickListener listener) {
        C2.e_2 builder = new C2.e_2(activity, 2132018296);
        String header = getLocalizedString(activity, "forced_update_header");
        g.b_2 params = (g.b_2) builder.k;
        params.d = header;
        params.f = VirginApplication.getComponent(activity).getLocalization().getString("forced_update_body");
        builder.j(VirginApplication.getComponent(activity).getLocalization().getString("forced_update_confirm_cta"), listener);
        params.m = false;
        return builder.d();
    }

    public static g.f_2 createSignOutDialog(Activity activity, DialogInterface.OnClickListener listener) {
        C2.e_2 builder = new C2.e_2(activity, 2132018296);
        String label = getLocalizedString(activity, "settings_signout_confirmation_label");
        ((g.b_2) builder.k).d = label;
        builder.j(VirginApplication.getComponent(activity).getLocalization().getString("settings_signout_button_ok"), listener);
        builder.i(VirginApplication.getComponent(activity).getLocalization().getString("settings_signout_button_no"), new DialogButtonListener(5));
        return builder.d();
    }

    /**
     * A file URL is read in place and never deleted. Any other URL is downloaded into a cache temp
     * file first. Returns null for a malformed file URI or a failed download.
     */
    public static Object fetchImage(Context context, URL url, u7.h processor) throws IOException {
        r6.l_2.g("Fetching image from: %s", url);
        boolean isTempFile = false;
        File file = null;
        try {
            if (URLUtil.isFileUrl(url.toString())) {
                try {
                    file = new File(url.toURI());
                } catch (URISyntaxException e) {
                    r6.l_2.d("ImageUtils - Invalid URL: %s ", url);
                    return null;
                }
            } else {
                file = File.createTempFile("ua_", ".temp", context.getCacheDir());
                // The flag is set right after the file is created, so the finally block also
                // removes the file after a failed download or an exception.
                isTempFile = true;
                if (!F4.b_2.j(url, file).b) {
                    r6.l_2.g("Failed to fetch image from: %s", url);
                    return null;
                }
            }
            return processor.a(file);
        } finally {
            // Downloaded copies are only needed while processing
            if (isTempFile && file != null) {
                if (file.delete()) {
                    r6.l_2.g("Deleted temp file: %s", file);
                } else {
                    r6.l_2.g("Failed to delete temp file: %s", file);
                }
            }
        }
    }

    public static Bitmap fetchBitmap(Context context, URL url, int reqWidth, int reqHeight, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap = (Bitmap) fetchImage(context, url, new u7.h(reqWidth, reqHeight, maxWidth, maxHeight, 1));
        if (bitmap != null) {
            r6.l_2.b("Fetched image from: %s. Original image size: %dx%d. Requested image size: %dx%d. Bitmap size: %dx%d.",
                    url, reqWidth, reqHeight, reqWidth, reqHeight, bitmap.getWidth(), bitmap.getHeight());
        }
        return bitmap;
    }

    /**
     * Returns the builder rather than a dialog so callers can replace the message and add buttons
     * before showing it. The default positive button is the system OK label with no listener.
     */
    public static C2.e_2 createErrorDialog(Activity activity) {
        C2.e_2 builder = new C2.e_2(activity, 2132018296);
        String title = getLocalizedString(activity, "setup_user_form_error_general");
        g.b_2 params = (g.b_2) builder.k;
        params.f = title;
        params.g = params.a.getText(android.R.string.ok);
        params.h = null;
        return builder;
    }

    public static SharedPreferences getMessagingPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when there is no application context. Mode 0 is
        // MODE_PRIVATE.
        Context baseContext = (appContext != null) ? appContext : context;

        return baseContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static final boolean isGetsocknameFailure(AssertionError error) {
        Logger unused = r_2.a;
        // An AssertionError without a cause always returns false, whatever its message says.
        if (error.getCause() == null) {
            return false;
        }
        String message = error.getMessage();
        return message != null && g8.d_2.I(message, "getsockname failed");
    }

    public static boolean hasInputType(EditText editText) {
        // Input type 0 is TYPE_NULL, meaning the field takes no text input.
        return editText.getInputType() != 0;
    }

    public static M7.c_2 createInterceptor(Y7.a_2 debugInterceptorSupplier) {
        j_2 logger = j_2.a;

        M7.h interceptor = new M7.h();
        interceptor.i = debugInterceptorSupplier;
        interceptor.j = logger;
        return interceptor;
    }

    /**
     * Each %s takes the next argument, and leftover arguments are appended in brackets. Example:
     * ("%s of %s", 1, 2, 3) gives "1 of 2 [3]". Placeholders with no matching argument stay as
     * literal %s. The args array is overwritten in place with strings. A toString that throws is
     * replaced by a marker naming the class and the exception.
     */
    public static String lenientFormat(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            try {
                arg = arg == null ? "null" : arg.toString();
            } catch (Exception e) {
                String identityString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));

                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + identityString, e);
                arg = "<" + identityString + " threw " + e.getClass().getName() + ">";
            }

            args[i] = arg;
        }

        // The initial capacity assumes about 16 characters per argument. The buffer grows if more
        // are needed.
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
            // Adding 2 skips the two characters of "%s".
            templateStart = placeholderStart + 2;
        }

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

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 31 and later the helper's return value is used. Below that, the full delta is
        // reported as consumed.
        if (sdkInt >= 31) {
            return Y.e_2.c(edgeEffect, deltaDistance, displacement);
        }

        Y.d_2.a(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Examples: "HTTP/1.1 200 OK" parses to HTTP/1.1, 200, "OK". "ICY 200 OK" is treated as
     * HTTP/1.0. "HTTP/1.0 404" gets an empty message.
     */
    public static E4.f_2 parseStatusLine(String statusLine) {
        try {
            int codeStart;

            Z7.i.f(statusLine, "statusLine");
            H_2 protocol;

            if (g8.l_2.G(statusLine, "HTTP/1.", false)) {
                // Index 7 holds the minor version digit and index 8 must be a space. A line
                // shorter than 9 characters is rejected.
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException(Z7.i.k(statusLine, "Unexpected status line: "));
                }

                int httpMinorVersion = statusLine.charAt(7) - '0';
                if (httpMinorVersion == 0) {
                    protocol = H_2.HTTP_1_0;
                } else {

                    if (httpMinorVersion != 1) {
                        throw new ProtocolException(Z7.i.k(statusLine, "Unexpected status line: "));
                    }
                    protocol = H_2.HTTP_1_1;
                }

                codeStart = 9;

            } else {
                if (!g8.l_2.G(statusLine, "ICY ", false)) {
                    throw new ProtocolException(Z7.i.k(statusLine, "Unexpected status line: "));
                }

                protocol = H_2.HTTP_1_0;
                codeStart = 4;
            }

            int codeEnd = codeStart + 3;
            if (statusLine.length() < codeEnd) {
                throw new ProtocolException(Z7.i.k(statusLine, "Unexpected status line: "));
            }

            int code;

            try {
                String statusCodeString = statusLine.substring(codeStart, codeEnd);
                Z7.i.e(statusCodeString, "this as java.lang.String…ing(startIndex, endIndex)");
                code = Integer.parseInt(statusCodeString);

            } catch (NumberFormatException e) {
                throw new ProtocolException(Z7.i.k(statusLine, "Unexpected status line: "));
            }

            String message;
            if (statusLine.length() > codeEnd) {
                if (statusLine.charAt(codeEnd) != ' ') {
                    throw new ProtocolException(Z7.i.k(statusLine, "Unexpected status line: "));
                }

                // codeStart + 4 is the character after the space that follows the three-digit
                // code.
                message = statusLine.substring(codeStart + 4);
                Z7.i.e(message, "this as java.lang.String).substring(startIndex)");
            } else {
                message = "";
            }

            return new E4.f_2(protocol, code, message, 1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getLocalizedString(Activity activity, String baseString) {
        return VirginApplication.getComponent(activity).getLocalization().getString(baseString);
    }

    public static float getPullDistance(EdgeEffect edgeEffect) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Before API 31 there is no pull distance to read, so 0 is returned.
        if (sdkInt >= 31) {
            return Y.e_2.b(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * Builds a pin from the "sha256/" prefix and the public-key hash from publicKeyHash.
     */
    public static String sha256Pin(X509Certificate certificate) {
        Z7.i.f(certificate, "certificate");
        return Z7.i.k(publicKeyHash(certificate).a(), "sha256/");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
