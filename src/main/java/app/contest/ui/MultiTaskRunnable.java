/*
 * Packs many deferred actions into one Runnable: the kind fixed at construction picks one of 27
 * branches (cases 0 to 25 and the default), and each branch casts the target to the type it needs,
 * so a mismatched target throws ClassCastException. The branches finish or recreate activities,
 * enqueue or schedule tasks, flush a marked cache to its writer, load emoji font metadata, step
 * spring animations frame by frame, show the soft keyboard, pause or resume a barcode scanner,
 * delete private files, save a string deque to preferences and nudge views, menus, sheets and
 * popups. Both fields are final, so one instance always repeats the same action on the same
 * target.
 */
package app.contest.ui;

import tasks.PrefetchTask;
import tasks.SyncTask;
import tasks.TaskBase;
import tasks.TaskImpl;

import actions.TaskAction;

import androidx.core.app.ActivityCompat;

import dispatch.Dispatcher;

import jobs.DispatchTask;

import app.support.Scheduler;

import flush.CacheFlushTask;

import snapshot.CacheSnapshot;
import snapshot.CacheWriter;

import requests.WriteRequest;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import androidx.core.content.ContextCompat;

import androidx.emoji2.text.q_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;
import ca.dalnevan.mybenefits.views.VirginLoadingView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import clock.AnimationClock;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;


import app.database.schema.SerializedStringDeque;

import app.shared.DataCache;

import messaging.IntentTask;

import androidx.collection.SimpleArrayMap;

import android.animation.ValueAnimator.DurationScaleChangeListener;
import animation.FrameCallbackTask;
import animation.FrameScheduler;
import androidx.dynamicanimation.animation.SpringAnimation;

import choreography.ChoreographerHolder;

import sidesheet.SideSheetSettleTask;

import app.form.FormInputController;
import app.form.FormInputPresenter;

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
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Fetches the emoji font and hands the loaded metadata, or the failure, to the callback.
    private final void loadEmojiFont() {
        q_2 loader = (q_2) this.target;
        // Nothing is fetched when there is no callback to report to; every read of the callback
        // holds loader.d as the lock.
        synchronized (loader.d) {
            if (loader.h_2 == null) {
                return;
            }
        }
        // Every failure from here on, including the exceptions thrown below, is caught at the end
        // and reported through onFailed.
        try {
            FontInfo result = loader.c();
            int statusCode = result.getResultCode();
            if (statusCode == 2) {
                synchronized (loader.d) {
                }
            }
            // Any result code other than 0 counts as failure: a code of 1, for example, throws
            // with the message ending in (1), which the catch turns into onFailed.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            MetadataRepo emojiFont;
            try {
                // The two trace sections are nested, and each finally ends its own section, so
                // both close even when building the typeface or the repo throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper loaderConfig = loader.c;
                Context context = loader.a_3;
                loaderConfig.getClass();
                Typeface buildTypeface = loaderConfig.buildTypeface(context, result);
                ByteBuffer mapFontFile = TypefaceCompatUtil.mmap(loader.a_3, null, result.getUri());
                // The metadata needs both the mapped font file and the typeface; if either is null
                // the load fails with Unable to open file.
                if (mapFontFile == null || buildTypeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiFont = MetadataRepo.create(buildTypeface, mapFontFile);
                } finally {
                        Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock instead of reusing the first check, and
            // onLoaded is skipped if it is null by now.
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback analytics = loader.h_2;
                if (analytics != null) {
                    analytics.onLoaded(emojiFont);
                }
            }
            // loader.b() follows the callback on the success path and on the failure path alike.
            loader.b();
        } catch (Throwable error) {
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback analytics2 = loader.h_2;
                if (analytics2 != null) {
                    analytics2.onFailed(error);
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
                // An activity that is already finishing is left alone rather than recreated.
                if (!activity.isFinishing()) {
                    // From API 28 this is the platform recreate; below it, core's public compat
                    // call does the reflective relaunch (API 26 and 27) or a plain recreate, with
                    // the lifecycle callbacks it needs.
                    ActivityCompat.recreate(activity);
                }
                return;
            case 2:
                // Kinds 2, 12 and 13 do the same for three task types: the task enqueues a new
                // TaskAction that wraps the task itself.
                TaskBase taskImpl = (TaskImpl) this.target;
                taskImpl.getClass();
                taskImpl.enqueue(new TaskAction(taskImpl));
                return;
            case 3:
                // Nothing runs inline here; the dispatcher's scheduler, which must be a Scheduler,
                // is handed a DispatchTask built from this dispatcher and 8.
                Dispatcher dispatcher = (Dispatcher) this.target;
                dispatcher.getClass();
                ((Scheduler) dispatcher.scheduler).schedule(new DispatchTask(dispatcher, 8));
                return;
            case 4:
                // The pending-flush reference is cleared first, and the cache is written only when
                // its reference is marked.
                CacheFlushTask cacheFlushTask = (CacheFlushTask) this.target;
                ((AtomicReference) cacheFlushTask.pendingFlush).set(null);
                Map unmodifiableMap = null;
                // The mark test, the copy and the mark reset all hold the task's lock, so two runs
                // on one task cannot both copy the same marked cache.
                synchronized (cacheFlushTask) {
                    if (((AtomicMarkableReference) cacheFlushTask.cache).isMarked()) {
                        CacheSnapshot cacheSnapshot = (CacheSnapshot) ((AtomicMarkableReference) cacheFlushTask.cache).getReference();
                        synchronized (cacheSnapshot) {
                            // The entries are copied into a new HashMap under the snapshot's lock,
                            // so later changes to the snapshot do not reach the map given to the
                            // writer; the copy is shallow.
                            unmodifiableMap = Collections.unmodifiableMap(new HashMap(cacheSnapshot.entries));
                        }
                        ((AtomicMarkableReference) cacheFlushTask.cache).set((CacheSnapshot) ((AtomicMarkableReference) cacheFlushTask.cache).getReference(), false);
                    }
                }
                // The write runs outside both locks. Example: a marked cache holding {a=1} is
                // copied, unmarked and written under the request's key, and a second run with no
                // new mark finds the map still null and writes nothing.
                if (unmodifiableMap != null) {
                    ((CacheWriter) ((WriteRequest) cacheFlushTask.request).writer).write((String) ((WriteRequest) cacheFlushTask.request).key, unmodifiableMap, cacheFlushTask.options);
                    return;
                }
                return;
            case 5:
                // The icon placement is private; the public layout request places the icon again.
                ((MaterialButton) this.target).requestLayout();
                return;
            case 6:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 7:
                // The activity's pending fully-drawn report: activity 1.6's public
                // reportFullyDrawn() makes it.
                ((ComponentActivity) this.target).reportFullyDrawn();
                return;
            case 8:
                ((ComponentActivity) this.target).reportFullyDrawn();
                return;
            case 9:
                loadEmojiFont();
                return;
            case 10:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                // The counters and flags are the owner's private fields; its own calls dispatch
                // ON_PAUSE when nothing is resumed (recording the pause), then ON_STOP when nothing
                // is started and a pause has been recorded.
                lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                // Stop is checked after pause so that, when nothing is resumed or started, the
                // pause just recorded lets ON_STOP follow in the same run.
                lifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 11:
                // The keyline refresh is private; the public layout request is the part of it that
                // lays the carousel out again.
                ((CarouselLayoutManager) this.target).requestLayout();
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
                // Runs one animation frame for each spring the scheduler holds, then posts the
                // next frame callback while any remain.
                FrameScheduler frameScheduler = (FrameScheduler) this.target;
                AnimationClock animationClock = frameScheduler.clock;
                animationClock.getClass();
                long uptimeMillis = SystemClock.uptimeMillis();
                FrameScheduler frameScheduler2 = (FrameScheduler) animationClock.scheduler;
                frameScheduler2.getClass();
                // The first clock read is the frame time given to each spring; this second one
                // decides whether a delayed start has passed.
                long uptimeMillis2 = SystemClock.uptimeMillis();
                ArrayList arrayList = frameScheduler2.animations;
                // Finished springs are replaced with null rather than removed, so indices stay
                // valid during the pass, and null slots are skipped.
                for (int index = 0; index < arrayList.size(); index++) {
                    SpringAnimation springAnimation = (SpringAnimation) arrayList.get(index);
                    if (springAnimation != null) {
                        SimpleArrayMap timestampMap = frameScheduler2.startTimes;
                        Long startTime = (Long) timestampMap.get(springAnimation);
                        if (startTime != null) {
                            // Delayed animations wait until their start time has passed.
                            if (startTime.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            // Once its delay has passed, a spring's start time is dropped so it is
                            // not checked again. Example: start time 1000 is skipped at time 1000,
                            // because of the >= test, and runs at 1001.
                            timestampMap.remove(springAnimation);
                        }
                        // The step itself (first frame, a pending jump or new target, the spring's
                        // thresholds and the end listeners) is the animation's public
                        // doAnimationFrame, which returns true once the animation has finished.
                        boolean finished = springAnimation.doAnimationFrame(uptimeMillis);
                        // A finished spring loses its start time and its slot is set to null, and
                        // listDirty marks the list for compaction after the pass.
                        if (finished) {
                            FrameScheduler frameScheduler3 = frameScheduler2;
                            frameScheduler3.startTimes.remove(springAnimation);
                            ArrayList arrayList2 = frameScheduler3.animations;
                            int indexOf = arrayList2.indexOf(springAnimation);
                            if (indexOf >= 0) {
                                arrayList2.set(indexOf, null);
                                frameScheduler3.listDirty = true;
                            }
                        }
                    }
                }
                if (frameScheduler2.listDirty) {
                    // Nulls are removed from the end backwards, so each removal shifts only slots
                    // already checked.
                    for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
                        if (arrayList.get(size3) == null) {
                            arrayList.remove(size3);
                        }
                    }
                    // With no springs left, on API 33 and later the duration scale listener is
                    // unregistered and its holder cleared.
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ChoreographerHolder durationScaleHolder = frameScheduler2.durationScaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleChangeListener) durationScaleHolder.delegate);
                        durationScaleHolder.delegate = null;
                    }
                    frameScheduler2.listDirty = false;
                }
                // A new frame callback is posted only while springs remain, so the chain of frames
                // stops once the list is empty.
                if (arrayList.size() > 0) {
                    ChoreographerHolder choreographerHolder = frameScheduler2.choreographerHolder;
                    choreographerHolder.getClass();
                    ((Choreographer) choreographerHolder.delegate).postFrameCallback(new FrameCallbackTask(frameScheduler2.owner));
                }
                return;
            case 15:
                View view = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT: the keyboard is requested for this
                // view without marking the request as an explicit user request.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 16:
                // The preview is started again through the scanner view's public resume().
                ((DecoratedBarcodeView) this.target).getBarcodeView().resume();
                return;
            case 17:
                BarcodeView scanController = ((DecoratedBarcodeView) this.target).getBarcodeView();
                // The scanner is turned off through the view's public pause().
                scanController.pause();
                return;
            case 18:
                Context context = ((DataCache) this.target).context;
                // Deletes each file that Context.fileList reports for the app's private files
                // directory; when the list is empty nothing is deleted.
                String[] fileList = context.fileList();
                int length = fileList.length;
                while (fileIndex < length) {
                    context.deleteFile(fileList[fileIndex]);
                    fileIndex++;
                }
                return;
            case 19:
                SerializedStringDeque serializedStringDeque = (SerializedStringDeque) this.target;
                // The deque stays locked while it is read out and saved, so code locking the same
                // deque cannot change it during the loop.
                synchronized (((ArrayDeque) serializedStringDeque.values)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) serializedStringDeque.preferences).edit();
                    String key = (String) serializedStringDeque.key;
                    StringBuilder sb2 = new StringBuilder();
                    // Each value is followed by the separator, so the stored string ends with one:
                    // values a and b with separator , are stored as a,b,.
                    for (String value : (ArrayDeque<String>) serializedStringDeque.values) {
                        sb2.append(value);
                        sb2.append((String) serializedStringDeque.separator);
                    }
                    // commit writes the preferences synchronously, before run returns.
                    editor.putString(key, sb2.toString()).commit();
                }
                return;
            case 20:
                IntentTask intentTask = (IntentTask) this.target;
                // A warning naming the intent's action is logged, and the completion is given a
                // null result through trySetResult whether or not the intent has finished
                // processing.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                intentTask.completion.trySetResult(null);
                return;
            case 21:
                ((ObjectAnimator) this.target).start();
                return;
            case 22:
                int idleState = VirginLoadingView.DEFAULT_VALUE;
                ((VirginLoadingView) this.target).startAnimation();
                return;
            case 23:
                SideSheetSettleTask sideSheetSettleTask = (SideSheetSettleTask) this.target;
                // The flag is cleared first, so the task can be posted again.
                sideSheetSettleTask.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetSettleTask.behavior;
                // A sheet still in state 2 (settling) is sent on to the target state through the
                // public setState, which keeps settling while the behaviour's drag helper moves.
                if (sideSheetBehavior.getState() == 2) {
                    sideSheetBehavior.setState(sideSheetSettleTask.targetState);
                    return;
                } else {
                    return;
                }
            case 24:
                ((FormInputPresenter) this.target).setPopupVisible(true);
                return;
            case 25:
                FormInputController formInputController = (FormInputController) this.target;
                // The popup's actual showing state is read from the autocomplete view and passed
                // to setPopupVisible before the popupVisible field is updated, so the field still
                // holds the old state during that call.
                boolean isPopupShowing = formInputController.autoComplete.isPopupShowing();
                formInputController.setPopupVisible(isPopupShowing);
                formInputController.popupVisible = isPopupShowing;
                return;
            default:
                // The end-icon layout is a private child; the text input layout's own layout request
                // lays it out again with the rest.
                ((TextInputLayout) this.target).requestLayout();
                return;
        }
    }
}
