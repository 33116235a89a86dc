package network;

/**
 * Airship's HTTP response (the SDK is not served): the status code and the parsed body.
 */
public final class ApiResponse {

    public final int statusCode;
    public final Object body;

    public ApiResponse(int statusCode, Object body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    @Override
    public String toString() {
        // The whole body goes into the text, so logging this object logs the body too.
        return "ApiResponse{statusCode=" + statusCode + ", body=" + body + "}";
    }
}
