package network.virgin.api;

import android.content.Context;

import api.request.AuthParams;
import api.request.RequestParams;

import app.config.AppConfig;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.OffNetworkAuthResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.HomepageResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.profile.MobileServiceProfileResponse;
import ca.dalnevan.mybenefits.network.exception.AuthMismatchException;
import ca.dalnevan.mybenefits.network.exception.virgin.InvalidOfferIdException;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.OfferNotClaimedException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginSessionExpiredException;
import ca.dalnevan.mybenefits.network.exception.virgin.WrongSecurityAnswerException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the benefits API. Calls run synchronously on the caller's (background) thread;
 * the status in each response body is turned into the matching exception.
 */
public final class VirginApiClient {

    /**
     * Only this code returns normally from checkResponseStatus; every other code ends in an
     * exception.
     */
    public static final String STATUS_SUCCESS = "VMPSSTS0000";
    // The app names no code for these four; the local server sends the same ones.
    public static final String STATUS_SESSION_EXPIRED = "VMPSSTS0008";
    public static final String STATUS_INVALID_OFFER_ID = "VMPSSTS0015";
    public static final String STATUS_WRONG_SECURITY_ANSWER = "VMPSSTS0126";
    public static final String STATUS_OFFER_NOT_CLAIMED = "VMPSSTS0129";

    /**
     * The Retrofit (Gson) of the last client built; MarketingService converts error bodies with it.
     */
    public static Retrofit retrofit;

    // One proxy; callers name it api, endpoints or service.
    public final VirginApi api;
    public final VirginApi endpoints;
    public final VirginApi service;

    public VirginApiClient(Context context) {
        // Every new client replaces the static retrofit, so MarketingService converts with the
        // converter of the most recently built client.
        retrofit = createRetrofit(AppConfig.fromPreferences(context).endpoint);
        api = retrofit.create(VirginApi.class);
        endpoints = api;
        service = api;
    }

    public static Retrofit createRetrofit(String baseUrl) {
        // 15 seconds each for connect, read and write. A slower server makes execute throw an
        // IOException, such as a socket timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // Retrofit throws unless baseUrl ends with '/', so the endpoint from AppConfig must end
        // that way.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Runs the call; an HTTP error status throws a VirginApiException carrying that status.
     */
    public static <T> T execute(Call<T> call) throws IOException {
        // Blocking. On the Android main thread the network access throws
        // NetworkOnMainThreadException.
        Response<T> response = call.execute();
        // For a non-2xx reply the HTTP code becomes the status (e.g. "500"); the error body is not
        // read.
        if (!response.isSuccessful()) {
            throw new VirginApiException(String.valueOf(response.code()), response.message(), null);
        }
        // A 2xx reply with no content (e.g. 204) gives null here; checkResponseStatus treats null
        // as an error.
        return response.body();
    }

    /**
     * Throws the exception matching the status code of a response body; a missing body or status
     * throws VirginApiException() (status "404").
     */
    public static void checkResponseStatus(Object resp, RequestParams params) throws VirginApiException {
        if (resp == null) {
            throw new VirginApiException();
        }
        // GameHistoryResponse carries its status at the top level, the others in "response".
        Object status = hasField(resp, "response") ? read(resp, "response") : resp;
        // A null "response" field or a missing or null statuscode both throw the no-status
        // exception. A statuscode that is not a String throws ClassCastException instead.
        String statusCode = status == null ? null : (String) read(status, "statuscode");
        if (statusCode == null) {
            throw new VirginApiException();
        }
        String description = (String) read(status, "statusdescr");
        // statusCode is non-null here, which a switch on a String requires: it throws on null.
        switch (statusCode) {
            case STATUS_SUCCESS:
                return;
            case "VMMWSTS0002":
                throw new MiddleWareException(statusCode, description);
            case "VMMWSTS0004":
                throw new RemoteConnectionException(statusCode, description);
            case "VMPSSTS0035":
                throw new UnderMaintenanceException(statusCode, description);
            case "VMMWSTS0013":
                throw new AuthMismatchException(statusCode, description);
            case STATUS_SESSION_EXPIRED:
                throw new VirginSessionExpiredException(statusCode, description);
            case STATUS_INVALID_OFFER_ID:
                throw new InvalidOfferIdException(statusCode, description);
            case STATUS_WRONG_SECURITY_ANSWER:
                // These two typed exceptions need the eligibility response. From any other call,
                // these codes fall through to the generic exceptions below.
                if (status instanceof CheckRedemptionEligibilityResponse.Response) {
                    throw new WrongSecurityAnswerException(statusCode, description, (CheckRedemptionEligibilityResponse.Response) status);
                }
                break;
            case STATUS_OFFER_NOT_CLAIMED:
                if (status instanceof CheckRedemptionEligibilityResponse.Response) {
                    throw new OfferNotClaimedException(statusCode, description, (CheckRedemptionEligibilityResponse.Response) status);
                }
                break;
            default:
                break;
        }
        // Reached for codes without their own exception; the typed response is attached where the
        // type is known.
        if (status instanceof CheckRedemptionEligibilityResponse.Response) {
            throw new VirginApiException(statusCode, description, params, (CheckRedemptionEligibilityResponse.Response) status);
        }
        if (status instanceof RedeemOfferResponse.Response) {
            throw new VirginApiException(statusCode, description, params, (RedeemOfferResponse.Response) status);
        }
        if (status instanceof HomepageResponse.Response) {
            HomepageResponse.Data data = ((HomepageResponse.Response) status).data;
            // An OTP answer passes its timeremaining on with the status, so the caller gets the
            // wait left.
            if (data != null && data.getotpresponse != null) {
                throw new VirginApiException(statusCode, description, params, data.getotpresponse.timeremaining);
            }
        }
        // Fallback for every other non-success status.
        throw new VirginApiException(statusCode, description, params);
    }

    public HomepageResponse getHomepage(AuthParams authParams, RequestParams params) throws IOException {
        HomepageResponse response = execute(api.getHomepage(authParams, params));
        checkResponseStatus(response, params);
        return response;
    }

    public MobileServiceProfileResponse getMobileServiceProfile(AuthParams authParams, RequestParams params) throws IOException {
        MobileServiceProfileResponse response = execute(api.getMobileServiceProfile(authParams, params));
        checkResponseStatus(response, params);
        return response;
    }

    /**
     * The no-account and not-member codes come back in the response for the caller to read;
     * every other status goes through checkResponseStatus.
     */
    public OffNetworkAuthResponse getOffNetworkAuth(RequestParams params) throws IOException {
        OffNetworkAuthResponse response = execute(api.offNetworkAuth(params));
        // A null body or response gives a null code, which still goes through checkResponseStatus
        // and throws.
        String statusCode = response == null || response.response == null ? null : response.response.statuscode;
        // Only these three codes skip the check; the response is returned with its status for the
        // caller to read.
        if (!"VMMWSTS0007".equals(statusCode) && !"VMMWSTS0010".equals(statusCode) && !"VMMWSTS0003".equals(statusCode)) {
            checkResponseStatus(response, params);
        }
        return response;
    }

    /**
     * Fields are looked up by name string, so renaming response, statuscode or statusdescr in a
     * response class makes the check stop finding them. A field holding null still counts as
     * present.
     */
    private static boolean hasField(Object obj, String name) {
        return field(obj.getClass(), name) != null;
    }

    /**
     * Returns null both for a missing field and for a null value; callers cannot tell the two
     * apart.
     */
    private static Object read(Object obj, String name) {
        Field f = field(obj.getClass(), name);
        if (f == null) {
            return null;
        }
        try {
            f.setAccessible(true);
            return f.get(obj);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static Field field(Class<?> cls, String name) {
        // Walks up the superclasses, so an inherited field is found. The nearest declaration wins,
        // so a subclass field hides a superclass field of the same name.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
