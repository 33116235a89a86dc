package events;

/**
 * Posted when the API reports it is under maintenance; statusCode is the API status code.
 */
public final class MaintenanceEvent {
    /**
     * Kept as the API's string, with no numeric parsing.
     */
    public final String statusCode;

    public MaintenanceEvent(String statusCode) {
        this.statusCode = statusCode;
    }
}
