package ca.dalnevan.mybenefits;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.RuntimeEnvironment;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.squareup.otto.Subscribe;

import events.SyncEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import network.virgin.api.VirginApiClient;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/**
 * The local backend (stubs/server) on a free port, with the app's own settings ("app-config")
 * pointing at it, and the services the app starts run as the system would run them.
 */
public final class TestBackend {

    public final StubServer server;

    public TestBackend() throws Exception {
        // Both lists are static and outlive a test; clearing them first keeps a former test's
        // services from being reused or awaited.
        running.clear();
        created.clear();
        // Port 0 lets the system pick a free port; port() reports the one chosen.
        server = new StubServer(0);
        server.start();
        String url = "http://localhost:" + server.port() + "/";
        // commit() stores the settings before returning, so the app sees the local endpoints from
        // its first read.
        RuntimeEnvironment.getApplication().getSharedPreferences("app-config", Context.MODE_PRIVATE).edit()
                .putString("endpoint", url)
                .putString("nsi-endpoint", url)
                .putString("marketing-consent-endpoint", url)
                .putString("marketing-consent-api-key", "local")
                .putString("aepEnvironmentID", "local")
                .commit();
    }

    /**
     * Ends the test as the system ends the app, then stops the backend: the screens still open are
     * paused, stopped and destroyed (their subscribers leave the bus), the work the app started
     * runs to its end with its events delivered, and the services still running are destroyed.
     * So nothing of this test posts into the next one, which runs in this JVM.
     */
    public void stop() {
        try {
            // Order matters: screens leave the bus first, then the work runs out, then the
            // services go, so late events find no subscriber.
            closeScreens();
            awaitStartedWork();
            for (ServiceController<? extends Service> service : running) {
                service.destroy();
            }
            running.clear();
            Application app = RuntimeEnvironment.getApplication();
            // Drains the cache's worker thread, so its queued writes end before the next test.
            shadowOf(VirginApplication.getComponent(app).getDataCache().workerHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            // In finally, so the server stops and frees its port even when a wait fails.
            server.stop();
        }
    }

    /** Pauses, stops and destroys each screen still open, from the stage it is in. */
    private static void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        // Copies, since each callback moves the screen to another stage list while it is being
        // read.
        new ArrayList<>(screens.getActivitiesInStage(Stage.RESUMED)).forEach(instrumentation::callActivityOnPause);
        // Screens paused just above are in PAUSED now, so every started screen is stopped here.
        for (Stage stage : new Stage[] {Stage.STARTED, Stage.PAUSED}) {
            new ArrayList<>(screens.getActivitiesInStage(stage)).forEach(instrumentation::callActivityOnStop);
        }
        // A screen created but never started goes straight to destroy.
        for (Stage stage : new Stage[] {Stage.CREATED, Stage.STOPPED}) {
            new ArrayList<>(screens.getActivitiesInStage(stage)).forEach(instrumentation::callActivityOnDestroy);
        }
    }

    /**
     * Waits, running the main looper, until the tasks of every NetworkService of this test, the
     * intents of its IntentServices, the AsyncTasks and the API calls sent on their own have ended.
     * No service is started anew.
     */
    private static void awaitStartedWork() throws InterruptedException {
        List<Thread> handlers = new ArrayList<>();
        for (Service service : created) {
            if (service instanceof NetworkService) {
                ((NetworkService) service).executor.shutdown();
            } else if (service instanceof IntentService) {
                // Read by reflection; quitSafely() lets the messages already due run, then ends
                // the thread.
                Looper looper = ReflectionHelpers.getField(service, "mServiceLooper");
                looper.quitSafely();
                handlers.add(looper.getThread());
            }
        }
        // AsyncTask.execute runs the tasks one after another: this one runs after them all.
        CountDownLatch asyncTasks = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(asyncTasks::countDown);
        // retrofit still null means no API client was made, so no call can be running.
        BooleanSupplier ended = () -> handlers.stream().noneMatch(Thread::isAlive) && asyncTasks.getCount() == 0
                && created.stream().noneMatch(s -> s instanceof NetworkService && !((NetworkService) s).executor.isTerminated())
                && (VirginApiClient.retrofit == null
                        || ((OkHttpClient) VirginApiClient.retrofit.callFactory()).dispatcher().runningCallsCount() == 0);
        long end = System.currentTimeMillis() + 30_000;
        while (!ended.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the app's tasks did not end in 30 s");
            }
            // Results of the background work are posted to the main thread and need the looper to
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass, for what the last tasks posted as they ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final List<ServiceController<? extends Service>> running = new ArrayList<>();
    /** Every service created since the backend started, stopped or not: its work may still run. */
    private static final List<Service> created = new ArrayList<>();
    /**
     * Never reset, so each command in the JVM gets a new start id, as on a device.
     */
    private static int startId;

    /** Runs every service the app has asked to start so far. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains the queue, including services that the commands run here start in turn.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // A running service gets the new command, as on a device; else one is created.
            ServiceController<? extends Service> service = running.stream()
                    .filter(c -> c.get().getClass() == type && !shadowOf(c.get()).isStoppedBySelf()).findFirst().orElse(null);
            if (service != null) {
                service.withIntent(intent).startCommand(0, ++startId);
            } else {
                running.add(Robolectric.buildService(type, intent).create().startCommand(0, ++startId));
                // Kept after the service is destroyed, since its work may still run.
                created.add(running.get(running.size() - 1).get());
            }
        }
        // A service that stopped itself is destroyed, as the system would (NetworkService posts SyncEvent then).
        for (ServiceController<? extends Service> service : new ArrayList<>(running)) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                running.remove(service);
                service.destroy();
            }
        }
    }

    /** Runs started services and the main looper until the condition holds (30 s at most, for slower machines). */
    public static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Each round runs services again, as work done in the last round may have started
            // more.
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail() throws AssertionError, ending the test.
        fail("condition not met in 30 s");
    }

    /**
     * The app's texts, as the start loads them (GET_CONFIG), with everything that queues run to the
     * end (the service stops and posts SyncEvent), so no fetch of the start lands on what a test stores later.
     */
    public static void loadConfig(Context context) throws Exception {
        DataCache cache = VirginApplication.getComponent(context).getDataCache();
        List<SyncEvent> synced = new ArrayList<>();
        // Registered before the start, so the SyncEvent cannot be posted before anyone listens.
        Object listener = new Object() {
            @Subscribe
            public void onSync(SyncEvent event) {
                synced.add(event);
            }
        };
        VirginApplication.getComponent(context).getEventBus().register(listener);
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        // Both are needed: the config cached, and the service done (SyncEvent) so no fetch is
        // still under way.
        TestBackend.await(() -> cache.getCached(GetSystemConfigResponse.class) != null && !synced.isEmpty());
        // Off the bus again, so later events do not reach this list.
        VirginApplication.getComponent(context).getEventBus().unregister(listener);
    }

    /** The activity the app started last, with the ones before it dropped. */
    public static Intent lastStartedActivity() {
        Intent last = null, next;
        // Null when no activity was started.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }
}
