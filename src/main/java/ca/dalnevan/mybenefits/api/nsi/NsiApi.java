/*
 * Retrofit interface for two subscriber-id lookups: an XML call that returns a Subscriber, and a
 * JSON call that takes its key, secret, response type and application id with each request.
 */
package ca.dalnevan.mybenefits.api.nsi;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface NsiApi {
    String APPID_NSI = "NSI_APP_ID_PLACEHOLDER";

    @GET("subid;appId=" + APPID_NSI)
    Call<Subscriber> getSubId();

    @Headers("Accept: application/json")
    @GET("sip/api/userSubscriberId")
    Call<Object> getSmartSubId(@Header("X-API-KEY") String key, @Header("X-API-SECRET") String secret,
                               @Query("responseType") String responseType, @Query("application_id") String appId);
}
