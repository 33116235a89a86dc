package network.virgin.api;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckProfileResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.EmailOfferResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.FeaturedOffersResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.GetAllOffersAllCategoriesResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.GetCacheStatusResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.GetLocationsByPartnerCodeResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.GetRedeemedBenefitsResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.LogoutResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.MarkResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.OffNetworkAuthResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.OfferDetailsResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.OffersResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.OnNetworkAuthResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.ProfileResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.BralaTecListResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.HomepageResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.profile.MobileServiceProfileResponse;
import ca.dalnevan.mybenefits.contest_automation.models.ContestAutomationResponse;
import ca.dalnevan.mybenefits.gamification.response.GameHistoryResponse;
import ca.dalnevan.mybenefits.gamification.response.GameResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Benefits API. Every call sends the flat RequestParams map (and, for the mobile service and a
 * few others, the AuthParams map): in the query for GET, in the form body for POST. Some values
 * are URL-encoded by RequestParams already, so the maps are sent as encoded.
 */
public interface VirginApi {

    /**
     * With encoded = true Retrofit sends names and values exactly as given. A raw '&' or '=' in a
     * value would split the parameter, and a null key or value makes Retrofit throw.
     */
    @GET("GetSystemConfig")
    Call<GetSystemConfigResponse> getSystemConfig(@QueryMap(encoded = true) Map<String, String> params);

    @GET("GetCacheStatus")
    Call<GetCacheStatusResponse> getCacheStatus(@QueryMap(encoded = true) Map<String, String> params);

    // The mobile service is one path; Params.Action and Params.SubAction choose the operation.

    @GET("mobileservice")
    Call<HomepageResponse> getHomepage(@QueryMap(encoded = true) Map<String, String> auth, @QueryMap(encoded = true) Map<String, String> params);

    /**
     * Same path as getHomepage; only the Action and SubAction values in params make this a profile
     * read.
     */
    @GET("mobileservice")
    Call<MobileServiceProfileResponse> getMobileServiceProfile(@QueryMap(encoded = true) Map<String, String> auth, @QueryMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("mobileservice")
    Call<HomepageResponse> postProfile(@FieldMap(encoded = true) Map<String, String> auth, @FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("mobileservice")
    Call<HomepageResponse> postFeedback(@FieldMap(encoded = true) Map<String, String> auth, @FieldMap(encoded = true) Map<String, String> params);

    /**
     * This send posts to mobileservice with two maps. The one-map send below GETs
     * CheckRedemptionEligibility, so the argument count alone picks the endpoint.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<ContestAutomationResponse> send(@FieldMap(encoded = true) Map<String, String> auth, @FieldMap(encoded = true) Map<String, String> params);

    /**
     * createCall is overloaded as well: with two maps it is a GET on mobileservice, and with one
     * map it is the OnNetworkAuth POST.
     */
    @GET("mobileservice")
    Call<BralaTecListResponse> createCall(@QueryMap(encoded = true) Map<String, String> auth, @QueryMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("mobileservice")
    Call<GameResponse> game(@FieldMap(encoded = true) Map<String, String> auth, @FieldMap(encoded = true) Map<String, String> params);

    @GET("mobileservice")
    Call<GameHistoryResponse> gameHistory(@QueryMap(encoded = true) Map<String, String> auth, @QueryMap(encoded = true) Map<String, String> params);

    /**
     * This endpoint is outside mobileservice but still takes the AuthParams map first. A key
     * present in both maps is sent twice.
     */
    @GET("GetOfferDetails")
    Call<OfferDetailsResponse> getOfferDetails(@QueryMap(encoded = true) Map<String, String> auth, @QueryMap(encoded = true) Map<String, String> params);

    @GET("GetLocationsByPartnerCode")
    Call<GetLocationsByPartnerCodeResponse> getLocationsByPartnerCode(@QueryMap(encoded = true) Map<String, String> auth, @QueryMap(encoded = true) Map<String, String> params);

    @GET("GetMyBenefitsActive")
    Call<GetRedeemedBenefitsResponse> getActiveRedeemedBenefits(@QueryMap(encoded = true) Map<String, String> params);

    @GET("GetMyBenefitsPast")
    Call<GetRedeemedBenefitsResponse> getPastRedeemedBenefits(@QueryMap(encoded = true) Map<String, String> params);

    @GET("GetFeaturedOffers")
    Call<FeaturedOffersResponse> getFeaturedOffers(@QueryMap(encoded = true) Map<String, String> params);

    @GET("GetOffersByCategory")
    Call<OffersResponse> getCategoryOffers(@QueryMap(encoded = true) Map<String, String> params);

    @GET("GetAllOffersAllCategories")
    Call<GetAllOffersAllCategoriesResponse> getAllOffers(@QueryMap(encoded = true) Map<String, String> params);

    @GET("GetOffers")
    Call<OffersResponse> getOffers(@QueryMap(encoded = true) Map<String, String> params);

    @GET("CheckRedemptionEligibility")
    Call<CheckRedemptionEligibilityResponse> checkRedemptionEligibility(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Builds the same request as checkRedemptionEligibility, with the same response type.
     */
    @GET("CheckRedemptionEligibility")
    Call<CheckRedemptionEligibilityResponse> send(@QueryMap(encoded = true) Map<String, String> params);

    @GET("CheckProfile")
    Call<CheckProfileResponse> checkProfile(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * POST endpoints carry params in the form body, so nothing from the map appears in the URL.
     */
    @FormUrlEncoded
    @POST("RedeemOffer")
    Call<RedeemOfferResponse> redeemOffer(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("EmailOffer")
    Call<EmailOfferResponse> emailOffer(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("MarkOffer")
    Call<MarkResponse> markOffer(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("Logout")
    Call<LogoutResponse> logout(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("CreateProfile")
    Call<ProfileResponse> createProfile(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("UpdateProfile")
    Call<ProfileResponse> updateProfile(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * The one-map createCall; the name is shared with the mobileservice call above.
     */
    @FormUrlEncoded
    @POST("OnNetworkAuth")
    Call<OnNetworkAuthResponse> createCall(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * VirginApiClient.getOffNetworkAuth lets three status codes of this call through without
     * checkResponseStatus.
     */
    @FormUrlEncoded
    @POST("OffNetworkAuth")
    Call<OffNetworkAuthResponse> offNetworkAuth(@FieldMap(encoded = true) Map<String, String> params);
}
