/*
 * Declares a Retrofit interface for three marketing HTTP calls, each sent with an authorization
 * header: fetching a web template by language, and reading or posting an opt-in decision. Each
 * method returns a Call that runs only when executed; MarketingService runs the template call
 * synchronously.
 */
package network.marketing;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ca.dalnevan.mybenefits.api.responses.marketing.GetOptInDecisionResponse;
import ca.dalnevan.mybenefits.api.responses.marketing.PostOptInDecisionRequest;

public interface MarketingApi {

    @Headers("User-Agent: test")
    @GET("webTemplates/api/RelevantAdsWebView/{language}")
    Call<ResponseBody> fetchWebTemplates(
            @Path(value = "language", encoded = true) String language,
            @Header("authorization") String authorization,
            @Query("mdn") String mdn
            );

    @Headers("Accept: application/json")
    @GET("relevantAdsOptIn/api/decision")
    Call<GetOptInDecisionResponse> fetchOptInDecision(
            @Header("authorization") String authorization,
            @Query("mdn") String mdn
    );

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("relevantAdsOptIn/api/decision")
    Call<ResponseBody> postOptInDecision(
            @Header("authorization") String authorization,
            @Body PostOptInDecisionRequest body
    );
}
