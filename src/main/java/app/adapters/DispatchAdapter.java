/*
 * Bundles many unrelated adapter roles into one class: the type chosen at construction says which
 * role an instance plays, and target holds the object that role works on. Each interface method
 * casts target to what its role needs, so an instance only answers its own role's calls; other
 * calls fail at the cast or see null. Roles include window-insets handling, logged
 * HttpURLConnection access, a Gson no-arg constructor, Retrofit game callbacks, analytics
 * breadcrumbs, Glide loader factories, a UPC-A writer and a merging state flow. The asset config
 * is read once and cached statically, and c must register a receiver before onEvent forwards
 * events.
 */
package app.adapters;

import com.adobe.marketing.mobile.services.HttpConnecting;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import R4.j_2;
import R4.l_2;
import R4.o_2;
import R4.p_2;
import R8.g_2;

import app.analytics.AnalyticsEventReceiver;

import retrofit2.Call;
import retrofit2.CallAdapter;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.gamification.response.GameResponse;
import ca.dalnevan.mybenefits.gamification.service.GameInitiateService;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d0.W_2;
import d0.j0_2;
import d0.s0_2;
import d0.t0_2;

import gameevents.GameInitiateFailureEvent;
import gameevents.GameInitiateSuccessEvent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import app.shared.GestureDirectionListener;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;


import org.json.JSONException;
import org.json.JSONObject;

import r6.t_2;

public final class DispatchAdapter implements OnApplyWindowInsetsListener, HttpConnecting, ObjectConstructor, retrofit2.Callback<GameResponse>, AnalyticsEventReceiver, Q4.a_2, SuccessContinuation, CallAdapter, Writer, Observer, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory {
    public static volatile DispatchAdapter instance;
    /**
     * Set by the first loadBranchConfig call, whether or not the asset could be read or parsed;
     * later calls return it and never read the asset again.
     */
    public static DispatchAdapter branchConfigInstance;
    // Selects which of the merged behaviours this instance provides.
    public final int type;
    /**
     * The role's working object, such as a layout, a connection, a constructor, a state flow or a
     * parsed JSON config. Each method casts it to its own role's type, so it must match the type
     * this instance was built with.
     */
    public Object target;

    /**
     * The flag is ignored and target starts null; loadBranchConfig and c fill it later.
     */
    public DispatchAdapter(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 17 keeps the content URI, its description and the optional link URI together in one
     * compat object; both SDK branches build the same object.
     */
    public DispatchAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 17;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoCompat(uri, clipDescription, uri2);
        } else {
            this.target = new InputContentInfoCompat(uri, clipDescription, uri2);
        }
    }

    public DispatchAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * The string argument is ignored; only the source is kept, for then() to read.
     */
    public DispatchAdapter(j_2 source, String str) {
        this.type = 12;
        this.target = source;
    }

    /**
     * Type 14 wraps a gesture detector that reports gestures to the given listener.
     */
    public DispatchAdapter(Context context, GestureDirectionListener gestureDirectionListener) {
        this.type = 14;
        this.target = new GestureDetector(context, gestureDirectionListener, null);
    }

    public DispatchAdapter(X2.v_2 parser) {
        this.type = 26;
        // Copies the parser's map before wrapping it read-only, so later changes to the parser's
        // map do not show through here.
        this.target = Collections.unmodifiableMap(new HashMap(parser.a));
    }

    /**
     * Type 15 holds non-hierarchical collection info for accessibility, with the given row count,
     * column count and selection mode.
     */
    public static DispatchAdapter forCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new DispatchAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 15);
    }

    /**
     * Merges a new state into the flow. A current j0_2 or t0_2.b is always replaced. A current
     * d0.c_2 is replaced only by a larger a: with current a 3, new a 5 wins, new a 2 keeps the
     * current state. A current W_2 is kept. Any other current state, including an empty flow,
     * throws NoWhenBranchMatchedException.
     */
    public void updateState(s0_2 newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        MutableStateFlow stateFlow;
        Object value;
        Object obj;
        // Retry the compare-and-set until the state flow accepts the merged state.
        do {
            stateFlow = (MutableStateFlow) this.target;
            value = NullSurrogateKt.NULL;
            obj = stateFlow.getValue();
            if (obj == value) {
                obj = null;
            }
            s0_2 state = (s0_2) obj;
            if (state instanceof j0_2) {
                state = newState;
            } else if (Intrinsics.areEqual(state, t0_2.b)) {
                state = newState;
            } else if (state instanceof d0.c_2) {
                if (newState.a > state.a) {
                    state = newState;
                }
            } else if (!(state instanceof W_2)) {
                throw new NoWhenBranchMatchedException();
            }
            // The flow stores null as the NULL surrogate, so the expected value is turned back
            // into the surrogate. A null merged state leaves value as the surrogate, which makes
            // the compare-and-set match what the flow really holds.
            if (obj == null) {
                obj = value;
            }
            if (state != null) {
                value = state;
            }
        } while (!stateFlow.compareAndSet(obj, value));
    }

    /**
     * With null settings the crash-time upload is skipped: a warning is logged and an
     * already-completed task is returned. Otherwise the two tasks built from the source are joined
     * by whenAll, which completes once both finish and fails if either one fails.
     */
    @Override
    public Task then(Object obj) {
        Z4.a_2 settings = (Z4.a_2) obj;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            Task result = Tasks.forResult(null);
            return result;
        }
        Task[] tasks = new Task[2];
        j_2 source = (j_2) this.target;
        Task first = l_2.a(source.e);
        tasks[0] = first;
        tasks[1] = source.e.m.x(source.e.e.a, null);
        Task all = Tasks.whenAll(tasks);
        return all;
    }

    /**
     * Returns the Type given at construction as the adapted call's response type.
     */
    @Override
    public Type responseType() {
        Type category = (Type) this.target;
        return category;
    }

    /**
     * Builds an object through the stored no-arg constructor. Each failure is rethrown as an
     * unchecked RuntimeException that names the constructor.
     */
    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            Object created = constructor.newInstance();
            return created;
        } catch (InstantiationException e) {
            StringBuilder sb = new StringBuilder("Failed to invoke constructor '");
            sb.append(ReflectionHelper.constructorToString(constructor));
            sb.append("' with no args");
            throw new RuntimeException(sb.toString(), e);
        } catch (InvocationTargetException e2) {
            StringBuilder sb2 = new StringBuilder("Failed to invoke constructor '");
            sb2.append(ReflectionHelper.constructorToString(constructor));
            sb2.append("' with no args");
            // The cause is passed on rather than the wrapper, so the caller sees the exception the
            // constructor itself threw.
            throw new RuntimeException(sb2.toString(), e2.getCause());
        } catch (IllegalAccessException e3) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    @Override
    public Object adapt(Call call) {
        g_2 future = new g_2(call);
        call.enqueue(new d1.d_2(future, 12));
        return future;
    }

    /**
     * Network failures are only printed: no failure event is posted, so event-bus listeners hear
     * nothing in this case.
     */
    @Override
    public void onFailure(retrofit2.Call<GameResponse> call, Throwable t) {
        System.out.println("Game initiate---> res t " + t);
    }

    @Override
    public void onResponse(retrofit2.Call<GameResponse> call, retrofit2.Response<GameResponse> response) {
        System.out.println("Game initiate---> res " + response);
        // Any HTTP status outside 200–299 posts a failure event. A success event carries the
        // parsed body, which can be null.
        if (!response.isSuccessful()) {
            ((GameInitiateService) this.target).eventBus.post(new GameInitiateFailureEvent());
            return;
        }
        ((GameInitiateService) this.target).eventBus.post(new GameInitiateSuccessEvent(response.body()));
    }

    /**
     * Type 22 builds an asset loader that uses this object's buildFetcher. Type 24 builds a
     * resource loader that delegates to the factory's Uri-to-InputStream loader. Every other type
     * builds a Uri loader that uses build(Uri), which needs target to be a ContentResolver.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (this.type) {
            case 22:
                AssetManager assetManager = (AssetManager) this.target;
                return new AssetUriLoader(assetManager, this);
            case 24:
                ModelLoader uriLoader = multiFactory.build(Uri.class, InputStream.class);
                Resources resources = (Resources) this.target;
                return new ResourceLoader(resources, uriLoader);
            default:
                return new UriLoader(this);
        }
    }

    /**
     * None of the loaders built here holds anything this factory must release.
     */
    @Override
    public void teardown() {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.type) {
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Work happens only when the insets differ from those the layout last recorded. That
                // record and the draw-status-bar flag are private fields that no public call sets,
                // so neither is written here.
                if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), windowInsetsCompat)) {
                    // The layout draws only when there is a top inset or a background. For
                    // example, a top inset of 24 px means it draws; zero with no background means
                    // it skips drawing.
                    boolean hasInsets = windowInsetsCompat.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
                    WindowInsetsCompat impl = windowInsetsCompat;
                    // Each child that fits system windows and has a behavior is offered the insets
                    // in child order. The loop stops at the first behavior that consumes them, so
                    // later children never see them.
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                            if (childAt.getFitsSystemWindows() && behavior != null) {
                                impl = behavior.onApplyWindowInsets(coordinatorLayout, childAt, impl);
                                if (impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                // The insets that came in are returned as they were, not the possibly consumed
                // result from the behaviors, so the parent dispatch goes on with them.
                return windowInsetsCompat;
            case 16:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                // The toolbar layout keeps the insets it lays out with in a private field that no
                // public call sets or reads, so it is asked for a layout pass on every dispatch.
                collapsingToolbarLayout.requestLayout();
                // Consuming the system insets stops them from reaching views dispatched after this
                // layout.
                return windowInsetsCompat.consumeSystemWindowInsets();
            default:
                // The bottom sheet dialog's own listener rebuilds its edge-to-edge callback (the
                // sheet's status-bar padding) for the new insets; that callback and the behaviour's
                // callback list are private to material and no public call rebuilds them, so this
                // branch passes the insets on unchanged.
                return windowInsetsCompat;
        }
    }

    // k, q and t are the nested scroll view's fling target; androidx.core's
    // DifferentialMotionFlingTarget is not in the served core, so they implement no interface.
    public boolean k(float velocityY) {
        // A zero velocity returns false without touching a scroll that is already running.
        if (velocityY == 0.0F) {
            return false;
        }
        // The running scroll is stopped first, so the fling starts from where the view is now.
        t();
        ((NestedScrollView) this.target).fling((int) velocityY);
        return true;
    }

    public float q() {
        // The value is negated so that a positive scroll factor maps to the direction a fling
        // target expects. The view's own factor is private; the public compat call gives the
        // same scaled vertical scroll factor for its context.
        NestedScrollView scrollView = (NestedScrollView) this.target;
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(scrollView.getContext()), scrollView.getContext());
    }

    public void t() {
        // The view's scroller is private; a zero smooth scroll is the public call that stops the
        // running scroll animation where it is.
        ((NestedScrollView) this.target).smoothScrollBy(0, 0);
    }

    /**
     * Any Exception or Error while reading the status is logged as a warning and reported as -1,
     * so callers must treat -1 as "no response".
     */
    @Override
    public int b() {
        try {
            return ((HttpURLConnection) this.target).getResponseCode();
        } catch (Error error) {
            Object[] args = {error};
            MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not get response code. (%s)", args));
            return -1;
        } catch (Exception exception) {
            Object[] args = {exception};
            MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not get response code. (%s)", args));
            return -1;
        }
    }

    /**
     * Returns null instead of throwing. A protocol with no input gets its own warning, and every
     * other failure is logged the same way.
     */
    @Override
    public InputStream a() {
        try {
            return ((HttpURLConnection) this.target).getInputStream();
        } catch (Error error) {
            Object[] args = {error};
            MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not get the input stream. (%s)", args));
            return null;
        } catch (UnknownServiceException unknownServiceException) {
            Object[] args = {unknownServiceException};
            MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not get the input stream, protocol does not support input. (%s)", args));
            return null;
        } catch (Exception exception) {
            Object[] args = {exception};
            MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not get the input stream. (%s)", args));
            return null;
        }
    }

    @Override
    public String m(String name) {
        // Unlike the other accessors this one catches nothing; a header that is absent gives null.
        return ((HttpURLConnection) this.target).getHeaderField(name);
    }

    /**
     * Any failure is logged, and null is returned in place of the status text.
     */
    @Override
    public String l() {
        try {
            return ((HttpURLConnection) this.target).getResponseMessage();
        } catch (Error error) {
            Object[] args = {error};
            MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not get the response message. (%s)", args));
            return null;
        } catch (Exception exception) {
            Object[] args = {exception};
            MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not get the response message. (%s)", args));
            return null;
        }
    }

    /**
     * Closes the body stream if one can be obtained, and logs any close failure without
     * rethrowing. The connection is disconnected in every case. Fetching the stream through a()
     * may itself make the request if it was not made yet.
     */
    @Override
    public void close() {
        InputStream inputStream = a();
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Error error) {
                Object[] args = {error};
                MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not close the input stream. (%s)", args));
            } catch (Exception exception) {
                Object[] args = {exception};
                MobileCore.i(LoggingMode.WARNING, "c", String.format("Could not close the input stream. (%s)", args));
            }
        }
        ((HttpURLConnection) this.target).disconnect();
    }

    /**
     * Shows each new message in the help text view. A null target is ignored, and msg must be a
     * CharSequence.
     */
    @Override
    public void onChanged(Object msg) {
        CharSequence charSequence = (CharSequence) msg;
        // The fingerprint dialog's help view, handler and 2000 ms reset runnable are package-private
        // in biometric, so target is the help text view itself: the message is shown, and the
        // reset to the default hint stays with the dialog.
        TextView textView = (TextView) this.target;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    @Override
    public void c(o_2 firebaseAnalytics) {
        // Registering replaces any earlier receiver; until this is called, onEvent drops events because
        // target is still null.
        this.target = firebaseAnalytics;
        // Level 3 is Log.DEBUG, so the registration notice is written only when debug logging is
        // enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Turns each event into a breadcrumb. For example, name "login" with method "email" becomes
     * $A$:{"name":"login","parameters":{"method":"email"}}. The breadcrumb is queued with the
     * milliseconds elapsed since the core's d value. A serialization failure drops the event with
     * a warning.
     */
    @Override
    public void onEvent(String name, Bundle params) {
        o_2 firebaseAnalytics = (o_2) this.target;
        if (firebaseAnalytics != null) {
            try {
                String str = "$A$:" + DispatchAdapter.buildEventJson(name, params);
                R4.q_2 core = firebaseAnalytics.a;
                core.getClass();
                long elapsed = System.currentTimeMillis() - core.d;
                core.o.a.a(new p_2(core, elapsed, str, 0));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String assetPath) {
        return new StreamAssetPathFetcher(assetManager, assetPath);
    }

    @Override
    public DataFetcher build(Uri uri) {
        // Needs target to be a ContentResolver, as the default branch of
        // build(MultiModelLoaderFactory) expects.
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Reads without changing anything, and maps the NULL surrogate back to null.
     */
    public s0_2 getState() {
        MutableStateFlow stateFlow = (MutableStateFlow) this.target;
        Symbol nullSymbol = NullSurrogateKt.NULL;
        Object obj = stateFlow.getValue();
        return (s0_2) (obj == nullSymbol ? null : obj);
    }

    /**
     * Each bundle value is put as it is, so an empty bundle gives "parameters":{}. JSONObject.put
     * throws JSONException for NaN or infinite numbers, and onEvent catches that.
     */
    public static String buildEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Type 20 gets the EAN-13 writer that encode needs. Type 23 gets a Glide model cache of size
     * 500. Type 28 gets a state flow that starts at t0_2.b. Any other type gets an empty HashSet.
     */
    public DispatchAdapter(int type) {
        this.type = type;
        switch (type) {
            case 20:
                this.target = new EAN13Writer();
                break;
            case 23:
                this.target = new ModelCache(500L);
                break;
            case 28:
                t0_2 initialState = t0_2.b;
                this.target = StateFlowKt.MutableStateFlow(initialState);
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    public static DispatchAdapter loadBranchConfig(VirginApplication context) {
        if (DispatchAdapter.branchConfigInstance == null) {
            DispatchAdapter branchJsonConfig = new DispatchAdapter(5, false);
            branchJsonConfig.target = null;
            try {
                // Lines are joined without newlines; JSON parsing is unaffected because a newline
                // between tokens is only whitespace.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("branch.json")));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                // Target is set only after the whole text parses, so a read or parse error leaves
                // it null. With a null config, hasConfigKey is false for every key.
                branchJsonConfig.target = new JSONObject(sb.toString());
            } catch (FileNotFoundException unused) {
                // branch.json is optional; keep the config empty
            } catch (IOException e) {
                Log.e("BranchJsonConfig", "Error loading branch.json: " + e.getMessage());
            } catch (JSONException e2) {
                Log.e("BranchJsonConfig", "Error parsing branch.json: " + e2.getMessage());
            }
            DispatchAdapter.branchConfigInstance = branchJsonConfig;
        }
        return DispatchAdapter.branchConfigInstance;
    }

    /**
     * Maps 1–9 to config keys; for example, 4 checks "useTestInstance". With no config it returns
     * false for any number. With a config, a number outside 1–9 throws a NullPointerException.
     */
    public boolean hasConfigKey(int keyEnum) {
        JSONObject config = (JSONObject) this.target;
        if (config != null) {
            String key;
            switch (keyEnum) {
                case 1:
                    key = "branchKey";
                    break;
                case 2:
                    key = "testKey";
                    break;
                case 3:
                    key = "liveKey";
                    break;
                case 4:
                    key = "useTestInstance";
                    break;
                case 5:
                    key = "enableLogging";
                    break;
                case 6:
                    key = "deferInitForPluginRuntime";
                    break;
                case 7:
                    key = "apiUrl";
                    break;
                case 8:
                    key = "fbAppId";
                    break;
                case 9:
                    key = "cppLevel";
                    break;
                default:
                    throw null;
            }
            if (config.has(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the config is absent or lacks the key. Otherwise returns the value, which
     * JSONObject also accepts as the strings "true" or "false". Any other value is logged and read
     * as FALSE.
     */
    public Boolean getUseTestInstance() {
        if (!hasConfigKey(4)) {
            return null;
        }
        try {
            return Boolean.valueOf(((JSONObject) this.target).getBoolean("useTestInstance"));
        } catch (JSONException e) {
            Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.getMessage());
            return Boolean.FALSE;
        }
    }

    /**
     * UPC-A is EAN-13 with a leading zero, so the zero is prefixed and the EAN-13 writer does the
     * work. For example, "036000291452" is encoded as "0036000291452". Any format other than UPC-A
     * throws IllegalArgumentException.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        return ((EAN13Writer) this.target).encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // Hints are not used: the UPC-A code is encoded as above.
        return encode(contents, format, width, height);
    }

    /**
     * Returns null when the stored cache value's k() check is true. Otherwise it reads status
     * (passing 0 to f), last_modified and tag_groups from the stored map into a Q6.f_2.
     */
    public Q6.f_2 loadTagCache() {
        k7.f_2 cacheValue = ((t_2) this.target).d("com.urbanairship.iam.tags.TAG_CACHE_RESPONSE");
        if (cacheValue.k()) {
            return null;
        }
        k7.b_2 cacheMap = cacheValue.m();
        int status = cacheMap.d("status").f(0);
        String lastModified = cacheMap.d("last_modified").j();
        HashMap tagGroups = P6.a_2.T(cacheMap.d("tag_groups"));
        return new Q6.f_2(status, tagGroups, lastModified);
    }
}
