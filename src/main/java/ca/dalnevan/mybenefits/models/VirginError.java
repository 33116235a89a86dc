package ca.dalnevan.mybenefits.models;

/**
 * The API status an auth refresh failed with, kept on Auth.
 */
public class VirginError {

    /**
     * Stored as given; null is not rejected.
     */
    private final String statusCode;

    public VirginError(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
