/*
 * Runs marketing API calls synchronously and turns failed HTTP responses into thrown exceptions.
 * loadWebTemplates maps the language to a code, builds a bearer header from the config's apiKey
 * and passes the call to unwrapResponse. unwrapResponse executes the call, uses the tag to pick
 * which exception type to parse from the error body, and otherwise returns the body.
 */
package network.marketing;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import app.config.AppConfig;

import network.virgin.api.VirginApiClient;

import ca.dalnevan.mybenefits.network.exception.marketing.GetWebTemplatesException;
import ca.dalnevan.mybenefits.network.exception.marketing.MarketingApiException;

import java.io.IOException;
import java.lang.annotation.Annotation;

public final class MarketingService {

    public final MarketingApi api;
    public final AppConfig tokenProvider;

    public MarketingService(MarketingApi api, AppConfig tokenProvider) {
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    public ResponseBody loadWebTemplates(String mdn, String language) {
        String code;
        // Only "fr" selects "FR"; any other value, such as "de", gives "EN", and a null language
        // throws NullPointerException.
        switch (language) {
            case "fr":  code = "FR";  break;
            default:    code = "EN";  break;
        }
        String authorization = "Bearer ".concat(tokenProvider.apiKey);
        new StringBuilder("mdn: ").append(mdn);
        return (ResponseBody) unwrapResponse("getWebTemplates", api.fetchWebTemplates(
                code,
                authorization,
                mdn));
    }

    // ── Response unwrapping ──────────────────────────────────────────────────

    public static Object unwrapResponse(String tag, Call<?> call) {
        try {
            Response<?> response = call.execute();

            // The template tag fails on every non-2xx status, while other tags let 571 through.
            if (tag.equals("getWebTemplates")) {
                if (!response.raw().isSuccessful()) {
                    GetWebTemplatesException apiException;
                    try {
                        // A missing or unreadable error body yields a blank exception of the same
                        // type instead.
                        apiException = (GetWebTemplatesException) VirginApiClient.retrofit.responseBodyConverter(GetWebTemplatesException.class, new Annotation[0])
                                .convert(response.errorBody());
                    } catch (IOException | NullPointerException e) {
                        apiException = new GetWebTemplatesException();
                    }
                    throw apiException;
                }
            } else if (!response.raw().isSuccessful() && response.raw().code() != 571) {
                // A 571 status is passed through like a successful response
                MarketingApiException apiException;
                try {
                    apiException = (MarketingApiException) VirginApiClient.retrofit.responseBodyConverter(MarketingApiException.class, new Annotation[0])
                            .convert(response.errorBody());
                } catch (IOException | NullPointerException e) {
                    apiException = new MarketingApiException();
                }
                throw apiException;
            }

            // For a passed-through 571, Retrofit leaves body() null, so the caller receives null.
            return response.body();
        } catch (Throwable thrown) {
            // Also catches the exceptions thrown above and rethrows them unchanged, so IOException
            // from execute() reaches callers undeclared.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
