package localtasks;

import android.content.Context;

import app.config.AppConfig;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import network.marketing.MarketingApi;
import network.marketing.MarketingService;
import network.marketing.MarketingWebTemplateEvent;
import network.virgin.api.VirginApiClient;

/**
 * Loads the marketing consent template in the given language ("en" or "fr") and keeps it, with
 * its language, in the "marketing-web-template" preferences; the event tells whether it loaded.
 */
public class OptInLanguageTask extends LocalTask {

    public final String language;

    public OptInLanguageTask(NetworkService service, int startId, Context context, String language) {
        super(service, startId, context);
        this.language = language;
    }

    @Override
    public void execute() {
        // Stays false unless every step below succeeds.
        boolean loaded = false;
        try {
            AppConfig config = AppConfig.fromPreferences(context);
            MarketingService marketingService = new MarketingService(
                    VirginApiClient.createRetrofit(config.consentEndpoint).create(MarketingApi.class), config);
            Auth auth = (Auth) VirginApplication.getComponent(context).getDataCache().getCached(Auth.class);
            // With no signed-in member, a null number is used.
            String html = marketingService.loadWebTemplates(auth == null ? null : auth.getMdn(), language).string();
            // Template and language are written together in one edit, and only after the template
            // has loaded.
            context.getSharedPreferences("marketing-web-template", Context.MODE_PRIVATE).edit()
                    .putString("marketing-web-template", html)
                    .putString("marketing-web-template-language", language)
                    .apply();
            loaded = true;
        } catch (Exception e) {
            loaded = false;
        }
        // Posted on success and on failure alike; the flag tells which.
        VirginApplication.getComponent(context).getEventBus().post(new MarketingWebTemplateEvent(loaded));
    }
}
