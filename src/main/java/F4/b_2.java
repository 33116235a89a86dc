package F4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Airship's file download (FileUtils.downloadFile) and its result: b tells whether the file was
 * downloaded. Used by app.common.DialogFactory.fetchImage.
 */
public final class b_2 {
    public final boolean b;

    private b_2(boolean success) {
        this.b = success;
    }

    /** Copies the URL's content into the file; a non-2xx answer or a failed transfer gives b false. */
    public static b_2 j(URL url, File file) {
        URLConnection connection = null;
        try {
            connection = url.openConnection();
            if (connection instanceof HttpURLConnection) {
                // Reading the status sends the request. A status outside 200 to 299 returns before
                // the file is opened, so the file is left as it was.
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status < 200 || status > 299) {
                    return new b_2(false);
                }
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return new b_2(true);
        } catch (IOException e) {
            // Removes what was written after a failed connect, read or write, so a false result
            // does not leave a partial file.
            file.delete();
            return new b_2(false);
        } finally {
            // Only HTTP connections are released here. This runs on every path, including the
            // early non-2xx return.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
