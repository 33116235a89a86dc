package app.http;

import android.net.Uri;

import com.urbanairship.http.RequestException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One library HTTP request: method, URL and whether to retry. execute runs it without following
 * redirects; the result is the status code when the server answers below 400, else null.
 */
public final class RequestBuilder {

    public String method;
    public Uri url;
    public boolean retry;
    public Object config;

    public void applyConfig(Object config) {
        this.config = config;
    }

    public ResponseResult execute(Object parser) throws RequestException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url.toString()).openConnection();
            connection.setRequestMethod(this.method);
            // Redirects are not followed, so a 3xx status is returned as the result instead of the
            // target's status.
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            ResponseResult response = new ResponseResult();
            // The headers are read before disconnect closes the connection.
            response.headers = connection.getHeaderFields();
            // A status of 400 or above gives a null result, not an exception; only an IOException
            // becomes a RequestException.
            response.result = status < 400 ? Integer.valueOf(status) : null;
            connection.disconnect();
            return response;
        } catch (IOException e) {
            throw new RequestException("Request failed: " + this.url, e);
        }
    }
}
