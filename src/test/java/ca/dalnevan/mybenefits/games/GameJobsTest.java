package ca.dalnevan.mybenefits.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.ErrorStateActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.GameFinalStateActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.QuestionAdapter;
import ca.dalnevan.mybenefits.gamification.history.GameHistoryActivity;
import ca.dalnevan.mybenefits.gamification.response.GameResponse;
import ca.dalnevan.mybenefits.gamification.scratchnwin.ScratchNWinActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.HistoryDetailsMap;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.PicassoProvider;

import events.RedemptionEligibleResult;
import gameevents.GameCompleteSuccessEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Games: a game offer's start, the scratch card, the quiz, the result screen and the winnings history. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> eligible = new ArrayList<>();
    private final List<Object> completed = new ArrayList<>();
    private ActivityController<ScratchNWinActivity> gameScreen;

    /**
     * Otto calls these only while this instance is registered on the bus, from setUp to tearDown.
     * Each list collects the events its waits look for.
     */
    @Subscribe
    public void onEligible(RedemptionEligibleResult event) {
        eligible.add(event);
    }

    @Subscribe
    public void onComplete(GameCompleteSuccessEvent event) {
        completed.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        // Every test starts from a cached config; the wait ends once GET_CONFIG has stored it.
        TestBackend.await(() -> VirginApplication.getComponent(context).getDataCache().getCached(GetSystemConfigResponse.class) != null);
        VirginApplication.getComponent(context).getEventBus().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered first, so no event posted while the looper drains below reaches this
        // finished test.
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        // Queued main-thread work runs while the backend still answers, before it stops.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * Polls until the last started activity is of the given class, advancing the paused main
     * looper 100 ms each pass so delayed posts run. An activity of another class started earlier
     * is passed over. The one-element array lets the lambda hand back what it found.
     */
    private Intent awaitStarted(Class<?> cls) throws Exception {
        Intent[] found = new Intent[1];
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = TestBackend.lastStartedActivity();
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the game offer, waits for its eligibility check and taps redeem; returns the game screen's intent. */
    private Intent redeemGameOffer() throws Exception {
        // Cleared so the wait below is met by this screen's eligibility check, not an earlier one.
        eligible.clear();
        ActivityController<OfferDetailsActivity> details = Robolectric.buildActivity(OfferDetailsActivity.class,
                new Intent(context, OfferDetailsActivity.class).putExtra("offer-id", "2001")).setup();
        TestBackend.await(() -> !eligible.isEmpty());
        details.get().findViewById(2131363100).findViewById(2131362772).performClick();
        Intent game = awaitStarted(ScratchNWinActivity.class);
        // The offer screen is paused and stopped, as the game screen covers it on a device.
        details.pause().stop();
        return game;
    }

    /** Opens the game screen and drags a finger over the whole card until it is uncovered. */
    private ScratchNWinActivity scratch(Intent game) throws Exception {
        // Cleared so the wait below is met by this round's completion event, not an earlier one.
        completed.clear();
        // visible() attaches the window so the card gets laid out. Without it the card's height
        // stays 0 and the wait below never ends.
        gameScreen = Robolectric.buildActivity(ScratchNWinActivity.class, game).setup().visible();
        ScratchNWinActivity activity = gameScreen.get();
        View card = activity.findViewById(R.id.scratch_card);
        // Touches are sent only once the round's init response has arrived and the card has a size
        // to sweep.
        TestBackend.await(() -> activity.gameInitResponse != null && card.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Zigzag sweep: rows 10 px apart, with x alternating between the right and left edges, so
        // every band of the card is crossed. A 300 px card takes 31 moves, at y = 0, 10, … 300.
        // The event time t + y keeps each move later than the one before.
        for (int y = 0; y <= card.getHeight(); y += 10) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, (y / 10) % 2 == 0 ? card.getWidth() : 0, y, 0));
        }
        // The up comes after the last move's time, at the bottom edge, and ends the gesture.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + card.getHeight() + 1, MotionEvent.ACTION_UP, 0, card.getHeight(), 0));
        TestBackend.await(() -> !completed.isEmpty());
        // Runs the UI updates the completion posts before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gameOfferRedeemStartsTheGame() throws Exception {
        Intent game = redeemGameOffer();
        assertEquals("2001", game.getStringExtra("offer-id"));
        GameResponse response = (GameResponse) game.getSerializableExtra("EXTRA_GAME_RESP");
        assertEquals("SCRATCH", response.response.data.gameinitiateresponse.getGametype());
        assertTrue(response.response.data.gameinitiateresponse.getSessionid().length() > 0);
    }

    @Test
    public void scratchedCardIsReportedAndAWinIsRedeemed() throws Exception {
        // The member's second play of this game wins (the first is in the history already).
        ScratchNWinActivity game = scratch(redeemGameOffer());
        TextView result = game.findViewById(R.id.txt_scratch_status);
        assertEquals("You won!", result.getText().toString());
        assertTrue(result.isShown());
        // Next redeems the prize offer and its code opens.
        game.findViewById(R.id.next_button).performClick();
        Intent code = awaitStarted(PromoCodeActivity.class);
        assertEquals("DONUT-5101", code.getStringExtra("coupon-code"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void gameWithNoAttemptsLeftSaysWhy() throws Exception {
        // The member's second play wins and is claimed, the third loses: no attempts are left.
        scratch(redeemGameOffer()).findViewById(R.id.next_button).performClick();
        awaitStarted(PromoCodeActivity.class);
        // Each game screen closes before the next round, as on a device, so it answers none of its events.
        gameScreen.pause().stop().destroy();
        scratch(redeemGameOffer());
        gameScreen.pause().stop().destroy();
        // Cleared for the same reason as in redeemGameOffer: only this screen's check may end the
        // wait.
        eligible.clear();
        OfferDetailsActivity details = Robolectric.buildActivity(OfferDetailsActivity.class,
                new Intent(context, OfferDetailsActivity.class).putExtra("offer-id", "2001")).setup().get();
        TestBackend.await(() -> !eligible.isEmpty());
        TextView why = details.findViewById(2131363100).findViewById(2131362773);
        assertEquals(View.VISIBLE, why.getVisibility());
        assertEquals("New cards coming soon", why.getText().toString());
    }

    /**
     * Starts the details fetch and returns once the cached map holds this offer; the quiz and
     * result screens read those details.
     */
    private void loadOffer(String offerId) throws Exception {
        NetworkService.startGetOfferDetails(context, offerId);
        TestBackend.await(() -> {
            OfferDetailsMap map = (OfferDetailsMap) VirginApplication.getComponent(context).getDataCache().getCached(OfferDetailsMap.class);
            return map != null && map.get(offerId) != null;
        });
    }

    /** The quiz for the contest prize, as GameFinalStateActivity.start opens it, with the age box ticked. */
    private GameFinalStateActivity openQuiz() throws Exception {
        loadOffer("1004");
        // The (String) cast picks putExtra(String, String); a bare null matches several overloads
        // and does not compile. The extra is present, with a null value.
        Intent intent = new Intent(context, GameFinalStateActivity.class).putExtra("offer-id", "1004").putExtra("EXTRA_REDEEM_OFFER", (String) null);
        GameFinalStateActivity quiz = Robolectric.buildActivity(GameFinalStateActivity.class, intent).setup().get();
        TestBackend.await(() -> quiz.offerDetails != null);
        ((CheckBox) quiz.findViewById(R.id.chkbAgeValidate)).setChecked(true);
        return quiz;
    }

    @Test
    public void quizAsksForBothChecksAndAnAnswerThenOpensTheGiftForm() throws Exception {
        GameFinalStateActivity quiz = openQuiz();
        View questions = quiz.findViewById(R.id.llQuestionContainer);
        // Hidden while only the age box is ticked; ticking the terms box below shows it.
        assertEquals(View.GONE, questions.getVisibility());
        ((CheckBox) quiz.findViewById(R.id.chkbTermsNCondition)).setChecked(true);
        assertEquals(View.VISIBLE, questions.getVisibility());
        assertEquals("40", ((TextView) quiz.findViewById(R.id.btnSecondOption)).getText().toString());

        quiz.findViewById(R.id.btnSecondOption).performClick();
        // Lets the pick settle on the main thread before Next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        quiz.findViewById(R.id.btnNext).performClick();
        Intent form = awaitStarted(PhysicalGiftFormActivity.class);
        assertEquals("1004", form.getStringExtra("offer-id"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void gameQuizRedeemsTheEntryAndStartsTheCard() throws Exception {
        loadOffer("2001");
        // With "N", Next redeems the entry and starts a round instead of opening the gift form.
        Intent intent = new Intent(context, GameFinalStateActivity.class).putExtra("offer-id", "2001").putExtra("EXTRA_REDEEM_OFFER", "N");
        GameFinalStateActivity quiz = Robolectric.buildActivity(GameFinalStateActivity.class, intent).setup().get();
        TestBackend.await(() -> quiz.offerDetails != null);
        ((CheckBox) quiz.findViewById(R.id.chkbAgeValidate)).setChecked(true);
        ((CheckBox) quiz.findViewById(R.id.chkbTermsNCondition)).setChecked(true);
        quiz.findViewById(R.id.btnSecondOption).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        quiz.findViewById(R.id.btnNext).performClick();
        // The answer redeems the game's entry (REDEEM_OFFER), which starts a round (GAME/INITIATE).
        Intent game = awaitStarted(ScratchNWinActivity.class);
        assertEquals("2001", game.getStringExtra("offer-id"));
        assertEquals(quiz.bprmId, game.getStringExtra("EXTRA_BPRMID"));
        assertTrue(((GameResponse) game.getSerializableExtra("EXTRA_GAME_RESP")).response.data.gameinitiateresponse.getSessionid().length() > 0);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void quizRefusesNoAnswerAndMarksAWrongOne() throws Exception {
        GameFinalStateActivity quiz = openQuiz();
        ((CheckBox) quiz.findViewById(R.id.chkbTermsNCondition)).setChecked(true);
        // No option is picked yet, so Next only shows the toast.
        quiz.findViewById(R.id.btnNext).performClick();
        assertEquals("Please select valid answer", ShadowToast.getTextOfLatestToast());

        // A wrong answer goes to the server, which refuses it: the pick is marked and the next question offered.
        shadowOf(Looper.getMainLooper()).idle();
        TextView wrong = quiz.findViewById(R.id.btnFirstOption);
        wrong.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        quiz.findViewById(R.id.btnNext).performClick();
        // The wrong pick turning disabled is the sign that the server's refusal has been handled.
        TestBackend.await(() -> !wrong.isEnabled());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnTryNextQuestion).getVisibility());
        // The wrong pick wears the wrong-answer background (game_option_wrong).
        assertTrue(wrong.getBackground() instanceof GradientDrawable);
        assertEquals(0xFFFFCDD2, ((GradientDrawable) wrong.getBackground()).getColor().getDefaultColor());

        // Try the next question: another sum, with the options open again.
        RecyclerView sums = quiz.findViewById(R.id.recyvExpressions);
        // The question list's text, compared after the next question to show that the sum changed.
        String first = ((QuestionAdapter) sums.getAdapter()).questions.toString();
        quiz.findViewById(R.id.btnTryNextQuestion).performClick();
        assertNotEquals(first, ((QuestionAdapter) sums.getAdapter()).questions.toString());
        // The next question enables the earlier, disabled pick again.
        assertTrue(wrong.isEnabled());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnNext).getVisibility());
    }

    @Test
    public void resultScreenShowsTheMessageForTheOffer() throws Exception {
        loadOffer("2001");
        Intent intent = new Intent(context, ErrorStateActivity.class).putExtra("offer-id", "2001")
                .putExtra("EXTRA_TEXT", "Code <b>DONUT-5101</b>").putExtra("EXTRA_IS_PHYSICAL", true);
        ErrorStateActivity result = Robolectric.buildActivity(ErrorStateActivity.class, intent).setup().get();
        TextView message = result.findViewById(R.id.txtvMessage);
        TestBackend.await(() -> result.offerDetails != null);
        // The bold tags are rendered, not shown, so the text reads without them.
        assertEquals("Code DONUT-5101", message.getText().toString());
        result.findViewById(R.id.btnDone).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void historyKeepsThePlaysAndItsFilterToggles() throws Exception {
        scratch(redeemGameOffer());
        GameHistoryActivity history = Robolectric.buildActivity(GameHistoryActivity.class,
                new Intent(context, GameHistoryActivity.class)).setup().get();
        TestBackend.await(() -> {
            HistoryDetailsMap map = (HistoryDetailsMap) VirginApplication.getComponent(context).getDataCache().getCached(HistoryDetailsMap.class);
            // Waits until the history of offer 2001 is cached.
            return map != null && map.get("2001") != null;
        });
        HistoryDetailsMap map = (HistoryDetailsMap) VirginApplication.getComponent(context).getDataCache().getCached(HistoryDetailsMap.class);
        // The earlier play from the data and this one.
        assertEquals(2, map.get("2001").getChildoffers().get(0).getTransaction().size());

        // One row a play, the lost card then the won one; the filter tags are drawn above.
        RecyclerView rows = history.findViewById(R.id.scratch_card_list);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        // Lays the rows out before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Try again", rows.getChildAt(0).findViewById(R.id.icon_history).getContentDescription());
        assertEquals("You won!", rows.getChildAt(1).findViewById(R.id.icon_history).getContentDescription());
        RecyclerView filters = history.findViewById(R.id.filter_tag_recycler_view);
        assertTrue(filters.getChildCount() > 0);
        // The toggle is checked against the state before the tap, whichever it was.
        int before = filters.getVisibility();
        history.findViewById(R.id.my_benefits_filter_button).performClick();
        assertEquals(before == View.GONE ? View.VISIBLE : View.GONE, filters.getVisibility());
    }
}
