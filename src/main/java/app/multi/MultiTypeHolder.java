/*
 * Keeps two untyped slots, primary and secondary, whose meaning depends on the integer kind chosen
 * by the constructor used, and each method casts the slots to the types it needs, so a method
 * works only on an instance built for it. The methods cover unrelated jobs: relaying HTTP call
 * results to callbacks through an executor, building JSON POST requests for subscription lists and
 * tag groups, a grouped linked map of pooled values (kind 27), a pool of reference-counted write
 * locks (kind 28), a cache of hex digests (kind 29), barcode line sampling and Reed-Solomon
 * error-correction encoding, window-inset merging for a pager, and a crash-report task
 * continuation. Constructors fill both slots up front, and the kind 21 branch already calls
 * dispatchEvent, so that method relies on the slots being set first. Pairs of methods share slot
 * layouts: putValue, pollValue, removeLast and toString all use the head entry in primary and the
 * key-to-entry map in secondary.
 */
package app.multi;

import app.net.ScrollHost;
import app.net.CharsetReader;
import app.net.CrashEventLogger;
import app.net.RawResponse;
import app.net.ResponseBody;

import app.state.StateOwner;

import app.io.Buffer;
import app.io.ByteString;

import app.select.SelectOptions;

import app.jsonwriter.JsonStringWriter;

import app.crash.CrashController;
import app.crash.DataCollectionGate;
import app.crash.ReportFileFilter;

import app.data.AudienceKeySupplier;
import app.data.ProfileRepository;
import app.data.SubscriptionListMutation;

import app.call.Call;
import app.call.CallAdapter;
import app.call.Callback;
import app.call.CallbackRunnable;
import app.call.Converter;
import app.call.ExecutorCallbackCall;
import app.call.HttpCall;
import app.call.Response;
import app.call.Utils;

import app.view.AccessibilityUtils;
import app.view.InsetsListener;
import app.view.ViewInsets;

import app.work.FailureState;
import app.work.MapBuilder;
import app.work.Operation;
import app.work.SuccessState;

import app.engine.CacheStrategy;
import app.engine.DataCacheKey;
import app.engine.SourceGenerator;

import app.adapters.DispatchAdapter;
import app.analytics.AnalyticsEventReceiver;
import app.bits.BitMatrix;
import app.chain.ChainState;
import app.concurrent.WorkerExecutor;
import app.config.RuntimeConfig;
import app.core.Logger2;
import app.core.ResultCallback;
import app.detector.BoundaryCornerLocator;
import app.ecc.GaloisField;
import app.ecc.GaloisPoly;
import app.event.InAppEvent;
import app.factory.KindedFactory;
import app.files.FileStore;
import app.files.ReportStore;
import app.fonts.FontResult;
import app.future.SettableResult;
import app.geom.Point;
import app.graphics.Insets;
import app.http.HttpResult;
import app.http.Request;
import app.inapp.StatusRunnable;
import app.inject.ProviderFactory;
import app.json.JsonList;
import app.json.JsonMap;
import app.json.JsonMessageCallback;
import app.json.JsonParser;
import app.keys.Key;
import app.loader.LoadData;
import app.locks.DigestHolder;
import app.locks.WriteLock;
import app.locks.WriteLockPool;
import app.operation.OperationState;
import app.pool.LinkedEntry;
import app.pool.PoolKey;
import app.pools.FactoryPools;
import app.provide.InstanceProvider;
import app.push.LegacyPushHandler;
import app.request.ConnectivityRequest;
import app.request.UrlBuilder;
import app.sync.KindedProvider;
import app.tasks.ValueRunnable;
import app.text.Charsets;
import app.util.ListUtil;
import app.util.LruCache;
import app.util.Preconditions;
import app.work.internal.ViewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.NotFoundException;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.http.RequestException;
import com.urbanairship.json.JsonException;
import com.urbanairship.push.PushMessage;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public final class MultiTypeHolder implements ProviderFactory, InsetsListener, SuccessContinuation, CallAdapter, Callback, Converter, Operation, ResultCallback, com.bumptech.glide.load.data.d_2 {
    /**
     * Records which constructor branch built the instance; only the constructors and toString read
     * it, and no other method checks it before casting the slots.
     */
    public final int kind;
    /**
     * The slots are not final because bindState overwrites both slots of an inner holder after
     * construction.
     */
    public Object primary;
    public Object secondary;

    public MultiTypeHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Moves each coordinate one unit away from the reference point; a coordinate equal to the
     * reference moves up by one. Example: point (3, 5) with reference (4, 4) gives (2, 6).
     */
    public static Point nudgeAwayFrom(Point point, float x, float y) {
        return new Point(point.x < x ? point.x - 1.0f : point.x + 1.0f, point.y < y ? point.y - 1.0f : point.y + 1.0f);
    }

    /**
     * Pre-encodes each string as a quoted JSON string and returns a kind 3 holder of a copy of the
     * strings plus the select options built from their bytes, in the same order.
     */
    public static MultiTypeHolder ofStrings(String... strings) {
        try {
            if (false) {
                throw (IOException) null;
            }
            ByteString[] byteStrings = new ByteString[strings.length];
            Buffer buffer = new Buffer();
            for (int index = 0; index < strings.length; index++) {
                String value = strings[index];
                // A character below 0x80 is escaped only when the replacement table has an entry
                // for it, U+2028 and U+2029 are always escaped, and every other character is
                // copied unchanged.
                String[] replacements = JsonStringWriter.REPLACEMENT_CHARS;
                buffer.writeByte(34);
                int length = value.length();
                int last = 0;
                for (int position = 0; position < length; position++) {
                    char c = value.charAt(position);
                    String replacement;
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < position) {
                        buffer.writeUtf8(last, position, value);
                    }
                    buffer.writeUtf8(replacement);
                    last = position + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(last, length, value);
                }
                buffer.writeByte(34);
                // Drops the opening quote, so each stored byte string holds the escaped text
                // followed by the closing quote, and draining the buffer by its full size leaves
                // it empty for the next string.
                buffer.readByte();
                byteStrings[index] = buffer.readByteString(buffer.size);
            }
            // The array is cloned, so later changes to the caller's varargs array do not change
            // the stored strings.
            return new MultiTypeHolder(3, (String[]) strings.clone(), SelectOptions.of(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first of steps+1 equal divisions along the segment. Example: from (0, 0) to (10,
     * 0) with steps 4 gives (2, 0).
     */
    public static Point interpolate(Point from, Point to, int steps) {
        float divisor = steps + 1;
        return new Point(from.x + (to.x - from.x) / divisor, from.y + (to.y - from.y) / divisor);
    }

    /**
     * Unlike the three-argument constructor, the first object goes into secondary and the second
     * into primary; the boolean is ignored.
     */
    public MultiTypeHolder(Object first, Object second, int kind, boolean z) {
        this.kind = kind;
        this.secondary = first;
        this.primary = second;
    }

    /**
     * Needs an HttpCall in secondary and a Callback in primary. A parse failure is reported
     * through propagateError; an error thrown by the callback itself is only printed and does not
     * trigger the failure path.
     */
    public void handleResponse(RawResponse rawResponse) {
        HttpCall call = (HttpCall) this.secondary;
        Response response;
        try {
            response = call.parseResponse(rawResponse);
        } catch (Throwable error) {
            // Fatal errors are rethrown at once, so only non-fatal ones reach the failure
            // callback.
            Utils.throwIfFatal(error);
            propagateError(error);
            return;
        }
        try {
            ((Callback) this.primary).dispatch(call, response);
        } catch (Throwable callbackError) {
            // Swallows non-fatal callback errors so that a faulty callback cannot take down the
            // thread delivering the response.
            Utils.throwIfFatal(callbackError);
            callbackError.printStackTrace();
        }
    }

    /**
     * Delivers the error to the callback in primary; as in handleResponse, an exception thrown by
     * the callback is printed and not rethrown unless fatal.
     */
    public void propagateError(Throwable error) {
        try {
            ((Callback) this.primary).dispatchFailure((HttpCall) this.secondary, error);
        } catch (Throwable callbackError) {
            Utils.throwIfFatal(callbackError);
            callbackError.printStackTrace();
        }
    }

    /**
     * Kind 26 builds its own crash event logger and provider from the context; any other kind just
     * keeps the context in primary and leaves secondary null.
     */
    public MultiTypeHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                this.secondary = new CrashEventLogger(context);
                this.primary = new KindedProvider(26);
                return;
            default:
                this.primary = context;
                this.secondary = null;
                return;
        }
    }

    /**
     * Needs a RuntimeConfig in primary and an AudienceKeySupplier in secondary. POSTs a body of
     * the form {"subscription_lists": [...], "audience": {<key>: id}} to the device URL and
     * returns the raw result without inspecting the body.
     */
    public HttpResult updateSubscriptionLists(String id, List list) throws RequestException {
        RuntimeConfig runtimeConfig = (RuntimeConfig) this.primary;
        UrlBuilder urlBuilder = runtimeConfig.urlConfig().deviceUrl();
        urlBuilder.appendEncodedPath("api/channels/subscription_lists");
        Uri uri = urlBuilder.build();
        ArrayList arrayList = new ArrayList(list.size());
        // Each mutation becomes one JSON value in list order; an empty list still yields an empty
        // JSON list.
        for (SubscriptionListMutation mutation : (List<SubscriptionListMutation>) list) {
            arrayList.add(mutation.toJsonValue());
        }
        JsonMessageCallback lists = new JsonList(arrayList);
        JsonMap jsonMap = JsonMap.EMPTY;
        HashMap hashMap = new HashMap();
        String audienceKey;
        // The audience key is computed on every call, and any failure of the supplier is turned
        // into a RequestException before any request is built.
        try {
            audienceKey = (String) ((AudienceKeySupplier) this.secondary).call();
        } catch (Exception e) {
            throw new RequestException("Audience exception", e);
        }
        // A null id, or one that wraps to nothing or to JSON null, leaves the audience map without
        // the key instead of storing a null.
        if (id != null) {
            JsonMessageCallback wrapped = JsonParser.wrap(id);
            if (wrapped == null) {
                hashMap.remove(audienceKey);
            } else {
                JsonParser value = wrapped.toJsonValue();
                if (value.isNull()) {
                    hashMap.remove(audienceKey);
                } else {
                    hashMap.put(audienceKey, value);
                }
            }
        } else {
            hashMap.remove(audienceKey);
        }
        JsonMessageCallback audience = new JsonMap(hashMap);
        HashMap hashMap2 = new HashMap();
        JsonParser listsValue = lists.toJsonValue();
        // A field whose JSON value is null is left out of the payload entirely rather than written
        // as null.
        if (listsValue.isNull()) {
            hashMap2.remove("subscription_lists");
        } else {
            hashMap2.put("subscription_lists", listsValue);
        }
        JsonParser audienceValue = audience.toJsonValue();
        if (audienceValue.isNull()) {
            hashMap2.remove("audience");
        } else {
            hashMap2.put("audience", audienceValue);
        }
        Object[] args = new Object[2];
        args[0] = id;
        JsonMap payload = new JsonMap(hashMap2);
        args[1] = payload;
        // The id and the full payload are logged at verbose level before sending.
        Logger2.verbose("Updating subscription lists for ID: %s with payload: %s", args);
        // The request is sent with POST, JSON headers and the credentials taken from the config
        // options, and Request.DEFAULT_PARSER turns the response into the HttpResult.
        Request request = new Request();
        request.method = "POST";
        request.url = uri;
        request.setRuntimeConfig(runtimeConfig);
        AirshipConfigOptions airshipConfigOptions = runtimeConfig.configOptions;
        request.user = airshipConfigOptions.a;
        request.password = airshipConfigOptions.b;
        request.setBody(payload);
        request.setJsonHeaders();
        return request.execute(Request.DEFAULT_PARSER);
    }

    /**
     * Leaves both slots null; bindState fills them later when this holder is the inner one of a
     * kind 7 holder.
     */
    public MultiTypeHolder(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Each kind sets up the slot types that its methods cast to; unlisted kinds get a pair of
     * counters.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                // Both slots share the same immutable empty list.
                this.secondary = this.primary = Collections.EMPTY_LIST;
                return;
            case 19: {
                // Starts a dedicated worker thread; primary posts to that worker, secondary posts
                // to the main thread.
                HandlerThread thread = new HandlerThread("NearbyWorker");
                thread.start();
                this.primary = new Handler(thread.getLooper());
                this.secondary = new Handler(Looper.getMainLooper());
                return;
            }
            case 21:
                this.primary = new androidx.lifecycle.B_2();
                this.secondary = new SettableResult();
                // Runs after both slots are set, since dispatchEvent casts primary and secondary.
                dispatchEvent(Operation.IN_PROGRESS);
                return;
            case 22:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 27:
                // Head of the circular entry list used by putValue, pollValue, removeLast and
                // toString; secondary maps each key to its entry.
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap();
                return;
            case 28:
                this.primary = new HashMap();
                // Lock table for releaseLock: primary maps keys to write locks, secondary holds
                // released locks for reuse.
                this.secondary = new WriteLockPool(0);
                return;
            case 29:
                // Digest cache for digestKey, capped at 1000, with a thread-safe pool of 10 digest
                // holders.
                this.primary = new LruCache(1000L);
                this.secondary = FactoryPools.threadSafe(10, new KindedFactory(28));
                return;
            default:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
        }
    }

    /**
     * Same audience handling as updateSubscriptionLists, but the payload starts from the profile
     * repository's own JSON map, with "audience" added on top.
     */
    public HttpResult updateTagGroups(String id, ProfileRepository profileRepository) throws RequestException {
        RuntimeConfig runtimeConfig = (RuntimeConfig) this.primary;
        UrlBuilder urlBuilder = runtimeConfig.urlConfig().deviceUrl();
        urlBuilder.appendEncodedPath("api/channels/tags/");
        Uri uri = urlBuilder.build();
        JsonMap jsonMap = JsonMap.EMPTY;
        MapBuilder mapBuilder = new MapBuilder(2);
        // Entries from the repository come first, so an "audience" key there is replaced by the
        // put below.
        mapBuilder.putAll(profileRepository.toJsonValue().optMap());
        HashMap hashMap = new HashMap();
        String audienceKey;
        try {
            audienceKey = (String) ((AudienceKeySupplier) this.secondary).call();
        } catch (Exception e) {
            throw new RequestException("Audience exception", e);
        }
        if (id != null) {
            JsonMessageCallback wrapped = JsonParser.wrap(id);
            if (wrapped == null) {
                hashMap.remove(audienceKey);
            } else {
                JsonParser value = wrapped.toJsonValue();
                if (value.isNull()) {
                    hashMap.remove(audienceKey);
                } else {
                    hashMap.put(audienceKey, value);
                }
            }
        } else {
            hashMap.remove(audienceKey);
        }
        mapBuilder.put("audience", new JsonMap(hashMap));
        Object[] args = new Object[2];
        args[0] = "api/channels/tags/";
        JsonMap payload = mapBuilder.build();
        args[1] = payload;
        Logger2.verbose("Updating tag groups with path: %s, payload: %s", args);
        Request request = new Request();
        request.method = "POST";
        request.url = uri;
        AirshipConfigOptions airshipConfigOptions = runtimeConfig.configOptions;
        request.user = airshipConfigOptions.a;
        request.password = airshipConfigOptions.b;
        request.setBody(payload);
        request.setJsonHeaders();
        request.setRuntimeConfig(runtimeConfig);
        HttpResult result = request.execute(Request.DEFAULT_PARSER);
        String body = result.body;
        // The response body is only read for logging; the same result is returned whether the body
        // is missing, unparsable, has warnings or has an error.
        if (body != null) {
            JsonParser response;
            try {
                response = JsonParser.parse(body);
            } catch (JsonException e) {
                Logger2.error(e, "Unable to parse tag group response");
                return result;
            }
            // Warnings and error are looked for only when the body is a JSON object; each warning
            // is logged separately.
            if (response.value instanceof JsonMap) {
                if (response.optMap().map.containsKey("warnings")) {
                    Iterator it = response.optMap().opt("warnings").optList().list.iterator();
                    while (it.hasNext()) {
                        Logger2.warn("Tag Groups warnings: %s", (JsonParser) it.next());
                    }
                }
                if (response.optMap().map.containsKey("error")) {
                    Logger2.error("Tag Groups error: %s", response.optMap().get("error"));
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Creates an empty file named by primary in the store's root directory; an existing file is
     * left as is, and an I/O failure is only logged.
     */
    public void createMarkerFile() {
        String name = (String) this.primary;
        try {
            new File((File) ((FileStore) this.secondary).rootDir, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + name, e);
        }
    }

    /**
     * Queues a failure run on the call's callback executor, so the callback in primary runs on
     * that executor and not on the caller's thread; mode 1 here, mode 0 in dispatch.
     */
    @Override
    public void dispatchFailure(Call call, Throwable error) {
        ((ExecutorCallbackCall) this.secondary).callbackExecutor.execute(new CallbackRunnable(this, (Callback) this.primary, error, 1));
    }

    /**
     * Appends a value to the key's group; a key seen for the first time gets a new entry at the
     * tail, so new groups start as the first candidates for removeLast.
     */
    public void putValue(PoolKey key, Object value) {
        HashMap entries = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.prev = entry;
            // Link the new entry in just before the head, at the tail of the list.
            LinkedEntry head = (LinkedEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            // On a hit the existing entry keeps its own key, and the passed key is handed back
            // through offer().
            key.offer();
        }
        // The value list is created lazily, so entries can exist with a null list, which the
        // readers treat as empty.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Needs a CrashEventLogger in primary and a DispatchAdapter in secondary. Messages without a
     * "name" are ignored, and missing params become an empty bundle.
     */
    public void onAnalyticsMessage(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsEventReceiver receiver;
            // Events whose params mark origin "clx" go to primary, all others to secondary; a null
            // receiver drops the event.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (CrashEventLogger) this.primary;
            } else {
                receiver = (DispatchAdapter) this.secondary;
            }
            if (receiver != null) {
                receiver.onEvent(string, params);
            }
        }
    }

    /**
     * Checks the point against the bit matrix in primary; coordinates are compared as floats,
     * before any rounding.
     */
    public boolean isInBounds(Point point) {
        float x = point.x;
        if (x >= 0.0f) {
            BitMatrix matrix = (BitMatrix) this.primary;
            if (x < matrix.width) {
                float y = point.y;
                if (y > 0.0f && y < matrix.height) {
                    return true;
                }
            }
        }
        return false;
    }

    // Walks the line between the two points and counts how often the module color changes.
    public int countLineTransitions(Point from, Point to) {
        // Coordinates are truncated to whole modules, so the walk follows the integer grid.
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        int absDy = Math.abs(toY - fromY);
        int absDx = Math.abs(toX - fromX);
        int transitions = 0;
        int xStep = 1;
        // For steep lines x and y are swapped, so the loop always steps along the longer axis and
        // samples one module per step.
        boolean steep = absDy > absDx;
        if (steep) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            swap = toX;
            toX = toY;
            toY = swap;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Bresenham error term: starting at -dx/2 rounds the minor axis at the midpoint.
        int error = -dx / 2;
        int yStep = fromY < toY ? 1 : -1;
        if (fromX >= toX) {
            xStep = -1;
        }
        // Swaps back to read the true starting module, which sets the initial color, so a
        // transition is counted only when a later sample differs.
        int startX = steep ? fromY : fromX;
        int startY = steep ? fromX : fromY;
        BitMatrix matrix = (BitMatrix) this.primary;
        boolean inBlack = matrix.get(startX, startY);
        // The end point is not sampled. Example: (0,0) to (4,1) gives dx=4, dy=1, error -2;
        // samples (0,0), (1,0), (2,0), where the error reaches 1 and y becomes 1, then (3,1).
        for (; fromX != toX; fromX += xStep) {
            boolean isBlack = matrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops early if the minor axis would move past its target.
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= dx;
            }
        }
        return transitions;
    }

    /**
     * Needs a target Class in primary and an XML Persister in secondary. Reads the body in strict
     * mode into an instance of that class; a null result is an error.
     */
    @Override
    public Object convert(Object obj) {
        try {
            ResponseBody body = (ResponseBody) obj;
            Class type = (Class) this.primary;
            Object result;
            try {
                Serializer serializer = (Persister) this.secondary;
                CharsetReader reader = body.reader;
                // The reader is built once and cached on the body; its charset comes from the
                // content type, falling back to the default when there is no content type or no
                // charset.
                if (reader == null) {
                    ScrollHost contentType;
                    Charset charset;
                    reader = new CharsetReader(body.source(),
                            (charset = (contentType = body.contentType()) == null ? null : contentType.charset(Charsets.DEFAULT)) == null ? Charsets.DEFAULT : charset);
                    body.reader = reader;
                }
                result = serializer.read(type, reader, true);
                if (result == null) {
                    throw new IllegalStateException("Could not deserialize body as " + type);
                }
            } catch (RuntimeException | IOException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                // The body is closed on every path, including failures.
                body.close();
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Status 0 posts the typeface to the holder; any other status posts the status code instead,
     * both through the handler in secondary.
     */
    public void postResult(FontResult result) {
        int status = result.status;
        Handler handler = (Handler) this.secondary;
        ViewHolder holder = (ViewHolder) this.primary;
        if (status == 0) {
            handler.post(new ValueRunnable(9, holder, result.typeface));
            return;
        }
        handler.post(new StatusRunnable(holder, status, 1));
    }

    /**
     * Data-ready callback for the load in primary. It is ignored unless the generator in secondary
     * is still on that same load, so late callbacks from a replaced load have no effect.
     */
    @Override
    public void d(Object data) {
        SourceGenerator generator = (SourceGenerator) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = generator.loadData;
        if (current != null && current == loadData) {
            CacheStrategy cacheStrategy = generator.helper.cacheStrategy;
            // Cacheable non-null data is parked on the generator and the work is rescheduled to
            // write the cache; null or non-cacheable data goes straight to onDataFetcherReady.
            if (data != null && cacheStrategy.isDataCacheable(loadData.fetcher.e())) {
                generator.dataToCache = data;
                generator.callback.reschedule();
                return;
            }
            generator.callback.onDataFetcherReady(loadData.sourceKey, data, loadData.fetcher, loadData.fetcher.e(), generator.originalKey);
        }
    }

    /**
     * Failure callback with the same stale-load guard as d; the failure is reported under the
     * generator's original key.
     */
    @Override
    public void c(Exception exception) {
        SourceGenerator generator = (SourceGenerator) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = generator.loadData;
        if (current != null && current == loadData) {
            DataCacheKey originalKey = generator.originalKey;
            com.bumptech.glide.load.data.e_2 fetcher = loadData.fetcher;
            generator.callback.onDataFetcherFailed(originalKey, exception, fetcher, fetcher.e());
        }
    }

    /**
     * With no executor in secondary the call is returned unwrapped, so callbacks run wherever the
     * call delivers them.
     */
    @Override
    public Object withExecutor(HttpCall call) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return call;
        }
        return new ExecutorCallbackCall(executor, call);
    }

    /**
     * Success counterpart of dispatchFailure: the response is handed to the callback in primary on
     * the callback executor.
     */
    @Override
    public void dispatch(Call call, Response response) {
        ((ExecutorCallbackCall) this.secondary).callbackExecutor.execute(new CallbackRunnable(this, (Callback) this.primary, response, 0));
    }

    /**
     * Needs a reusable Rect in primary and the pager in secondary. Applies the insets to the
     * pager, hands the result to every child, and returns the smallest value each child left per
     * side.
     */
    @Override
    public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        ViewInsets applied = AccessibilityUtils.applyInsets(view, insets);
        // If the pager itself consumed the insets, the children are not visited.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.primary;
        rect.left = applied.getLeft();
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        ViewGroup viewGroup = (ViewPager) this.secondary;
        int childCount = viewGroup.getChildCount();
        // Every child gets the same insets, not the ones left by an earlier child. Example:
        // applied top 50, one child returns top 0 and another 50, so the returned top is 0.
        for (int index = 0; index < childCount; index++) {
            ViewInsets childInsets = AccessibilityUtils.dispatchInsets(viewGroup.getChildAt(index), applied);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        return applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Needs a CrashController in secondary and a Task in primary. false deletes every cached crash
     * report and completes at once; true opens the data collection gate and chains onto the task
     * in primary.
     */
    @Override
    public Task then(Object obj) {
        Boolean enabled = (Boolean) obj;
        boolean booleanValue = enabled;
        CrashController controller = (CrashController) this.secondary;
        if (!booleanValue) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            ReportFileFilter filter = CrashController.REPORT_FILE_FILTER;
            // Deletes files in the root directory that match the report filter, then everything in
            // the reports, priority and native report directories.
            for (File file : (List<File>) FileStore.asList(((File) controller.fileStore.rootDir).listFiles(filter))) {
                file.delete();
            }
            FileStore fileStore = ((ReportStore) controller.reportingCoordinator.reportStore).fileStore;
            ReportStore.deleteAll(FileStore.asList(((File) fileStore.reportsDir).listFiles()));
            ReportStore.deleteAll(FileStore.asList(((File) fileStore.priorityReportsDir).listFiles()));
            ReportStore.deleteAll(FileStore.asList(((File) fileStore.nativeReportsDir).listFiles()));
            // Completes the pending report action with null so anything waiting on it can go on.
            controller.reportActionTask.trySetResult(null);
            return Tasks.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        booleanValue = enabled;
        DataCollectionGate gate = controller.dataCollectionGate;
        if (!booleanValue) {
            throw new IllegalStateException("An invalid data collection token was used.");
        }
        ((TaskCompletionSource) gate.tokenSource).trySetResult(null);
        WorkerExecutor executor = controller.workers.common;
        ConnectivityRequest continuation = new ConnectivityRequest(this, 11);
        // The continuation runs on the common worker only if the task in primary succeeds.
        return ((Task) this.primary).onSuccessTask(executor, continuation);
    }

    /**
     * Returns the hex digest of the key, cached in the LRU in primary; the cache is locked only
     * around lookup and insert, not while hashing.
     */
    public String digestKey(Key key) {
        String digest;
        synchronized ((LruCache) this.primary) {
            digest = (String) ((LruCache) this.primary).get(key);
        }
        // On a miss a digest holder is borrowed from the pool in secondary and returned in the
        // finally block, even if hashing throws.
        if (digest == null) {
            DigestHolder holder = (DigestHolder) ((ChainState) this.secondary).acquire();
            try {
                key.updateDigest(holder.messageDigest);
                byte[] bytes = holder.messageDigest.digest();
                char[] buffer = ListUtil.HEX_BUFFER;
                synchronized (buffer) {
                    // Each byte becomes two hex digits, high nibble first. Example: byte 0xAF
                    // becomes digits[10] then digits[15].
                    for (int index = 0; index < bytes.length; index++) {
                        byte value = bytes[index];
                        int offset = index * 2;
                        char[] digits = ListUtil.HEX_DIGITS;
                        buffer[offset] = digits[(value & 0xff) >>> 4];
                        buffer[offset + 1] = digits[value & 0xf];
                    }
                    // The shared buffer is locked while it is filled and copied, and it is read
                    // whole, so its length must be exactly twice the digest length.
                    digest = new String(buffer);
                }
            } finally {
                ((ChainState) this.secondary).release(holder);
            }
        }
        // Two threads missing the same key at once both compute the digest, and the later put
        // replaces the earlier one.
        synchronized ((LruCache) this.primary) {
            ((LruCache) this.primary).put(key, digest);
            return digest;
        }
    }

    /**
     * Drops one holder of the lock for the key. The map count is changed under this object's
     * monitor, and the lock itself is unlocked only after that monitor is released.
     */
    public void releaseLock(String str) {
        WriteLock writeLock;
        synchronized (this) {
            Object found = ((HashMap) this.primary).get(str);
            Preconditions.checkNotNull(found, "Argument must not be null");
            writeLock = (WriteLock) found;
            int interested = writeLock.interestedThreads;
            // Releasing a key with no holders is an error; a key missing from the map already
            // fails the null check above.
            if (interested < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
            }
            int remaining = interested - 1;
            writeLock.interestedThreads = remaining;
            // When the last holder leaves, the lock is removed from the map and returned to the
            // pool, which keeps at most 10 locks; extra ones are dropped.
            if (remaining == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.primary).remove(str);
                if (removed.equals(writeLock)) {
                    WriteLockPool lockPool = (WriteLockPool) this.secondary;
                    synchronized (lockPool.pool) {
                        if (lockPool.pool.size() < 10) {
                            lockPool.pool.offer(removed);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + str);
                }
            }
        }
        writeLock.lock.unlock();
    }

    // Moves the key's entry to the front of the list and takes its most recent value.
    public Object pollValue(PoolKey key) {
        // A missing key still gets an empty entry in the map, so every polled key ends up in the
        // list.
        HashMap entries = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        } else {
            key.offer();
        }
        // Unlinks the entry and relinks it right after the head, so recently polled groups sit at
        // the front and are the last ones removeLast reaches.
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        LinkedEntry head = (LinkedEntry) this.primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        // Values come out last-in first-out. Example: putValue(k, A), putValue(k, B), then
        // pollValue(k) returns B.
        if (size > 0) {
            return entry.values.remove(size - 1);
        }
        return null;
    }

    /**
     * Walks from the tail toward the head and returns the most recently added value of the first
     * group that still has one; null only when the walk gets back to the head.
     */
    public Object removeLast() {
        LinkedEntry head = (LinkedEntry) this.primary;
        LinkedEntry last = head.prev;
        while (true) {
            boolean equals = last.equals(head);
            Object removed = null;
            if (equals) {
                return null;
            }
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            // The last value of the group is removed; the group stays linked while it still has a
            // value.
            if (size > 0) {
                removed = last.values.remove(size - 1);
            }
            if (removed != null) {
                return removed;
            }
            // A group found empty is unlinked and its key dropped from the map, so it has to be
            // recreated on its next use.
            LinkedEntry previous = last.prev;
            previous.next = last.next;
            last.next.prev = previous;
            HashMap entries = (HashMap) this.secondary;
            PoolKey key = last.key;
            entries.remove(key);
            key.offer();
            // last.prev is still valid after the unlink because only the neighbours' links were
            // changed.
            last = last.prev;
        }
    }

    /**
     * Reed-Solomon encoding in place: the first data.length - ecBytes entries are data, and the
     * last ecBytes entries are overwritten with the check symbols. Needs the field in primary and
     * the cached generator list in secondary.
     */
    public void encodeErrorCorrection(int[] data, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = data.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Entry d of the list is the generator polynomial of degree d; the constructor seeds entry
        // 0 with the constant 1.
        ArrayList generators = (ArrayList) this.secondary;
        int size = generators.size();
        GaloisField field = (GaloisField) this.primary;
        // Missing degrees are appended up to ecBytes, each one the previous generator times a
        // degree-one term built from the field's exponent table shifted by its generator base.
        if (ecBytes >= size) {
            GaloisPoly last = (GaloisPoly) androidx.datastore.preferences.protobuf.g_2.l(1, generators);
            for (int degree = generators.size(); degree <= ecBytes; degree++) {
                int[] coefficients = new int[2];
                coefficients[0] = 1;
                int exponent = degree - 1 + field.generatorBase;
                coefficients[1] = field.expTable[exponent];
                last = last.multiply(new GaloisPoly(field, coefficients));
                generators.add(last);
            }
        }
        GaloisPoly generator = (GaloisPoly) generators.get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(data, 0, infoCoefficients, 0, dataBytes);
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Leading zero data symbols are trimmed before dividing; data made only of zeros becomes
        // the single coefficient 0.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = new int[]{0};
            } else {
                int trimmedLength = dataBytes - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                infoCoefficients = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int length = infoCoefficients.length;
        // Appending ecBytes zero coefficients multiplies the message by x^ecBytes, which leaves
        // room for the remainder.
        int[] shifted = new int[length + ecBytes];
        for (int index = 0; index < length; index++) {
            shifted[index] = field.multiply(infoCoefficients[index], 1);
        }
        GaloisPoly info = new GaloisPoly(field, shifted);
        if (!field.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        // Long division: each pass cancels the current leading term with a scaled, shifted copy of
        // the generator until the degree drops below the generator's.
        int inverseLeading = field.inverse(generator.getCoefficient(generator.getDegree()));
        GaloisPoly quotient = field.zero;
        GaloisPoly term;
        for (; info.getDegree() >= generator.getDegree() && !info.isZero(); info = info.addOrSubtract(term)) {
            int degreeDifference = info.getDegree() - generator.getDegree();
            int scale = field.multiply(info.getCoefficient(info.getDegree()), inverseLeading);
            term = generator.multiplyByMonomial(degreeDifference, scale);
            quotient = quotient.addOrSubtract(field.buildMonomial(degreeDifference, scale));
        }
        int[] remainder = (new GaloisPoly[]{quotient, info})[1].coefficients;
        // A short remainder is padded on the left with zeros. Example: length 10 with ecBytes 4
        // gives 6 data entries; a 3-coefficient remainder gives data[6] = 0 and data[7..9] =
        // remainder.
        int padding = ecBytes - remainder.length;
        for (int index = 0; index < padding; index++) {
            data[dataBytes + index] = 0;
        }
        System.arraycopy(remainder, 0, data, dataBytes + padding, remainder.length);
    }

    /**
     * Writes both values into the inner holder in primary (kind 6 when built from a StateOwner)
     * and returns the StateOwner from secondary.
     */
    public Object bindState(Object first, Object second) {
        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.primary;
        multiTypeHolder.primary = first;
        multiTypeHolder.secondary = second;
        return (StateOwner) this.secondary;
    }

    /**
     * Builds a new ComponentHolder on every call, with config pulled from the provider in primary;
     * the provider in secondary is passed on without being called.
     */
    @Override
    public Object get() {
        KindedProvider provider = new KindedProvider(13);
        KindedFactory factory = new KindedFactory(13);
        DefaultSettings settings = DefaultSettings.INSTANCE;
        Object config = ((InstanceProvider) this.primary).get();
        return new ComponentHolder(provider, factory, settings, (ComponentConfig) config, (Provider) this.secondary);
    }

    /**
     * Kind 17 encoder for encodeErrorCorrection; the generator cache starts with the polynomial 1
     * only.
     */
    public MultiTypeHolder(GaloisField field) {
        this.kind = 17;
        this.primary = field;
        ArrayList arrayList = new ArrayList();
        this.secondary = arrayList;
        arrayList.add(new GaloisPoly(field, new int[]{1}));
    }

    /**
     * Returns the Type stored in primary without checking kind.
     */
    @Override
    public Type getType() {
        return (Type) this.primary;
    }

    /**
     * Acts only on Boolean true; false or null does nothing. Records an in-app event for the push
     * message in primary with resolution type "direct_open", using the analytics of the handler in
     * secondary.
     */
    @Override
    public void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null && bool) {
            Logger2.debug("Clearing pending in-app message due to directly interacting with the message's push notification.");
            String sendId = ((PushMessage) this.primary).g();
            JsonMap jsonMap = JsonMap.EMPTY;
            HashMap hashMap = new HashMap();
            // The wrap-and-check steps build {"type": "direct_open"}, which is then nested under
            // "resolution" on the event.
            JsonMessageCallback type = JsonParser.wrap("direct_open");
            if (type == null) {
                hashMap.remove("type");
            } else {
                JsonParser typeValue = type.toJsonValue();
                if (typeValue.isNull()) {
                    hashMap.remove("type");
                } else {
                    hashMap.put("type", typeValue);
                }
            }
            JsonMessageCallback resolution = new JsonMap(hashMap);
            InAppEvent event = new InAppEvent(sendId, "legacy-push");
            HashMap hashMap2 = new HashMap();
            JsonParser resolutionValue = resolution.toJsonValue();
            if (resolutionValue.isNull()) {
                hashMap2.remove("resolution");
            } else {
                hashMap2.put("resolution", resolutionValue);
            }
            event.resolution = new JsonMap(hashMap2);
            event.record(((LegacyPushHandler) this.secondary).manager.analytics);
        }
    }

    /**
     * Kind 7: primary is an empty kind 6 holder that bindState fills later; secondary keeps the
     * owner.
     */
    public MultiTypeHolder(StateOwner stateOwner) {
        this.kind = 7;
        this.primary = new MultiTypeHolder(6, false);
        this.secondary = stateOwner;
    }

    /**
     * Kind 16 prints a lower and upper inset pair, kind 27 prints the grouped map, and other kinds
     * use the default Object form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            case 27: {
                StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                LinkedEntry entry = head.next;
                boolean hadEntries = false;
                // Lists groups from front to back with each key and its value count. Example:
                // "GroupedLinkedMap( {k1:2}, {k2:0} )"; with no groups the result is
                // "GroupedLinkedMap(  )".
                while (!entry.equals(head)) {
                    stringBuilder.append('{');
                    stringBuilder.append(entry.key);
                    stringBuilder.append(':');
                    ArrayList values = entry.values;
                    stringBuilder.append(values != null ? values.size() : 0);
                    stringBuilder.append("}, ");
                    entry = entry.next;
                    hadEntries = true;
                }
                // Removes the separator left after the last group.
                if (hadEntries) {
                    stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                }
                return stringBuilder.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 23 for isInBounds and countLineTransitions; building the corner locator may already
     * fail with NotFoundException.
     */
    public MultiTypeHolder(BitMatrix matrix) throws NotFoundException {
        this.kind = 23;
        this.primary = matrix;
        this.secondary = new BoundaryCornerLocator(matrix);
    }

    /**
     * Kind 5 for onApplyWindowInsets; the Rect is reused on every call.
     */
    public MultiTypeHolder(ViewPager viewPager) {
        this.kind = 5;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Every state is forwarded to the holder in primary; only success or failure states also
     * complete the result in secondary, and other states just pass through.
     */
    public void dispatchEvent(OperationState state) {
        ((androidx.lifecycle.B_2) this.primary).j(state);
        boolean isSuccess = state instanceof SuccessState;
        SettableResult result = (SettableResult) this.secondary;
        if (isSuccess) {
            result.set((SuccessState) state);
            return;
        }
        if (state instanceof FailureState) {
            result.setException(((FailureState) state).throwable);
        }
    }

    /**
     * The unchecked cast is erased at runtime, so the original throwable is thrown unchanged; it
     * never returns, and the return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
