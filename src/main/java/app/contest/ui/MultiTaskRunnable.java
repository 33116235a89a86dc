package app.contest.ui;

import tasks.PrefetchTask;
import tasks.SyncTask;
import tasks.TaskBase;
import tasks.TaskImpl;

import actions.TaskAction;

import compat.RecreateCallbacks;
import compat.RecreateCompat;

import dispatch.Dispatcher;

import jobs.DispatchTask;

import scheduling.Scheduler;

import flush.CacheFlushTask;

import snapshot.CacheSnapshot;
import snapshot.CacheWriter;

import requests.WriteRequest;

import tracing.EmojiTraceHelper;

import emoji.EmojiFont;

import fonts.FontResult;

import metadata.DialogFactory;

import callbacks.ActionRunnable;
import callbacks.Analytics;

import typeface.TypefaceBuilder;

import util.StringUtils;

import content.ContextCompat;

import checks.NullChecks;

import androidx.activity.k_2;
import androidx.activity.l_2;
import androidx.emoji2.text.p_2;
import androidx.emoji2.text.q_2;
import androidx.fragment.app.F_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;

import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;
import ca.dalnevan.mybenefits.views.VirginLoadingView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.BarcodeView;

import clock.AnimationClock;

import holders.BarcodeViewHolder;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import scanning.BarcodeScanHelper;

import scanner.ScanController;
import scanner.ScanControllerHolder;

import app.database.schema.SerializedStringDeque;

import app.shared.DataCache;

import messaging.IntentTask;

import collections.TimestampMap;

import animation.DurationScaleListener;
import animation.FrameCallbackTask;
import animation.FrameScheduler;
import animation.SpringAnimation;
import animation.SpringForce;

import spring.SpringState;

import choreography.ChoreographerHolder;

import drag.DragHelper;

import sidesheet.SideSheetSettleTask;

import forms.FormInputController;
import forms.FormInputPresenter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Runs one of several deferred actions on its target, chosen by kind.
public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the action, and the target must be of the type that case casts to.
     */
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Fetches the emoji font and hands the loaded metadata, or the failure, to the callback.
    private final void loadEmojiFont() {
        q_2 loader = (q_2) this.target;
        // The callback is checked under the lock; once it is cleared, loading is skipped entirely.
        synchronized (loader.d) {
            if (loader.h_2 == null) {
                return;
            }
        }
        try {
            FontResult result = loader.c();
            int statusCode = result.statusCode;
            if (statusCode == 2) {
                synchronized (loader.d) {
                }
            }
            // Any status other than 0 becomes an exception, so it reaches onFailure below.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            EmojiFont emojiFont;
            try {
                Method method = EmojiTraceHelper.traceMethod;
                // Each beginSection is paired with an endSection in a finally, so the trace stays
                // balanced even if the build throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                p_2 loaderConfig = loader.c;
                Context context = loader.a_3;
                loaderConfig.getClass();
                Typeface buildTypeface = TypefaceBuilder.DEFAULT.buildTypeface(context, new FontResult[]{result}, 0);
                MappedByteBuffer mapFontFile = StringUtils.mapFontFile(loader.a_3, result.uri);
                // A missing mapped file or typeface is reported as a failure instead of producing
                // an EmojiFont.
                if (mapFontFile == null || buildTypeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiFont = new EmojiFont(buildTypeface, DialogFactory.readMetadata(mapFontFile));
                } finally {
                    Method method2 = EmojiTraceHelper.traceMethod;
                    Trace.endSection();
                }
            } finally {
                Method method3 = EmojiTraceHelper.traceMethod;
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while
            // loading ran unlocked.
            synchronized (loader.d) {
                Analytics analytics = loader.h_2;
                if (analytics != null) {
                    analytics.onSuccess(emojiFont);
                }
            }
            // b() runs on both the success and the failure path.
            loader.b();
        } catch (Throwable error) {
            synchronized (loader.d) {
                Analytics analytics2 = loader.h_2;
                if (analytics2 != null) {
                    analytics2.onFailure(error);
                }
            }
            loader.b();
        }
    }

    @Override
    public final void run() {
        int fileIndex = 0;
        switch (this.kind) {
            case 0:
                ((EnterContestActivity) this.target).finish();
                return;
            case 1:
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate is used directly.
                    if (sdk >= 28) {
                        Class threadClass = RecreateCompat.threadClass;
                        activity.recreate();
                    } else {
                        boolean recreatable = true;
                        Class threadClass2 = RecreateCompat.threadClass;
                        // Only API 26 and 27 use the reflective relaunch; older levels need only
                        // the record fields.
                        if (sdk != 26 && sdk != 27) {
                            recreatable = false;
                        }
                        Method method = RecreateCompat.relaunchMethod;
                        // Without the fields this relies on, it goes straight to a plain recreate.
                        if ((!recreatable || method != null) && (RecreateCompat.primaryField != null || RecreateCompat.fallbackField != null)) {
                            try {
                                Object token = RecreateCompat.recordField.get(activity);
                                if (token != null) {
                                    Object thread = RecreateCompat.threadField.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = RecreateCompat.handler;
                                        // The callbacks are told about the token before the
                                        // relaunch, so they can recognise the recreated instance.
                                        handler.post(new ActionRunnable(2, callbacks, token));
                                        try {
                                            if (recreatable) {
                                                method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable error) {
                                            // The callbacks are unregistered through the handler
                                            // on the failure path as well, and then the error is
                                            // rethrown.
                                            handler.post(new ActionRunnable(3, application, callbacks));
                                            throw error;
                                        }
                                        handler.post(new ActionRunnable(3, application, callbacks));
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            case 2:
                TaskBase taskImpl = (TaskImpl) this.target;
                taskImpl.getClass();
                taskImpl.enqueue(new TaskAction(taskImpl));
                return;
            case 3:
                Dispatcher dispatcher = (Dispatcher) this.target;
                dispatcher.getClass();
                ((Scheduler) dispatcher.scheduler).schedule(new DispatchTask(dispatcher, 8));
                return;
            case 4:
                CacheFlushTask cacheFlushTask = (CacheFlushTask) this.target;
                ((AtomicReference) cacheFlushTask.pendingFlush).set(null);
                Map unmodifiableMap = null;
                synchronized (cacheFlushTask) {
                    // The mark means the cache is dirty; when it is not marked there is nothing to
                    // write.
                    if (((AtomicMarkableReference) cacheFlushTask.cache).isMarked()) {
                        CacheSnapshot cacheSnapshot = (CacheSnapshot) ((AtomicMarkableReference) cacheFlushTask.cache).getReference();
                        synchronized (cacheSnapshot) {
                            // A copy is taken under the snapshot lock so the write can run outside
                            // both locks.
                            unmodifiableMap = Collections.unmodifiableMap(new HashMap(cacheSnapshot.entries));
                        }
                        ((AtomicMarkableReference) cacheFlushTask.cache).set((CacheSnapshot) ((AtomicMarkableReference) cacheFlushTask.cache).getReference(), false);
                    }
                }
                if (unmodifiableMap != null) {
                    ((CacheWriter) ((WriteRequest) cacheFlushTask.request).writer).write((String) ((WriteRequest) cacheFlushTask.request).key, unmodifiableMap, cacheFlushTask.options);
                    return;
                }
                return;
            case 5:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 6:
                ((F_2) this.target).invalidateMenu();
                return;
            case 7:
                k_2 pendingRunnableHolder = (k_2) this.target;
                // The holder is cleared after the run, so the runnable runs at most once.
                Runnable runnable = pendingRunnableHolder.j;
                if (runnable != null) {
                    runnable.run();
                    pendingRunnableHolder.j = null;
                    return;
                }
                return;
            case 8:
                l_2.a((l_2) this.target);
                return;
            case 9:
                loadEmojiFont();
                return;
            case 10:
                G_2 lifecycleOwner = (G_2) this.target;
                NullChecks.checkNotNullParameter(lifecycleOwner, "this$0");
                int resumedCount = lifecycleOwner.j;
                v_2 lifecycleRegistry = lifecycleOwner.n;
                // When nothing is resumed, ON_PAUSE is dispatched and the pause is recorded.
                if (resumedCount == 0) {
                    lifecycleOwner.k = true;
                    lifecycleRegistry.e(m_2.ON_PAUSE);
                }
                // ON_STOP follows only when nothing is started and a pause has been recorded.
                if (lifecycleOwner.i_2 == 0 && lifecycleOwner.k) {
                    lifecycleRegistry.e(m_2.ON_STOP);
                    lifecycleOwner.l = true;
                    return;
                }
                return;
            case 11:
                ((CarouselLayoutManager) this.target).y0();
                return;
            case 12:
                TaskBase taskImpl2 = (PrefetchTask) this.target;
                taskImpl2.getClass();
                taskImpl2.enqueue(new TaskAction(taskImpl2));
                return;
            case 13:
                TaskBase taskImpl3 = (SyncTask) this.target;
                taskImpl3.getClass();
                taskImpl3.enqueue(new TaskAction(taskImpl3));
                return;
            case 14:
                FrameScheduler frameScheduler = (FrameScheduler) this.target;
                AnimationClock animationClock = frameScheduler.clock;
                animationClock.getClass();
                // One timestamp is used for the whole frame, so every animation advances by the
                // same clock.
                long uptimeMillis = SystemClock.uptimeMillis();
                FrameScheduler frameScheduler2 = (FrameScheduler) animationClock.scheduler;
                frameScheduler2.getClass();
                long uptimeMillis2 = SystemClock.uptimeMillis();
                ArrayList arrayList = frameScheduler2.animations;
                for (int index = 0; index < arrayList.size(); index++) {
                    SpringAnimation springAnimation = (SpringAnimation) arrayList.get(index);
                    if (springAnimation != null) {
                        TimestampMap timestampMap = frameScheduler2.startTimes;
                        Long startTime = (Long) timestampMap.get(springAnimation);
                        if (startTime != null) {
                            // Delayed animations wait until their start time has passed.
                            if (startTime.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            timestampMap.remove(springAnimation);
                        }
                        long lastFrameTime = springAnimation.lastFrameTime;
                        // A zero lastFrameTime marks the first frame, which only dispatches the
                        // current value.
                        if (lastFrameTime == 0) {
                            springAnimation.lastFrameTime = uptimeMillis;
                            springAnimation.dispatchValue(springAnimation.value);
                        } else {
                            springAnimation.lastFrameTime = uptimeMillis;
                            float durationScale = SpringAnimation.getScheduler().durationScale;
                            // A zero duration scale makes deltaTime Integer.MAX_VALUE, so the
                            // spring settles in one step; for example, 16 ms at scale 0.5 gives
                            // 32.
                            long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                            boolean finished;
                            // A pending jump snaps to the final position, taking a pending target
                            // first, with zero velocity.
                            if (springAnimation.jumpPending) {
                                float pendingPosition = springAnimation.pendingFinalPosition;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    springAnimation.force.finalPosition = pendingPosition;
                                    springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                springAnimation.value = (float) springAnimation.force.finalPosition;
                                springAnimation.velocity = 0.0f;
                                springAnimation.jumpPending = false;
                                finished = true;
                            } else {
                                // A new target is blended in halfway: the first half of deltaTime
                                // runs toward the old target, the second toward the new one.
                                if (springAnimation.pendingFinalPosition != Float.MAX_VALUE) {
                                    SpringForce springForce = springAnimation.force;
                                    double value = springAnimation.value;
                                    double velocityValue = springAnimation.velocity;
                                    long halfDelta = deltaTime / 2;
                                    SpringState computeState = springForce.computeState(value, velocityValue, halfDelta);
                                    SpringForce springForce2 = springAnimation.force;
                                    springForce2.finalPosition = springAnimation.pendingFinalPosition;
                                    springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                                    SpringState computeState2 = springForce2.computeState(computeState.position, computeState.velocity, halfDelta);
                                    springAnimation.value = computeState2.position;
                                    springAnimation.velocity = computeState2.velocity;
                                } else {
                                    SpringState computeState3 = springAnimation.force.computeState(springAnimation.value, springAnimation.velocity, deltaTime);
                                    springAnimation.value = computeState3.position;
                                    springAnimation.velocity = computeState3.velocity;
                                }
                                // The value is clamped to the float range after each step.
                                springAnimation.value = Math.max(springAnimation.value, -3.4028235E38f);
                                float min = Math.min(springAnimation.value, Float.MAX_VALUE);
                                springAnimation.value = min;
                                SpringForce springForce3 = springAnimation.force;
                                float velocity = springAnimation.velocity;
                                springForce3.getClass();
                                // The animation finishes only when both velocity and distance to
                                // the target are under their thresholds.
                                if (Math.abs(velocity) < springForce3.velocityThreshold && Math.abs(min - ((float) springForce3.finalPosition)) < springForce3.valueThreshold) {
                                    springAnimation.value = (float) springAnimation.force.finalPosition;
                                    springAnimation.velocity = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            float min2 = Math.min(springAnimation.value, Float.MAX_VALUE);
                            springAnimation.value = min2;
                            springAnimation.value = Math.max(min2, -3.4028235E38f);
                            springAnimation.dispatchValue(springAnimation.value);
                            if (finished) {
                                springAnimation.running = false;
                                FrameScheduler frameScheduler3 = SpringAnimation.getScheduler();
                                frameScheduler3.startTimes.remove(springAnimation);
                                ArrayList arrayList2 = frameScheduler3.animations;
                                int indexOf = arrayList2.indexOf(springAnimation);
                                if (indexOf >= 0) {
                                    // The slot is set to null instead of removed, because the
                                    // outer loop is still indexing this list; listDirty makes the
                                    // nulls get swept after the loop.
                                    arrayList2.set(indexOf, null);
                                    frameScheduler3.listDirty = true;
                                }
                                springAnimation.lastFrameTime = 0L;
                                springAnimation.registered = false;
                                ArrayList arrayList3 = springAnimation.listeners;
                                int listenerIndex = 0;
                                while (true) {
                                    if (listenerIndex >= arrayList3.size()) {
                                        break;
                                    } else if (arrayList3.get(listenerIndex) == null) {
                                        listenerIndex++;
                                    } else {
                                        arrayList3.get(listenerIndex).getClass();
                                        // Any listener left in the list throws ClassCastException
                                        // here.
                                        throw new ClassCastException();
                                    }
                                }
                                for (int size2 = arrayList3.size() - 1; size2 >= 0; size2--) {
                                    if (arrayList3.get(size2) == null) {
                                        arrayList3.remove(size2);
                                    }
                                }
                            }
                        }
                    }
                }
                if (frameScheduler2.listDirty) {
                    for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
                        if (arrayList.get(size3) == null) {
                            arrayList.remove(size3);
                        }
                    }
                    // From API 33 the duration-scale listener is unregistered once no animations
                    // remain.
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ChoreographerHolder durationScaleHolder = frameScheduler2.durationScaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) durationScaleHolder.delegate);
                        durationScaleHolder.delegate = null;
                    }
                    frameScheduler2.listDirty = false;
                }
                // The next frame is requested only while animations remain.
                if (arrayList.size() > 0) {
                    ChoreographerHolder choreographerHolder = frameScheduler2.choreographerHolder;
                    choreographerHolder.getClass();
                    ((Choreographer) choreographerHolder.delegate).postFrameCallback(new FrameCallbackTask(frameScheduler2.owner));
                }
                return;
            case 15:
                View view = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 16:
                BarcodeScanHelper.restartPreview((BarcodeView) ((BarcodeViewHolder) this.target).barcodeView);
                return;
            case 17:
                ScanController scanController = ((ScanControllerHolder) this.target).controller;
                scanController.enabled = false;
                scanController.applyState();
                return;
            case 18:
                Context context = ((DataCache) this.target).context;
                String[] fileList = context.fileList();
                int length = fileList.length;
                // Every file in the app's private files directory is deleted, not only cache
                // files.
                while (fileIndex < length) {
                    context.deleteFile(fileList[fileIndex]);
                    fileIndex++;
                }
                return;
            case 19:
                SerializedStringDeque serializedStringDeque = (SerializedStringDeque) this.target;
                // Holding the deque lock keeps the saved string consistent with its contents.
                synchronized (((ArrayDeque) serializedStringDeque.values)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) serializedStringDeque.preferences).edit();
                    String key = (String) serializedStringDeque.key;
                    StringBuilder sb2 = new StringBuilder();
                    for (String value : (ArrayDeque<String>) serializedStringDeque.values) {
                        sb2.append(value);
                        // A separator follows every value, including the last one; for example,
                        // "a" and "b" with "," give "a,b,".
                        sb2.append((String) serializedStringDeque.separator);
                    }
                    // commit() writes synchronously on the calling thread.
                    editor.putString(key, sb2.toString()).commit();
                }
                return;
            case 20:
                IntentTask intentTask = (IntentTask) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                // The completion is set with trySetResult, so it has no effect if the task has
                // already completed.
                intentTask.completion.trySetResult(null);
                return;
            case 21:
                ((ObjectAnimator) this.target).start();
                return;
            case 22:
                int idleState = VirginLoadingView.STATE_IDLE;
                ((VirginLoadingView) this.target).startAnimation();
                return;
            case 23:
                SideSheetSettleTask sideSheetSettleTask = (SideSheetSettleTask) this.target;
                // The flag is cleared first, so settle() can post this task again.
                sideSheetSettleTask.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetSettleTask.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // Settling continues while the drag helper still moves; otherwise a sheet in state
                // 2 moves straight to the target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sideSheetSettleTask.settle(sideSheetSettleTask.targetState);
                    return;
                } else if (sideSheetBehavior.h_2 == 2) {
                    sideSheetBehavior.x(sideSheetSettleTask.targetState);
                    return;
                } else {
                    return;
                }
            case 24:
                ((FormInputPresenter) this.target).setPopupVisible(true);
                return;
            case 25:
                FormInputController formInputController = (FormInputController) this.target;
                boolean isPopupShowing = formInputController.autoComplete.isPopupShowing();
                formInputController.setPopupVisible(isPopupShowing);
                // The stored flag follows the popup's actual state.
                formInputController.popupVisible = isPopupShowing;
                return;
            default:
                ((TextInputLayout) this.target).m_3.requestLayout();
                return;
        }
    }
}
