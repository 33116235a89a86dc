package ca.dalnevan.mybenefits.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.profile.ProfileTest;
import ca.dalnevan.mybenefits.settings.remote.DeleteUserProfileService;
import ca.dalnevan.mybenefits.settings.remote.GiveFeedbackService;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.squareup.otto.Subscribe;

import events.FeedbackReceivedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Help and feedback: the links by account type, "email us", deleting the account, the feedback sheet and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onFeedback(FeedbackReceivedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        VirginApplication.getComponent(context).getEventBus().register(this);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        backend.stop();
    }

    /** The app's texts (GET_CONFIG) and the member signed in, as the start leaves them. */
    static DataCache signIn(Context context, AccountType type) throws Exception {
        TestBackend.loadConfig(context);
        DataCache cache = VirginApplication.getComponent(context).getDataCache();
        cache.save(new Auth().setProfileId(101).setMdn("4165550100").setToken("TK4165550100A").setHasProfile(true)
                .setAccountType(type));
        return cache;
    }

    private HelpAndFeedbackActivity openHelp() {
        return Robolectric.buildActivity(HelpAndFeedbackActivity.class,
                new Intent(context, HelpAndFeedbackActivity.class)).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent nextService(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static void click(View view) {
        // A help row takes its clicks on its inner view.
        View inner = view.findViewById(R.id.help_feedback_view);
        (inner != null ? inner : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helpLinksFollowTheAccountTypeAndEmailCarriesVersionAndNumber() throws Exception {
        DataCache cache = signIn(context, AccountType.POSTPAID);
        HelpAndFeedbackActivity help = openHelp();

        click(help.findViewById(R.id.pswdButton));
        assertEquals("https://help.example/password", nextStarted().getDataString());
        cache.save(new Auth().setMdn("4165550100").setToken("TK4165550100A").setAccountType(AccountType.PREPAID));
        click(help.findViewById(R.id.pswdButton));
        assertEquals("https://help.example/pin?mdn=4165550100", nextStarted().getDataString());

        click(help.findViewById(R.id.questionButton));
        assertEquals("https://help.example/faq", nextStarted().getDataString());

        click(help.findViewById(R.id.emailButton));
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("benefits@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("App v1.0, number 4165550100", send.getStringExtra(Intent.EXTRA_TEXT));

        click(help.findViewById(R.id.feedbackButton));
        assertEquals(FeedbackDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deleteMyAccountDeletesTheProfileThenSignsOut() throws Exception {
        DataCache cache = signIn(context, AccountType.POSTPAID);
        HelpAndFeedbackActivity help = openHelp();
        assertEquals(View.VISIBLE, help.findViewById(R.id.deleteMyAccount).getVisibility());

        // Cancel leaves the account alone.
        click(help.findViewById(R.id.deleteMyAccount));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.button_cancel));
        assertFalse(dialog.isShowing());
        assertNull(nextService(DeleteUserProfileService.class));

        click(help.findViewById(R.id.deleteMyAccount));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.button_confirm));
        assertFalse(confirm.isShowing());
        Intent delete = nextService(DeleteUserProfileService.class);
        context.startService(delete);
        TestBackend.await(() -> cache.getCached(Auth.class) == null);
        Intent welcome = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void feedbackSheetRatesInTheStoreOrOpensTheForm() throws Exception {
        signIn(context, AccountType.POSTPAID);
        FeedbackDialogActivity sheet = Robolectric.buildActivity(FeedbackDialogActivity.class,
                new Intent(context, FeedbackDialogActivity.class)).setup().get();
        click(sheet.findViewById(R.id.happyLAView));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lnrl_vote_buttons).getVisibility());
        click(sheet.findViewById(R.id.btnRateIt));
        assertEquals("market://details?id=" + context.getPackageName(), nextStarted().getDataString());
        Intent rating = nextService(GiveFeedbackService.class);
        assertEquals("C", rating.getStringExtra("UserAcceptedToRateApp"));
        assertTrue(sheet.isFinishing());
        context.startService(rating);
        TestBackend.await(() -> !events.isEmpty());

        FeedbackDialogActivity sad = Robolectric.buildActivity(FeedbackDialogActivity.class,
                new Intent(context, FeedbackDialogActivity.class)).setup().get();
        click(sad.findViewById(R.id.sadLAView));
        click(sad.findViewById(R.id.button));
        assertEquals(GiveFeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void ratingPromptSadLeadsToTheFormAndDismissSendsItsRating() throws Exception {
        signIn(context, AccountType.POSTPAID);
        // A redemption that asks for a rating sets the flag; the home screen then brings the prompt up.
        context.getSharedPreferences("ASK_USER_RATING", 0).edit().putBoolean("ASK_USER_RATING", true).commit();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Robolectric.buildActivity(HomeTabActivity.class, HomeTabActivity.createIntent(context)).setup();
        Intent shown = nextStarted();
        assertEquals(RatingDialogActivity.class.getName(), shown.getComponent().getClassName());
        RatingDialogActivity prompt = Robolectric.buildActivity(RatingDialogActivity.class, shown).setup().get();
        assertFalse(context.getSharedPreferences("ASK_USER_RATING", 0).getBoolean("ASK_USER_RATING", true));
        click(prompt.findViewById(R.id.sadLAView));
        assertEquals("Give feedback", ((Button) prompt.findViewById(R.id.btnRateApp)).getText().toString());
        click(prompt.findViewById(R.id.btnRateApp));
        assertEquals(GiveFeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("P", nextService(GiveFeedbackService.class).getStringExtra("UserAcceptedToRateApp"));

        RatingDialogActivity happy = Robolectric.buildActivity(RatingDialogActivity.class,
                new Intent(context, RatingDialogActivity.class)).setup().get();
        click(happy.findViewById(R.id.happyLAView));
        click(happy.findViewById(R.id.btnRateApp));
        assertEquals("market://details?id=" + context.getPackageName(), nextStarted().getDataString());
        assertEquals("C", nextService(GiveFeedbackService.class).getStringExtra("UserAcceptedToRateApp"));

        RatingDialogActivity dismissed = Robolectric.buildActivity(RatingDialogActivity.class,
                new Intent(context, RatingDialogActivity.class)).setup().get();
        click(dismissed.findViewById(R.id.fakeViewAnywhereElse));
        assertTrue(dismissed.isFinishing());
        Intent dismissal = nextService(GiveFeedbackService.class);
        assertEquals("S", dismissal.getStringExtra("UserAcceptedToRateApp"));
        context.startService(dismissal);
        TestBackend.await(() -> !events.isEmpty());
    }
}
