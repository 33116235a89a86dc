package app.adapters;

import C2.d_2;

import C5.q_2;

import J5.m_2;

import R4.j_2;
import R4.l_2;
import R4.o_2;
import R4.p_2;

import R8.M;
import R8.e_2;
import R8.f_2;
import R8.g_2;
import R8.u_2;

import S.C0_2;
import S.F0_2;
import S.Z_2;
import S.h;
import S.w_2;

import Z7.i;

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
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import b3.A_2;
import b3.B_2;
import b3.v_2;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.gamification.response.GameResponse;
import ca.dalnevan.mybenefits.gamification.service.GameInitiateService;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d0.W_2;
import d0.j0_2;
import d0.s0_2;
import d0.t0_2;

import events.GameInitiateSuccessEvent;

import g.H_2;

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
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;

import l8.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import r6.t_2;

/**
 * Each instance serves exactly one behaviour chosen by type, and target is cast to whatever that
 * behaviour expects, so calling a method meant for another type fails with a ClassCastException.
 */
public final class DispatchAdapter implements w_2, d_2, q_2, f_2, P4.b_2, Q4.a_2, SuccessContinuation, e_2, h, m_2, Observer, b3.q_2, b3.a_2, A_2 {
    public static volatile DispatchAdapter instance;
    public static DispatchAdapter branchConfigInstance;
    // Selects which of the merged behaviours this instance provides.
    public final int type;
    public Object target;

    public DispatchAdapter(int type, boolean flag) {
        this.type = type;
    }

    public DispatchAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 17;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new X.f_2(uri, clipDescription, uri2);
        } else {
            this.target = new A8.C_2(uri, clipDescription, uri2, 20);
        }
    }

    public DispatchAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    public DispatchAdapter(j_2 source, String str) {
        this.type = 12;
        this.target = source;
    }

    public DispatchAdapter(Context context, GestureDirectionListener gestureDirectionListener) {
        this.type = 14;
        this.target = new GestureDetector(context, gestureDirectionListener, null);
    }

    public DispatchAdapter(X2.v_2 parser) {
        this.type = 26;
        this.target = Collections.unmodifiableMap(new HashMap(parser.a));
    }

    public static DispatchAdapter forCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new DispatchAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 15);
    }

    public void updateState(s0_2 newState) {
        i.f(newState, "newState");
        x_2 stateFlow;
        Object value;
        Object obj;
        // Retry the compare-and-set until the state flow accepts the merged state.
        do {
            stateFlow = (x_2) this.target;
            value = m8.h.a;
            obj = x_2.m.get(stateFlow);
            if (obj == value) {
                obj = null;
            }
            s0_2 state = (s0_2) obj;
            if (state instanceof j0_2) {
                state = newState;
            } else if (i.a(state, t0_2.b)) {
                state = newState;
            } else if (state instanceof d0.c_2) {
                // A state of the d0.c_2 kind is replaced only by a newer state with a strictly
                // greater a, so an equal or older update leaves it unchanged.
                if (newState.a > state.a) {
                    state = newState;
                }
            } else if (!(state instanceof W_2)) {
                throw new NoWhenBranchMatchedException();
            }
            if (obj == null) {
                obj = value;
            }
            if (state != null) {
                value = state;
            }
        } while (!stateFlow.c(obj, value));
    }

    @Override
    public Task then(Object obj) {
        Z4.a_2 settings = (Z4.a_2) obj;
        // Null settings give an already completed task, so callers chaining on it still continue
        // instead of failing.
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
        // The returned task finishes only when both tasks in the array have finished.
        Task all = Tasks.whenAll(tasks);
        return all;
    }

    @Override
    public Type h() {
        Type category = (Type) this.target;
        return category;
    }

    @Override
    public Object s() {
        Constructor constructor = (Constructor) this.target;
        try {
            Object created = constructor.newInstance();
            return created;
        } catch (InstantiationException e) {
            StringBuilder sb = new StringBuilder("Failed to invoke constructor '");
            sb.append(F5.c_2.b(constructor));
            sb.append("' with no args");
            throw new RuntimeException(sb.toString(), e);
        } catch (InvocationTargetException e2) {
            StringBuilder sb2 = new StringBuilder("Failed to invoke constructor '");
            sb2.append(F5.c_2.b(constructor));
            sb2.append("' with no args");
            throw new RuntimeException(sb2.toString(), e2.getCause());
        } catch (IllegalAccessException e3) {
            u7.c_2 helper = F5.c_2.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    @Override
    public Object e(u_2 call) {
        g_2 future = new g_2(call);
        // The future is completed by the callback passed to n, so this method returns before the
        // call has finished.
        call.n(new d1.d_2(future, 12));
        return future;
    }

    @Override
    public void r(R8.c_2 call, Throwable t) {
        System.out.println("Game initiate---> res t " + t);
    }

    @Override
    public void j(R8.c_2 call, M response) {
        System.out.println("Game initiate---> res " + response);
        int stable = GameInitiateService.$stable;
        ((GameInitiateService) this.target).eventBus.c(new GameInitiateSuccessEvent((GameResponse) response.b));
    }

    @Override
    public b3.p_2 y(v_2 multiFactory) {
        switch (this.type) {
            case 22:
                AssetManager assetManager = (AssetManager) this.target;
                return new b3.b_2(0, assetManager, this);
            case 24:
                // Resource loading goes through the loader that multiFactory registered for Uri to
                // InputStream.
                b3.p_2 uriLoader = multiFactory.a(Uri.class, InputStream.class);
                Resources resources = (Resources) this.target;
                return new b3.b_2(resources, uriLoader);
            default:
                return new B_2(this);
        }
    }

    @Override
    public F0_2 i(View view, F0_2 windowInsetsCompat) {
        switch (this.type) {
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Work happens only when the insets actually change, which avoids a layout pass on
                // every dispatch.
                if (!Objects.equals(coordinatorLayout.v, windowInsetsCompat)) {
                    coordinatorLayout.v = windowInsetsCompat;
                    boolean hasInsets = windowInsetsCompat.d() > 0;
                    coordinatorLayout.w = hasInsets;
                    // Drawing is skipped only when there are no insets to paint and no background.
                    coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
                    C0_2 impl = windowInsetsCompat.a;
                    if (!impl.n()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            WeakHashMap weakHashMap = Z_2.a;
                            if (childAt.getFitsSystemWindows() && ((C.f_2) childAt.getLayoutParams()).a != null && impl.n()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsetsCompat;
            case 16:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                // Insets are recorded only when the toolbar fits system windows; otherwise null is
                // stored so that a stale value is cleared.
                F0_2 newInsets = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
                if (!Objects.equals(collapsingToolbarLayout.M_2, newInsets)) {
                    collapsingToolbarLayout.M_2 = newInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // The insets are consumed here, so children of the toolbar layout do not get them.
                return windowInsetsCompat.a.c();
            default:
                Z3.h dialog = (Z3.h) this.target;
                Z3.g_2 oldCallback = dialog.u;
                // The old callback is removed before a new one is created, so only one inset
                // callback stays registered on the behaviour.
                if (oldCallback != null) {
                    dialog.n.Y.remove(oldCallback);
                }
                Z3.g_2 newCallback = new Z3.g_2(dialog.q, windowInsetsCompat);
                dialog.u = newCallback;
                newCallback.e(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.n;
                Z3.g_2 currentCallback = dialog.u;
                ArrayList callbacks = behavior.Y;
                // The contains check keeps the same callback from being added twice.
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback);
                }
                return windowInsetsCompat;
        }
    }

    @Override
    public boolean k(float velocityY) {
        // A zero velocity returns false and leaves any running scroll animation going.
        if (velocityY == 0.0F) {
            return false;
        }
        // The current animation is stopped first so that the new fling starts from a clean state.
        t();
        ((NestedScrollView) this.target).j((int) velocityY);
        return true;
    }

    @Override
    public float q() {
        // The value is negated so that a positive scroll factor maps to the direction this
        // interface expects.
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public void t() {
        ((NestedScrollView) this.target).l.abortAnimation();
    }

    @Override
    public int b() {
        // Any failure, an Error included, gives -1 rather than an exception, so callers must treat
        // -1 as "no response code".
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

    @Override
    public InputStream a() {
        // This returns null on any failure, including protocols that have no input, so callers
        // must check for null.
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
        return ((HttpURLConnection) this.target).getHeaderField(name);
    }

    @Override
    public String l() {
        // Failures give null, in the same way as the input stream.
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

    @Override
    public void close() {
        // The stream is fetched again through a(), which may return null; closing is best effort
        // and disconnect still runs when closing fails.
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

    @Override
    public void onChanged(Object msg) {
        CharSequence charSequence = (CharSequence) msg;
        androidx.biometric.C_2 owner = (androidx.biometric.C_2) this.target;
        Handler handler = owner.i;
        B0.m_2 resetRunnable = owner.j;
        // The pending reset is removed before it is posted again, so each new message restarts the
        // 2000 ms delay instead of queuing several resets.
        handler.removeCallbacks(resetRunnable);
        TextView textView = owner.o;
        if (textView != null) {
            textView.setText(charSequence);
        }
        owner.i.postDelayed(resetRunnable, 2000L);
    }

    @Override
    public void c(o_2 firebaseAnalytics) {
        // Registering replaces any earlier receiver; until this is called, n drops events because
        // target is still null.
        this.target = firebaseAnalytics;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void n(String name, Bundle params) {
        o_2 firebaseAnalytics = (o_2) this.target;
        if (firebaseAnalytics != null) {
            try {
                // Breadcrumbs carry the "$A$:" prefix followed by JSON such as
                // {"name":"e","parameters":{"k":1}}.
                String str = "$A$:" + DispatchAdapter.buildEventJson(name, params);
                R4.q_2 core = firebaseAnalytics.a;
                core.getClass();
                // The timestamp is stored relative to core.d, so it is the number of milliseconds
                // since that start point.
                long elapsed = System.currentTimeMillis() - core.d;
                core.o.a.a(new p_2(core, elapsed, str, 0));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public DataFetcher g(AssetManager assetManager, String assetPath) {
        return new k_2(assetManager, assetPath, 0);
    }

    @Override
    public DataFetcher d(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    public s0_2 getState() {
        x_2 stateFlow = (x_2) this.target;
        H_2 nullSymbol = m8.h.a;
        // The null sentinel is reported as a null state.
        Object obj = x_2.m.get(stateFlow);
        return (s0_2) (obj == nullSymbol ? null : obj);
    }

    public static String buildEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            // Bundle values are put into the JSON as they are, so a value that JSONObject cannot
            // hold makes the whole event throw JSONException.
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    public DispatchAdapter(int type) {
        this.type = type;
        // Only types 20, 23 and 28 get a specific target; every other type starts with an empty
        // HashSet.
        switch (type) {
            case 20:
                this.target = new Z5.g_2(0);
                break;
            case 23:
                this.target = new b3.m_2(500L);
                break;
            case 28:
                t0_2 initialState = t0_2.b;
                this.target = new x_2(initialState);
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    public static DispatchAdapter loadBranchConfig(VirginApplication context) {
        // The check is not synchronized, so concurrent first calls may each build a config and the
        // last one assigned wins.
        if (DispatchAdapter.branchConfigInstance == null) {
            DispatchAdapter branchJsonConfig = new DispatchAdapter(5, false);
            // A null target means "no config", and every lookup then reports the key as absent.
            branchJsonConfig.target = null;
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("branch.json")));
                StringBuilder sb = new StringBuilder();
                // Lines are joined with no separator, which is fine for JSON because newlines
                // there are only whitespace.
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                branchJsonConfig.target = new JSONObject(sb.toString());
            } catch (FileNotFoundException unused) {
                // branch.json is optional; keep the config empty
            } catch (IOException e) {
                Log.e("BranchJsonConfig", "Error loading branch.json: " + e.getMessage());
            } catch (JSONException e2) {
                Log.e("BranchJsonConfig", "Error parsing branch.json: " + e2.getMessage());
            }
            // The result is cached even when loading failed, so a missing or broken file is read
            // only once.
            DispatchAdapter.branchConfigInstance = branchJsonConfig;
        }
        return DispatchAdapter.branchConfigInstance;
    }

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
                    // A keyEnum outside 1 to 9 throws a NullPointerException.
                    throw null;
            }
            if (config.has(key)) {
                return true;
            }
        }
        return false;
    }

    public Boolean getUseTestInstance() {
        // null means the key is absent; a value that is present but not a boolean gives FALSE
        // instead.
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

    @Override
    public Q5.b_2 f(String contents, J5.a_2 format, int width, int height) {
        if (format != J5.a_2.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // UPC-A is encoded as EAN-13 with a leading "0", so "12345678901" becomes "012345678901".
        return ((Z5.g_2) this.target).f("0".concat(String.valueOf(contents)), J5.a_2.EAN_13, width, height);
    }

    public Q6.f_2 loadTagCache() {
        k7.f_2 cacheValue = ((t_2) this.target).d("com.urbanairship.iam.tags.TAG_CACHE_RESPONSE");
        // A missing cache entry gives null rather than an empty cache.
        if (cacheValue.k()) {
            return null;
        }
        k7.b_2 cacheMap = cacheValue.m();
        // A missing status defaults to 0.
        int status = cacheMap.d("status").f(0);
        String lastModified = cacheMap.d("last_modified").j();
        HashMap tagGroups = P6.a_2.T(cacheMap.d("tag_groups"));
        return new Q6.f_2(status, tagGroups, lastModified);
    }
}
