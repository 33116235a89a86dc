package ca.dalnevan.mybenefits.models;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tasks.CacheType;

/** The sync queue that NetworkService works through. */
@RunWith(RobolectricTestRunner.class)
public class CacheQueueTest {

    @Test
    public void queuedRequestThatIsFreshByItsTurnLeavesTheQueueAndTheServiceStops() {
        Application app = RuntimeEnvironment.getApplication();
        ((VirginApplication) app).populateDefaultCache();
        CacheStatus status = VirginApplication.getComponent(app).getDataCache().getCached(CacheStatus.class);
        // Queued by a sync while a task of its own kind ends: fresh now, and still in the queue.
        status.enqueue(CacheType.GET_CONFIG);
        // Long.MAX_VALUE puts the next GET_CONFIG time out of reach, so the queued entry counts as
        // fresh.
        status.nextNoParamsTimes.put(CacheType.GET_CONFIG, Long.MAX_VALUE);
        ServiceController<NetworkService> service = Robolectric.buildService(NetworkService.class,
                new Intent(app, NetworkService.class).putExtra("task-type", "GET_CONFIG")).create().startCommand(0, 1);
        // The fresh entry is dropped rather than run.
        assertTrue(status.queueIsEmpty());
        // With nothing left to run, no further service start is requested.
        assertNull(shadowOf(app).getNextStartedService());
        // The service stops itself once the queue is empty.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Destroying the service ends its lifecycle, so nothing of it outlives the test.
        service.destroy();
    }
}
