package app.http;

/** Response of a RequestBuilder call: the parsed result (null when none) and the headers. */
public final class ResponseResult {

    /**
     * RequestBuilder.execute stores an Integer status code here, and null for 400 and above.
     */
    public Object result;
    public Object headers;
}
