package ca.dalnevan.mybenefits.signin;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.SmartIdConfig;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.AuthorizationType;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.network.service.OnNetworkAuthService;
import ca.dalnevan.mybenefits.network.service.OnNetworkAuthServiceSmartID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in on the carrier's network: the subscriber id from NSI (JSON when the config flag
 * vm_ma_smartid_on_flag is on, XML otherwise), then the on-network call, which stores the session.
 */
@RunWith(RobolectricTestRunner.class)
public class OnNetworkSignInTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TestBackend backend;
    private DataCache cache;

    @Before
    public void setUp() throws Exception {
        // The flag is a static shared across tests. It is cleared before and after each test so
        // one test's value cannot pick the other's path.
        SmartIdConfig.smartIdEnabledOnServerSide = null;
        backend = new TestBackend();
        cache = VirginApplication.getComponent(context).getDataCache();
    }

    @After
    public void tearDown() {
        SmartIdConfig.smartIdEnabledOnServerSide = null;
        backend.stop();
    }

    private void awaitSignedIn() throws Exception {
        // Auth can be cached before its token is set, so the wait needs both.
        TestBackend.await(() -> cache.getCached(Auth.class) != null && ((Auth) cache.getCached(Auth.class)).getToken() != null);
        Auth auth = (Auth) cache.getCached(Auth.class);
        assertEquals("SUB4165550100", auth.getSubId());
        assertEquals(AuthorizationType.AUTO_AUTH, auth.getAuthType());
    }

    @Test
    public void smartIdSignInWhenTheConfigFlagIsOn() throws Exception {
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        TestBackend.await(() -> cache.getCached(GetSystemConfigResponse.class) != null);
        // GET_CONFIG sets the flag from the served config. "Y" is what selects the JSON path.
        assertEquals("Y", SmartIdConfig.smartIdEnabledOnServerSide);
        context.startService(new Intent(context, OnNetworkAuthServiceSmartID.class));
        awaitSignedIn();
    }

    @Test
    public void subscriberIdSignInWhenTheFlagIsOff() throws Exception {
        // The flag is set directly and GET_CONFIG is skipped, so the XML path runs.
        SmartIdConfig.smartIdEnabledOnServerSide = "N";
        context.startService(new Intent(context, OnNetworkAuthService.class));
        awaitSignedIn();
    }
}
