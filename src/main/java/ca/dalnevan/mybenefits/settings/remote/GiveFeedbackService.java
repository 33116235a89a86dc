/*
 * Sends user feedback to the server from a background intent and reports the outcome on the event
 * bus: the text, an optional phone number, a contact-consent flag and an optional rating. Callers
 * use startFeedbackService, which packs the arguments into intent extras. onHandleIntent reads the
 * same extra keys back, builds parameters with buildFeedbackRequest and posts the request.
 * onCreate fills the dependencies from the application component before any intent is handled.
 * Outcomes become FeedbackReceivedEvent, NoNetworkEvent, GenericErrorEvent or the base class's
 * error handling.
 */
package ca.dalnevan.mybenefits.settings.remote;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.events.EventBus;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.HomepageResponse;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.SubActionType;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;

import app.channels.ChannelIdProvider;

import network.virgin.api.VirginApiClient;

import com.google.firebase.analytics.FirebaseAnalytics;

import events.NoNetworkEvent;
import app.benefits.ui.GenericErrorEvent;

import app.shared.AppComponent;
import app.shared.DataCache;

import events.FeedbackReceivedEvent;

import java.io.IOException;

import api.request.AuthParams;
import api.request.RequestParams;
import api.request.RequestUtils;

import services.BaseIntentService;

import util.StringUtils;

public class GiveFeedbackService extends BaseIntentService {
    public ConnectivityManager connectivityManager;
    public ChannelIdProvider channelIdProvider;

    public GiveFeedbackService() {
        super("GiveFeedbackService");
    }

    /**
     * Steps run in a fixed order so later calls override earlier ones: a ready Auth supplies mdn,
     * account type and token, then a non-empty mdn argument replaces the mdn while keeping Auth's
     * account type. With Auth holding mdn A and the argument B, the request carries B. With the
     * argument null or empty it carries A, or no mdn at all when Auth is not ready.
     */
    public final RequestParams buildFeedbackRequest(Auth baseUserInfo, String feedback, String mdn, boolean contact, String userRatingFlag) {
        RequestParams params = new RequestParams();
        params.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
        params.setApiVersion();
        params.setAction(ActionType.FEEDBACK);
        params.setSubAction(SubActionType.SAVE);
        params.putParam("Params.FeedbackString", feedback);
        params.putParam("Params.ChannelId", ChannelIdProvider.getChannelId());
        if(baseUserInfo.isReady()) {
            params.setMdnAndAccountType(baseUserInfo.getMdn(), baseUserInfo.getAccountType());
            params.setAccountType(baseUserInfo.getAccountType());
            params.putParam("Params.KeepAliveToken", baseUserInfo.getToken());
        }
        if(StringUtils.isNotEmpty(mdn)) {
            params.setMdnAndAccountType(mdn, baseUserInfo.getAccountType());
        }
        // The contact flag is always sent, converted by RequestParams.toFlag; the rating key is
        // added only when a flag was chosen, so a null or empty flag leaves it out.
        params.putParam("params.ContactUserAccepted", RequestParams.toFlag(contact));
        if(StringUtils.isNotEmpty(userRatingFlag)) {
            params.putParam("params.UserRatingFlag", userRatingFlag);
        }
        return params;
    }

    /**
     * Ratings 1 to 4 map to the flags N, C, P and S, sent under the UserAcceptedToRateApp extra;
     * rating 3, for example, sends P.
     */
    public static void startFeedbackService(Context context, String feedback, String mdn, boolean contact, int rating) {
        String userRatingFlag;
        Intent intent = new Intent(context, GiveFeedbackService.class).putExtra("EXTRA_FEEDBACKSTRING", feedback).putExtra("EXTRA_MDN", mdn).putExtra("EXTRA_CONTACT", contact);
        switch(rating) {
            case 1: {
                userRatingFlag = "N";
                break;
            }
            case 2: {
                userRatingFlag = "C";
                break;
            }
            case 3: {
                userRatingFlag = "P";
                break;
            }
            case 4: {
                userRatingFlag = "S";
                break;
            }
            // Any other rating throws a NullPointerException here, so the service is never started
            // for it.
            default: {
                throw null;
            }
        }
        context.startService(intent.putExtra("UserAcceptedToRateApp", userRatingFlag));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppComponent component = VirginApplication.getComponent(this);
        this.eventBus = (EventBus)component.preferences.get();
        this.dataCache = (DataCache)component.dataCache.get();
        this.virginApiClient = (VirginApiClient)component.notifications.get();
        this.connectivityManager = (ConnectivityManager)component.connectivityManager.get();
        this.channelIdProvider = (ChannelIdProvider)component.analytics.get();
        FirebaseAnalytics.getInstance(this).setUserId(RequestUtils.getUniqueSourceId(this));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Checked before anything else, so no Auth or extras are read while offline.
        if(this.connectivityManager.getActiveNetworkInfo() == null || !this.connectivityManager.getActiveNetworkInfo().isConnected()) {
            this.eventBus.post(new NoNetworkEvent());
            return;
        }

        Auth auth = getAuth();
        // A null intent ends the handler with no event posted.
        if(intent != null) {
            String feedbackMessage = intent.getStringExtra("EXTRA_FEEDBACKSTRING");
            String mdn = intent.getStringExtra("EXTRA_MDN");
            // A missing contact extra counts as no consent.
            boolean feedbackOk = intent.getBooleanExtra("EXTRA_CONTACT", false);
            String feedbackRating = intent.getStringExtra("UserAcceptedToRateApp");
            try {
                AuthParams authParams = new AuthParams();
                RequestParams requestParams = this.buildFeedbackRequest(auth, feedbackMessage, mdn, feedbackOk, feedbackRating);
                HomepageResponse responseObj = ((HomepageResponse)VirginApiClient.execute(this.virginApiClient.api.postFeedback(authParams, requestParams)));
                VirginApiClient.checkResponseStatus(responseObj, requestParams);
                // Any non-null reply counts as received; its status code is not compared here,
                // unlike in the profile delete service.
                if(responseObj != null) {
                    this.eventBus.post(new FeedbackReceivedEvent());
                    return;
                }
            }
            catch(VirginApiException e) {
                // API errors go to the shared handler in BaseIntentService; an IOException posts
                // GenericErrorEvent, so the screen stops waiting.
                this.handleError(e);
            }
            catch(IOException e) {
                e.printStackTrace();
                this.eventBus.post(new GenericErrorEvent());
            }
        }
    }
}
