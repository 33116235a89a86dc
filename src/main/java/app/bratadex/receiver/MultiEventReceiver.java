package app.bratadex.receiver;

import tracking.RequestTracker;

import battery.BatteryMonitor;
import battery.BatteryUpdateTask;

import app.data.DataManager;

import listeners.RequestManagerHolder;

import intents.IntentHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import ca.dalnevan.mybenefits.welcome.WelcomeActivity;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.brataDex.SmsOtpResultHandler;

import com.google.android.gms.common.api.Status;

import refs.ActivityRef;

import java.util.ArrayList;
import java.util.Iterator;

import app.support2.AppHelper;

import network.NetworkLogger;
import network.ConnectivityHandler;

import com.bumptech.glide.util.Util;

import connectivity.ConnectivityMonitor;

import com.bumptech.glide.request.Request;

/** Receiver shared by several broadcasts; {@code kind} selects how {@code obj} is notified. */
public final class MultiEventReceiver extends BroadcastReceiver {
    public final int kind;
    public Object obj;

    /**
     * Leaves kind 0, the SMS retriever branch, with obj null. obj must be set before any broadcast
     * arrives, because that branch casts it.
     */
    public MultiEventReceiver() {
        this.kind = 0;
    }

    public MultiEventReceiver(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stays false unless the battery broadcast reports "plugged" at 0 or below.
        boolean unplugged = false;
        switch (this.kind) {
            case 0:
                // Status code 0 is success. Any other code, including 15, returns without touching
                // the activity.
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    int statusCode = ((Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS")).getStatusCode();
                    if (statusCode != 0) {
                        if (statusCode == 15) {
                            ((ActivityRef) this.obj).getClass();
                            return;
                        }
                        return;
                    }
                    Intent consentIntent = (Intent) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                    ActivityRef activityRef = (ActivityRef) this.obj;
                    BrataDexActivity brataDexActivity = (BrataDexActivity) activityRef.activity;
                    // The consent intent is launched only while the activity is in OTP mode.
                    // Outside that mode the broadcast is dropped.
                    if (brataDexActivity.otpMode) {
                        SmsOtpResultHandler smsOtpReceiver = new SmsOtpResultHandler(activityRef);
                        AppHelper appHelper = brataDexActivity.appHelper;
                        // The result handler is stored before the launch, so it is in place when
                        // the consent result comes back.
                        appHelper.secondary = smsOtpReceiver;
                        ((ActivityResultLauncher) appHelper.primary).launch(consentIntent);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // A missing "plugged" extra defaults to -1, so an absent extra and 0 both
                    // count as unplugged.
                    if (intent.getIntExtra("plugged", -1) <= 0) {
                        unplugged = true;
                    }
                    ((BatteryMonitor) this.obj).handler.post(new BatteryUpdateTask(this, unplugged, 1));
                    return;
                }
                return;
            case 2:
                // A null intent is ignored.
                if (intent != null) {
                    ((IntentHandler) this.obj).handleIntent(intent);
                    return;
                }
                return;
            case 3:
                ((DataManager) this.obj).onFinish();
                return;
            case 4:
                // The old state is captured before the refresh. Repeated broadcasts with an
                // unchanged state therefore do nothing.
                boolean wasConnected = ((ConnectivityMonitor) this.obj).connected;
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.obj;
                monitor.connected = ConnectivityMonitor.isConnected(context);
                if (wasConnected != ((ConnectivityMonitor) this.obj).connected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityMonitor) this.obj).connected);
                    }
                    RequestManagerHolder holder = ((ConnectivityMonitor) this.obj).listener;
                    // Only a change to connected restarts requests. Losing the connection has no
                    // further effect.
                    if (((ConnectivityMonitor) this.obj).connected) {
                        // Restart every request that is neither complete nor cleared
                        synchronized (holder.requestManager) {
                            // Iterates over a copy, so the tracker's list can change during the
                            // loop without disturbing it.
                            Iterator it = Util.getSnapshot(((RequestTracker) holder.requestTracker).requests).iterator();
                            while (it.hasNext()) {
                                Request request = (Request) it.next();
                                if (!request.isComplete() && !request.isCleared()) {
                                    request.clear();
                                    // While the tracker is paused, cleared requests are queued in
                                    // pendingRequests instead of started.
                                    if (((RequestTracker) holder.requestTracker).paused) {
                                        ((ArrayList) ((RequestTracker) holder.requestTracker).pendingRequests).add(request);
                                    } else {
                                        request.begin();
                                    }
                                }
                            }
                        }
                        return;
                    }
                    holder.getClass();
                    return;
                }
                return;
            case 5:
                if (intent != null) {
                    String action = intent.getAction();
                    ConnectivityHandler connectivityHandler = (ConnectivityHandler) this.obj;
                    // Airplane-mode changes go out as message 10 with the state (1 or 0) in arg1.
                    // Connectivity changes go out as message 9 carrying the active NetworkInfo,
                    // which is null when there is no default network.
                    if (!"android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                            StringBuilder sharedBuilder = NetworkLogger.sharedBuilder;
                            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            Handler handler = connectivityHandler.handler;
                            handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo));
                            return;
                        }
                        return;
                    } else if (intent.hasExtra("state")) {
                        int booleanExtra = intent.getBooleanExtra("state", false) ? 1 : 0;
                        Handler handler2 = connectivityHandler.handler;
                        handler2.sendMessage(handler2.obtainMessage(10, booleanExtra, 0));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Any kind outside 0 to 5 notifies the WelcomeActivity.
            default:
                intent.getStringExtra("EXTRA_MESSAGE");
                ((WelcomeActivity) this.obj).onMessageReceived();
                return;
        }
    }

    /**
     * Always uses kind 5, the airplane-mode and connectivity branch.
     */
    public MultiEventReceiver(ConnectivityHandler connectivityHandler) {
        this.kind = 5;
        this.obj = connectivityHandler;
    }
}
