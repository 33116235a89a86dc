/*
 * AppHelper is a general-purpose holder whose behaviour depends on an int kind and on two untyped
 * slots, primary and secondary, which each method casts to the types it needs. Its members cover
 * several jobs: a cross-process file lock, remote payload queries and response parsing, joining
 * two Singles, a fading overlay on an activity, attribute lookups, flow collection variants,
 * persisting an installation entry as JSON, scale matrices between two ViewBounds, and a topic
 * registry. Callers must build the instance with the constructor that fills the slots the called
 * method casts; otherwise the cast throws ClassCastException.
 */
package app.support2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewManager
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.T_2
import app.api.RemoteService
import app.api.RetryHandler
import app.support.Delegate
import app.collections.ArrayMapBase
import app.collectors.SafeSink
import app.config.Logger2
import app.contest.ui.MultiTaskRunnable
import app.core.AppInstance
import app.data.JsonParser
import app.functions.CollectorAction
import app.functions.ValueCallback
import app.functions.ValueTransform
import app.http.ResponseParser
import app.inject.InstanceFactory
import app.inject.InstanceProvider
import app.installations.InstallationEntry
import app.modules.ContextModule
import app.reactive.CompositeDisposable
import app.reactive.Mapper
import app.reactive.Observer
import app.reactive.Single
import app.reactive.SingleSource
import app.reactive.WrappedObserver
import app.refs.MutableRef
import app.registry.RegistryEntry
import app.repository.RemoteRepository
import app.scaling.ViewBounds
import app.settings.RuntimeConfig
import app.shared.PayloadResponse
import app.shared.RemoteDataController
import app.shared.RemoteDataPayload
import app.support.Scheduler
import app.ui.base.BaseActivity
import app.util.LayoutVariable
import app.util.StringBuilders
import app.work.internal.StringFormatter
import ca.dalnevan.mybenefits.views.CheckingNumberView
import ca.dalnevan.mybenefits.views.OverlayDismissListener
import com.urbanairship.json.JsonException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.AbortFlowException
import org.json.JSONException
import org.json.JSONObject

/**
 * The class implements several single-method interfaces, so one instance can be passed wherever
 * any of them is expected. Only the methods whose slot casts match the constructor used will work.
 */
class AppHelper : FlowSource, SingleSource, Mapper, ResponseParser, InstanceFactory {

    /**
     * Fixed at construction. It selects the branch in collect and toString, and decides which
     * collections the kind-only constructor creates.
     */
    @JvmField
    val kind: Int

    /**
     * First slot. Depending on use it holds a FileChannel, a Uri, an Application, a BaseActivity,
     * the target ViewBounds, the cached File or the ordered topic list.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot. Depending on use it holds a FileLock, an AttributeSet, the overlay view, the
     * source ViewBounds, an AppInstance or the topic-to-bucket map.
     */
    @JvmField
    var secondary: Any? = null

    companion object {

        /**
         * Opens or creates the lock file in the app's files directory and blocks in lock() until
         * it gets an exclusive lock. On success it returns a kind 6 instance with the channel in
         * primary and the lock in secondary, the layout releaseLock expects. On IOException, Error
         * or OverlappingFileLockException it logs, undoes whatever was obtained and returns null,
         * so callers must handle null.
         */
        @JvmStatic
        fun acquireLock(context: Context): AppHelper? {
            var lockChannel: FileChannel? = null
            var cpLock: FileLock? = null
            // The try is an expression that yields the caught throwable. The success path returns
            // from inside it, so the cleanup below runs only after a failure.
            val failure: Throwable = try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                lockChannel = RandomAccessFile(lockFile, "rw").channel
                cpLock = lockChannel.lock()
                return AppHelper(6, lockChannel, cpLock)
            } catch (exception: IOException) {
                exception
            } catch (exception: Error) {
                exception
            } catch (exception: OverlappingFileLockException) {
                exception
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", failure)
            // Either handle may be null, depending on which step failed. For example, if lock()
            // threw, the channel is open but cpLock is still null.
            if (cpLock != null) {
                try {
                    cpLock.release()
                } catch (ignored: IOException) {
                }
            }
            if (lockChannel != null) {
                try {
                    lockChannel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        /**
         * With the pivot held fixed, a scale of 2 about x=50 maps x=50 to itself and x=0 to -50.
         */
        @JvmStatic
        fun scaleAround(scaleX: Float, scaleY: Float, pivotX: Float, pivotY: Float): Matrix {
            val matrix = Matrix()
            matrix.setScale(scaleX, scaleY, pivotX, pivotY)
            return matrix
        }
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(secondary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
    }

    constructor(secondary: Any?, primary: Any?, kind: Int, unused: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 5 creates the ordered topic list and the bucket map used by getOrCreateBucket and
     * getResourceClasses. Every other kind gets an AtomicReference and an ArrayMapBase(0) instead.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                primary = ArrayList<String>()
                secondary = HashMap<String, MutableList<RegistryEntry>>()
            }
            else -> {
                primary = AtomicReference<Any?>()
                secondary = ArrayMapBase(0)
            }
        }
    }

    /**
     * Stores the application context rather than the context passed in.
     */
    constructor(context: Context, config: RuntimeConfig) {
        kind = 12
        primary = context.applicationContext
        secondary = config
    }

    /**
     * Registers with the activity at construction time, passing t and a Delegate bound to this
     * instance. androidx requires registerForActivityResult to be called before the activity
     * reaches STARTED.
     */
    constructor(activity: BaseActivity, t: T_2) {
        kind = 10
        secondary = null
        primary = activity.registerForActivityResult(t, Delegate(this, 25))
    }

    /**
     * Queries the controller's payload store on the calling thread. It returns every row when
     * primary is null; otherwise it keeps only rows whose type is in that collection. The
     * resulting set is wrapped in a Single that delivers on a Scheduler built from the
     * controller's background looper.
     */
    override fun toSingle(): Single {
        val source = secondary as RemoteDataController
        val data = source.payloadStore
        var cursor: Cursor? = null
        val types = primary as Collection<String>?
        val payloads: Set<*> = try {
            if (types == null) {
                cursor = data.query("payloads", null, null)
            } else {
                // Builds one placeholder per type and binds the types as arguments. For three
                // types the selection reads "type IN ( ?, ?, ? )".
                val selection = StringBuilder().append("type IN ( ")
                val size = types.size
                val placedSelectionArgs = StringBuilder()
                var index = 0
                while (index < size) {
                    placedSelectionArgs.append("?")
                    index++
                    if (index != size) {
                        placedSelectionArgs.append(", ")
                    }
                }
                cursor = data.query(
                    "payloads",
                    selection.append(placedSelectionArgs.toString()).append(" )").toString(),
                    types.toTypedArray()
                )
            }
            if (cursor != null) {
                StringFormatter.payloadsFrom(cursor)
            } else {
                // A null cursor yields an empty set instead of failing.
                Collections.EMPTY_SET
            }
        } finally {
            // Runs even if StringFormatter.payloadsFrom throws, so the cursor is always closed.
            cursor?.close()
        }

        val looper: Looper = source.backgroundThread.looper
        return Single.just(payloads).observeOn(Scheduler(looper, 14))
    }

    /**
     * Subscribes one WrappedObserver, sharing a counter that starts at 0, to both Singles held in
     * primary and secondary. It returns a CompositeDisposable holding both subscriptions, so
     * disposing it cancels both.
     */
    override fun apply(input: Any?): Any? {
        val obs = input as Observer

        val remaining = AtomicInteger(0)
        val disposable = CompositeDisposable(0)
        val onSubscribe = WrappedObserver(obs, remaining)

        disposable.add((primary as Single).subscribe(onSubscribe))
        disposable.add((secondary as Single).subscribe(onSubscribe))

        return disposable
    }

    /**
     * Ordinals 0, 1 and 2 each pick a layout and a string key; any other ordinal returns without
     * touching the overlay. Each branch creates the overlay if none is shown, replaces its
     * children with the inflated layout, binds the text and then schedules dismiss at once.
     */
    fun showState(state: Int, callback: MultiTaskRunnable?) {
        when (StringBuilders.ordinalOf(state)) {
            0 -> {
                // secondary holds the overlay only while it is shown. dismiss clears it, so the
                // next state builds a fresh overlay.
                if (secondary as CheckingNumberView? == null) {
                    showOverlay()
                }
                val overlay = secondary as CheckingNumberView
                overlay.removeAllViews()
                View.inflate(overlay.context, 2131558681, overlay)
                val message = overlay.findViewById<View>(2131361997) as TextView
                (overlay.context as BaseActivity).bindText(message, "benefit_success_toast")
                dismiss(callback)
            }
            1 -> {
                if (secondary as CheckingNumberView? == null) {
                    showOverlay()
                }
                val overlay = secondary as CheckingNumberView
                overlay.removeAllViews()
                View.inflate(overlay.context, 2131558534, overlay)
                val message = overlay.findViewById<View>(2131361995) as TextView
                (overlay.context as BaseActivity).bindText(message, "keyboard_accessory_button_done")
                dismiss(callback)
            }
            2 -> {
                if (secondary as CheckingNumberView? == null) {
                    showOverlay()
                }
                val overlay = secondary as CheckingNumberView
                overlay.removeAllViews()
                View.inflate(overlay.context, 2131558681, overlay)
                val message = overlay.findViewById<View>(2131361997) as TextView
                (overlay.context as BaseActivity).bindText(message, "vm_ma_game_revealed_text")
                dismiss(callback)
            }
            else -> return
        }
    }

    /**
     * Returns silently when no overlay is shown. secondary is cleared before the fade starts, so a
     * showState arriving during the fade builds a new overlay instead of reusing the fading one.
     */
    fun dismiss(callback: MultiTaskRunnable?) {
        val cv: CheckingNumberView = secondary as CheckingNumberView? ?: return

        secondary = null

        // Fade the overlay out after a short delay
        val animator: Animator = ObjectAnimator.ofFloat(cv, "alpha", 1.0f, 0.0f)
        animator.duration = 500L
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(OverlayDismissListener(this, cv, callback))
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. The 500 ms fade is handed over after a 1000 ms delay.
        Handler().postDelayed(MultiTaskRunnable(animator, 21), 1000L)
    }

    /**
     * A nonzero resource id means the attribute refers to a resource, which is resolved through
     * the Application's resources. Otherwise the literal value is read, falling back to
     * defaultValue when the attribute is absent.
     */
    fun getBooleanAttribute(name: String?, defaultValue: Boolean): Boolean {
        val attrs = secondary as AttributeSet
        val id = attrs.getAttributeResourceValue(null, name, 0)
        return if (id != 0) {
            (primary as Application).resources.getBoolean(id)
        } else {
            attrs.getAttributeBooleanValue(null, name, defaultValue)
        }
    }

    /**
     * Kind 0 runs a start action and then forwards a shared stream. Kind 1 hands a collection
     * failure to a RetryHandler. Kind 2 threads per-collection state through a transform. Every
     * other kind collects primary through an AbortingCollector built from a ValueCallback.
     */
    override suspend fun collect(collector: FlowSink) {
        when (kind) {
            0 -> {
                // Run the start action on a safe collector before forwarding the shared values
                val safeSink = SafeSink(collector, coroutineContext)
                try {
                    (primary as CollectorAction).run(safeSink)
                } finally {
                    // Released even when the start action throws, before any shared value is
                    // forwarded.
                    safeSink.release()
                }
                (secondary as SharedStream).collect(collector)
            }
            1 -> {
                val failure = FlowErrors.collectCatching(primary as FlowSource, collector)
                // Only a non-null failure reaches the RetryHandler; a normal completion ends
                // collection here.
                if (failure != null) {
                    (secondary as RetryHandler).handle(collector, failure)
                }
            }
            2 -> {
                // A fresh MutableRef is made on every collect call, so separate collections never
                // share state.
                val state = MutableRef()
                (primary as AppHelper).collect(StatefulCollector(state, collector, secondary as ValueTransform))
            }
            else -> {
                val owner = AbortingCollector(secondary as ValueCallback, collector)
                try {
                    (primary as AppHelper).collect(owner)
                } catch (e: AbortFlowException) {
                    // Only swallow the abort raised by this collector
                    if (e.i !== owner) throw e
                }
            }
        }
    }

    /**
     * Builds a new RemoteRepository on every call from the provider's RemoteService and the
     * module's CoroutineContext.
     */
    override fun get(): Any? {
        val service = (primary as InstanceProvider).get() as RemoteService
        val context = (secondary as ContextModule).context as CoroutineContext
        return RemoteRepository(service, context)
    }

    /**
     * primary holds the target bounds and secondary the source bounds. For a 200x100 target and a
     * 100x100 source, dstScale is (2, 1) and maxScale is 2, so the result scales by (1, 2).
     * Combined with the per-axis stretch, that gives a uniform scale of 2, making a 200x200 image
     * that covers the target.
     */
    fun coverMatrix(scaleType: Int): Matrix {
        val dstScaleX = (primary as ViewBounds).width.toFloat() / (secondary as ViewBounds).width
        val dstScaleY: Float = (primary as ViewBounds).height.toFloat() / (secondary as ViewBounds).height
        val maxScale = Math.max(dstScaleX, dstScaleY)
        return createPivotMatrix(maxScale / dstScaleX, maxScale / dstScaleY, scaleType)
    }

    /**
     * Double-checked lazy creation. The first check avoids the lock once the file is set, and the
     * second check, under the lock on this, stops two threads from both building the path.
     */
    fun getPersistedFile(): File {
        if (primary as File? == null) {
            synchronized(this) {
                if (primary as File? == null) {
                    val app = secondary as AppInstance
                    app.ensureActive()
                    val filesDir = app.applicationContext.filesDir
                    val fileName =
                        "PersistedInstallation." + (secondary as AppInstance).persistenceKey() + ".json"
                    primary = File(filesDir, fileName)
                }
            }
        }
        return primary as File
    }

    /**
     * Same inputs with min instead of max. A 200x100 target and a 100x100 source give (2, 1), min
     * 1, result (0.5, 1). Combined with the stretch this is a uniform scale of 1, so the source
     * keeps its size and fits inside.
     */
    fun fitMatrix(scaleType: Int): Matrix {
        val dstScaleX = (primary as ViewBounds).width.toFloat() / (secondary as ViewBounds).width
        val dstScaleY: Float = (primary as ViewBounds).height.toFloat() / (secondary as ViewBounds).height
        val minScale = Math.min(dstScaleX, dstScaleY)
        return createPivotMatrix(minScale / dstScaleX, minScale / dstScaleY, scaleType)
    }

    /**
     * Reads the value through getStringAttribute, so resource references are resolved first. When
     * the check passes it returns defaultValue; otherwise parseInt throws NumberFormatException on
     * non-numeric text.
     */
    fun getIntAttribute(attrName: String, defaultValue: Int): Int {
        val value = getStringAttribute(attrName)
        return if (android.support.v4.media.session.a_2.r(value)) {
            defaultValue
        } else {
            Integer.parseInt(value)
        }
    }

    /**
     * Ordinals 0 to 8 walk a 3x3 grid over the primary bounds: x is 0, half the width or the full
     * width in groups of three, and y cycles through 0, half the height and the full height. For
     * example, 4 is the centre and 5 is the bottom centre; any other ordinal throws.
     */
    fun createPivotMatrix(scaleX: Float, scaleY: Float, scaleType: Int): Matrix {
        val pivot = StringBuilders.ordinalOf(scaleType)
        val bounds = primary as ViewBounds
        return when (pivot) {
            0 -> scaleAround(scaleX, scaleY, 0.0f, 0.0f)
            1 -> scaleAround(scaleX, scaleY, 0.0f, bounds.height / 2.0f)
            2 -> scaleAround(scaleX, scaleY, 0.0f, bounds.height.toFloat())
            3 -> scaleAround(scaleX, scaleY, bounds.width / 2.0f, 0.0f)
            4 -> scaleAround(scaleX, scaleY, bounds.width / 2.0f, bounds.height / 2.0f)
            5 -> scaleAround(scaleX, scaleY, bounds.width / 2.0f, bounds.height.toFloat())
            6 -> scaleAround(scaleX, scaleY, bounds.width.toFloat(), 0.0f)
            7 -> scaleAround(scaleX, scaleY, bounds.width.toFloat(), bounds.height / 2.0f)
            8 -> scaleAround(scaleX, scaleY, bounds.width.toFloat(), bounds.height.toFloat())
            else -> throw IllegalArgumentException("Illegal PivotPoint")
        }
    }

    /**
     * Records each topic once, in first-request order, and returns its mutable bucket, creating an
     * empty one on first use. It shares the monitor on this with getResourceClasses.
     */
    @Synchronized
    fun getOrCreateBucket(topicName: String): MutableList<RegistryEntry> {
        if (!(primary as ArrayList<String>).contains(topicName)) {
            (primary as ArrayList<String>).add(topicName)
        }

        var bindings = (secondary as HashMap<String, MutableList<RegistryEntry>>)[topicName]
        if (bindings == null) {
            bindings = ArrayList()
            (secondary as HashMap<String, MutableList<RegistryEntry>>)[topicName] = bindings
        }
        return bindings
    }

    /**
     * Undoes the per-axis stretch. A 100x100 source in a 200x100 target gives (0.5, 1), and
     * combined with the stretch (2, 1) the source is left at its own size.
     */
    fun noScaleMatrix(scaleType: Int): Matrix {
        return createPivotMatrix(
            (secondary as ViewBounds).width.toFloat() / (primary as ViewBounds).width,
            (secondary as ViewBounds).height.toFloat() / (primary as ViewBounds).height,
            scaleType,
        )
    }

    /**
     * Walks topics in registration order and each bucket in entry order. It keeps an entry's
     * resourceClass when entry.dataClass equals or is a supertype of dataClass, and resourceClass
     * equals or is a supertype of it. For example, a Number entry matches a query for Integer.
     * Repeats are dropped, keeping the first occurrence's order.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (topicName in (primary as ArrayList<String>)) {
            val entries = (secondary as HashMap<String, List<RegistryEntry>>)[topicName] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) &&
                    resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Returns the resolved string for a resource reference, otherwise the raw attribute value, or
     * null when the attribute is absent.
     */
    fun getStringAttribute(name: String): String? {
        val attrs = secondary as AttributeSet
        val id = attrs.getAttributeResourceValue(null, name, 0)
        return if (id != 0) (primary as Application).getString(id) else attrs.getAttributeValue(null, name)
    }

    /**
     * Serializes the entry with status stored as its ordinal, writes it to a temp file in the same
     * directory, then renames that file onto the persisted path, replacing the old file in one
     * step. JSON and IO errors are swallowed, so a failed write leaves the previous file and the
     * caller is not told.
     */
    fun writeEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", StringBuilders.ordinalOf(entry.status))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)

            val app = secondary as AppInstance
            app.ensureActive()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val out = FileOutputStream(file)
            out.write(json.toString().toByteArray(Charsets.UTF_8))
            out.close()
            if (!file.renameTo(getPersistedFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
    }

    /**
     * Reads the whole file in 16 KB chunks and parses it. A missing file or bad JSON yields an
     * empty object, so every field takes its default: null strings, status ordinal 0 and zero
     * times.
     */
    fun readEntry(): InstallationEntry {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val jsonObject: JSONObject = try {
            FileInputStream(getPersistedFile()).use { stream ->
                while (true) {
                    val read = stream.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    out.write(buffer, 0, read)
                }
                JSONObject(out.toString())
            }
        } catch (ignored: IOException) {
            JSONObject()
        } catch (ignored: JSONException) {
            JSONObject()
        }

        val fid = jsonObject.optString("Fid", null)
        val statusIndex = jsonObject.optInt("Status", 0)
        val authToken = jsonObject.optString("AuthToken", null)
        val refreshToken = jsonObject.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = jsonObject.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = jsonObject.optLong("ExpiresInSecs", 0L)
        val fisError = jsonObject.optString("FisError", null)
        // Map the stored ordinal back to its registration status
        val status = StringBuilders.valuesOf(5)[statusIndex]
        // A zero from the status table is rejected with NullPointerException instead of building
        // an entry without a status.
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        return InstallationEntry(
            fid,
            status,
            authToken,
            refreshToken,
            expiresInSecs,
            tokenCreationEpochInSecs,
            fisError
        )
    }

    /**
     * Expects the kind 6 layout from acquireLock: releases the lock, then closes the channel. An
     * IOException from either step is logged, not rethrown.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (exception: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception)
        }
    }

    /**
     * Kind 20 builds a bracketed list of the LayoutVariable's nine strengths, each followed by a
     * space, and then appends the variable itself. A null primary skips the list. Every other kind
     * uses Object's default.
     */
    override fun toString(): String {
        when (kind) {
            20 -> {
                var str = "[ "
                if (primary as LayoutVariable? != null) {
                    for (i in 0 until 9) {
                        str = StringBuilders.newBuilder(str).append((primary as LayoutVariable).strengths[i]).append(" ")
                            .toString()
                    }
                }
                return StringBuilders.concat(str, "] ").append(primary as LayoutVariable?).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Stores the given paddings on the card, then passes each side summed with the same side of
     * the card's Rect. For example, left 4 with a Rect left of 16 passes 20.
     */
    fun setShadowPadding(leftPadding: Int, topPadding: Int, rightPadding: Int, bottomPadding: Int) {
        val card = secondary as CardView
        card.l.set(
            leftPadding,
            topPadding,
            rightPadding,
            bottomPadding
        )
        val padding: Rect = card.k
        CardView.a(
            card,
            leftPadding + padding.left,
            topPadding + padding.top,
            rightPadding + padding.right,
            bottomPadding + padding.bottom,
        )
    }

    /**
     * Creates a transparent, clickable overlay and always stores it in secondary, but adds it to
     * the window only while the activity is neither finishing nor destroyed. The 500 ms fade-in
     * runs either way, so a later dismiss still finds and clears it.
     */
    fun showOverlay() {
        val activity = primary as BaseActivity
        val view: View = CheckingNumberView(activity, true)
        secondary = view
        view.alpha = 0.0f
        (secondary as CheckingNumberView).isClickable = true
        if (!activity.isFinishing && !activity.isDestroyed) {
            val windowManager: ViewManager = activity.windowManager
            val overlay = secondary as CheckingNumberView
            val params = WindowManager.LayoutParams()
            params.height = -1
            params.width = -1
            params.format = -3
            params.flags = 8 or 128
            windowManager.addView(overlay, params)
        }
        val animator: Animator =
            ObjectAnimator.ofFloat(secondary as CheckingNumberView, "alpha", 0.0f, 1.0f)
        animator.duration = 500L
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Only status 200 is parsed; any other status returns null. A body without a "payloads" list
     * throws JsonException. Each item is parsed with metadata derived from the Uri in primary.
     */
    @Throws(JsonException::class)
    override fun parseResponse(status: Int, headers: Map<*, *>?, body: String?): Any? {
        if (status == 200) {
            val array = JsonParser.parse(body).optMap().opt("payloads").optList()
                ?: throw JsonException("Response does not contain payloads")
            val url: Uri = primary as Uri
            val request = RemoteDataController.metadataFor(url)
            var data: Set<*>
            try {
                val parsed = HashSet<Any?>()
                data = parsed
                for (item in array.list) {
                    parsed.add(RemoteDataPayload.fromJson(item as JsonParser, request))
                }
            } catch (e: JsonException) {
                Logger2.log("Unable to parse remote data payloads: %s", array)
                data = Collections.EMPTY_SET
            }
            return PayloadResponse(url, data)
        }
        return null
    }
}
