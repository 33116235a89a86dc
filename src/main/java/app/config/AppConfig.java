/*
 * Holds endpoint settings and builds them from shared preferences. fromPreferences falls back to
 * production values when any value is missing. Otherwise it checks each endpoint against a fixed
 * list and any localhost URL. It replaces an unlisted value with a default and passes the
 * corrected config to ConfigStore.saveConfig. Every constructor call also overwrites the static
 * nsiEndpoint, so reading it depends on which construction ran last.
 */
package app.config;

import config.ConfigStore;

import android.content.Context;
import android.support.v4.media.session.SmartIdConfig;
import android.content.SharedPreferences;

public final class AppConfig {

	public final String apiKey;
	public final String consentEndpoint;
	public final String endpoint;
	public final String aepEnvironmentId;

    // Known environment configurations; each construction also records its NSI endpoint.
    static {
        // The instances are discarded; only the static write survives. After the block,
        // nsiEndpoint holds the last entry's SmartIdConfig.smartIdPrefEndpoint.
        new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent.example/", SmartIdConfig.smartIdPrefEndpoint, "https://portal.example/app/", "YOUR_AEP_ENVIRONMENT_ID");
        new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent-staging.example/", SmartIdConfig.smartIdPrefEndpoint, "https://portal-stage.example/app/", "YOUR_AEP_DEVELOPMENT_ENVIRONMENT_ID");
        new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent-staging.example/", SmartIdConfig.smartIdPrefEndpoint, "https://portal-test.example/app/", "YOUR_AEP_DEVELOPMENT_ENVIRONMENT_ID");
        new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent-staging.example/", SmartIdConfig.smartIdPrefEndpoint, "YOUR_AEP_DEVELOPMENT_ENVIRONMENT_ID", "https://portal-stage.example/app/");
        new AppConfig("", "http://localhost:8081/", "http://localhost:8081/", "http://localhost:8081/", "YOUR_AEP_DEVELOPMENT_ENVIRONMENT_ID");
        new AppConfig("", "http://localhost:8080/", "http://localhost:8080/", "http://localhost:8080/", "YOUR_AEP_DEVELOPMENT_ENVIRONMENT_ID");
        new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent-staging.example/", SmartIdConfig.smartIdPrefEndpoint, "https://site-test.example/", "YOUR_AEP_DEVELOPMENT_ENVIRONMENT_ID");
        new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent-staging.example/", SmartIdConfig.smartIdPrefEndpoint, "https://portal-stage.example/", "YOUR_AEP_DEVELOPMENT_ENVIRONMENT_ID");
        new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent.example/", SmartIdConfig.smartIdPrefEndpoint, "https://site-preview.example/", "YOUR_AEP_ENVIRONMENT_ID");
        new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent.example/", SmartIdConfig.smartIdPrefEndpoint, "https://site.example/", "YOUR_AEP_ENVIRONMENT_ID");
    }

    public AppConfig(String apiKey, String consentEndpoint, String nsiEndpoint, String endpoint, String aepEnvironmentId) {
        this.apiKey = apiKey;
        this.consentEndpoint = consentEndpoint;
        // This is a static write, not an instance field, so constructing any AppConfig, even a
        // throwaway one, changes it for all readers.
        AppConfig.nsiEndpoint = nsiEndpoint;
        this.endpoint = endpoint;
        this.aepEnvironmentId = aepEnvironmentId;
    }
    
    public static AppConfig fromPreferences(Context context) {
    	SharedPreferences preferences = context.getSharedPreferences("app-config", Context.MODE_PRIVATE);
    	String apiKey = preferences.getString("marketing-consent-api-key", "");
    	String consentEndpoint = preferences.getString("marketing-consent-endpoint", "");
    	String nsiEndpoint = preferences.getString("nsi-endpoint", "");
    	String endpoint = preferences.getString("endpoint", "");
    	String aepEnvironmentId = preferences.getString("aepEnvironmentID", "");
    	// This matches the production endpoint used in the fallback below.
    	String DEFAULT_ENDPOINT = "https://portal.example/app/";

    	// Fall back to the production configuration when any value is missing
    	if ((apiKey.isEmpty() && !isLocal(endpoint)) || consentEndpoint.isEmpty() || nsiEndpoint.isEmpty() || endpoint.isEmpty() || aepEnvironmentId.isEmpty()) {
    		// Only apiKey may be empty, and only for a localhost endpoint, like the local entries
    		// above. All other values must be non-empty, so the switches below never see an empty
    		// string.
    		return new AppConfig("YOUR_MARKETING_CONSENT_API_KEY", "https://consent.example/", SmartIdConfig.smartIdPrefEndpoint, "https://portal.example/app/", "YOUR_AEP_ENVIRONMENT_ID");
    	}
    	
    	// Checks run in order consent, nsi, then endpoint. Each save carries the values already
    	// corrected, so the last save holds every correction.
    	switch(consentEndpoint) {
    		case "https://consent.example/":
    		case "https://consent-staging.example/":
    		case "http://localhost:8080/":
    		case "http://localhost:8081/":
    			break;
    		default:
    			if (isLocal(consentEndpoint)) break;
    			// setting consentEndpoint to default endpoint for unsupported endpoints
    			ConfigStore.saveConfig(context, new AppConfig(apiKey, "https://consent.example/", nsiEndpoint, endpoint, aepEnvironmentId));
    			consentEndpoint = "https://consent.example/";
    	}
    	
    	switch(nsiEndpoint) {
	    	case "https://identity.example/":
	    	case "https://identity-test.example:4443/":
	        case "http://localhost:8080/":
			case "http://localhost:8081/":
	            break;
	        default:
	        	if (isLocal(nsiEndpoint)) break;
	        	// setting nsiEndpoint to default endpoint for unsupported endpoints
	        	ConfigStore.saveConfig(context, new AppConfig(apiKey, consentEndpoint, SmartIdConfig.smartIdPrefEndpoint, endpoint, aepEnvironmentId));
	            nsiEndpoint = SmartIdConfig.smartIdPrefEndpoint;
	    }
    	
    	switch(endpoint) {
	    	case "https://portal.example/app/":
	        case "https://portal-stage.example/app/":
			case "https://site-test.example/":
			case "https://portal-test.example/app/":
			case "http://localhost:8081/":
			case "http://localhost:8080/":
			case "https://portal-stage.example/":
			case "https://site-preview.example/":
			case "https://site.example/":
	            break;
	        default:
	        	if (isLocal(endpoint)) break;
	        	// setting endpoint to default endpoint for unsupported endpoints
	        	ConfigStore.saveConfig(context, new AppConfig(apiKey, consentEndpoint, nsiEndpoint, DEFAULT_ENDPOINT, aepEnvironmentId));
	        	endpoint = DEFAULT_ENDPOINT;
	    }
    	
    	// This last construction leaves nsiEndpoint equal to the checked value returned here.
    	return new AppConfig(apiKey, consentEndpoint, nsiEndpoint, endpoint, aepEnvironmentId);

    }

	/**
	 * This machine on any port (the local entries above use 8080 and 8081), e.g. a local server
	 * started on a free port.
	 */
	static boolean isLocal(String url) {
		return url.matches("http://localhost:[0-9]+/");
	}

	/**
	 * Reads the stored settings again; the construction inside resets the shared nsiEndpoint to
	 * the stored one.
	 */
	public static void reload(Context context) {
		// The returned config is dropped. Any corrections are still passed to
		// ConfigStore.saveConfig.
		fromPreferences(context);
	}

	/**
	 * The NSI base URL: a stored endpoint on this machine stays in force over the one a config load
	 * chooses.
	 */
	public static String nsiBaseUrl(Context context) {
		String stored = context.getSharedPreferences("app-config", Context.MODE_PRIVATE).getString("nsi-endpoint", "");
		return isLocal(stored) ? stored : nsiEndpoint;
	}

	/**
	 * Class initialization runs the static block before this is first read, so it is not null on
	 * first access.
	 */
	public static String nsiEndpoint;

}
