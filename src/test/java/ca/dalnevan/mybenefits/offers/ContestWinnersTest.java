package ca.dalnevan.mybenefits.offers;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.bralatec.ContestWinnersActivity;
import ca.dalnevan.mybenefits.models.Auth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contest winners: the screen runs BralaTecRequestService (CONTEST/WINNERLIST) and lists the winners. */
@RunWith(RobolectricTestRunner.class)
public class ContestWinnersTest {

    private TestBackend backend;
    /**
     * Uses the same application context the screen is built with, so the stored session and the
     * screen share one component.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The session is stored before the screen is built, because setup() runs the screen's
        // start-up and with it the winner-list request.
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
    }

    @After
    public void tearDown() {
        // Each test starts its own backend, so this one is stopped before the next begins.
        backend.stop();
    }

    @Test
    public void winnersScreenListsTheWinners() throws Exception {
        ContestWinnersActivity activity = Robolectric.buildActivity(ContestWinnersActivity.class,
                new Intent(context, ContestWinnersActivity.class)).setup().get();
        TextView header = activity.findViewById(R.id.contest_winner_header_view);
        RecyclerView list = activity.findViewById(R.id.view_my_wallet_list_view);
        // The header text is set once the response is handled, so waiting on it gives the request
        // time to finish before the adapter is checked.
        TestBackend.await(() -> header.getText().toString().equals("Contest winners"));
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }
}
