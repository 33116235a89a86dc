package localtasks;

import android.content.Context;

import app.config.AppConfig;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.marketing.PostOptInDecisionRequest;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import network.marketing.MarketingApi;
import network.marketing.MarketingService;
import network.marketing.PostOptInFailureEvent;
import network.marketing.PostOptInSuccessEvent;
import network.virgin.api.VirginApiClient;

/**
 * Sends the member's marketing decision (OPTED_IN or OPTED_OUT) for the signed-in number.
 */
public class OptInDecisionTask extends LocalTask {

    public final String decision;

    public OptInDecisionTask(NetworkService service, int startId, Context context, String decision) {
        super(service, startId, context);
        this.decision = decision;
    }

    @Override
    public void execute() {
        try {
            AppConfig config = AppConfig.fromPreferences(context);
            // The consent endpoint from the stored config.
            MarketingApi api = VirginApiClient.createRetrofit(config.consentEndpoint).create(MarketingApi.class);
            // With no signed-in member, the number sent is null.
            Auth auth = (Auth) VirginApplication.getComponent(context).getDataCache().getCached(Auth.class);
            MarketingService.unwrapResponse("postOptInDecision",
                    api.postOptInDecision("Bearer ".concat(config.apiKey), new PostOptInDecisionRequest(decision, auth == null ? null : auth.getMdn())));
            VirginApplication.getComponent(context).getEventBus().post(new PostOptInSuccessEvent());
        } catch (Exception e) {
            VirginApplication.getComponent(context).getEventBus().post(new PostOptInFailureEvent());
        }
    }
}
