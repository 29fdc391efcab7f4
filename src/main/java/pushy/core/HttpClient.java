package pushy.core;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import exceptions.ApiException2;

/**
 * These are blocking helpers. Each call opens its own connection and allows 15000 ms to connect
 * and 15000 ms per read.
 */
public class HttpClient {
    /**
     * Make a GET HTTP request to the url and return resulting body as a string.
     *
     * @param url URL to make request to
     * @return Response body as a string
     * @throws ApiException2 Failure to send get request
     */
    public static String sendGet(String url) throws ApiException2 {
        // Assigned inside the try so a malformed URL is also caught and wrapped.
        URL target;

        // Declared outside the try so finally can reach it. It stays null if parsing or opening
        // fails, and the null check then skips disconnect.
        HttpURLConnection conn = null;

        // Every failure, from a malformed URL to an I/O error, leaves as ApiException2 carrying
        // only the original message.
        try {
            // Create URL
            target = new URL(url);

            // Get connection and set a bunch of properties
            conn = (HttpURLConnection) target.openConnection();

            // Do not use caches for any of our entities
            conn.setUseCaches(false);

            // Set our request method
            conn.setRequestMethod("GET");

            // Set read timeout
            conn.setReadTimeout(15000);

            // Set connect timeout
            conn.setConnectTimeout(15000);

            // Connect to URL
            conn.connect();

            // Get response code
            int responseCode = conn.getResponseCode();

            // A non-200 status does not throw; the error body is returned as if it were a normal
            // body. If the server sent no error body, getErrorStream returns null and building the
            // reader throws, which surfaces as ApiException2. readLine strips line breaks, so
            // lines are joined without separators: "a\nb" comes back as "ab".
            InputStream stream;

            // Success?
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Valid response from the HTTP API
                stream = conn.getInputStream();
            }
            // Failure
            else {
                // Log errors for the sake of it
                Logger.error("Internal API request failed with status code " + responseCode);

                // Read the error body instead
                stream = conn.getErrorStream();
            }

            // Create buffered reader
            java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(stream));

            // Hold body
            StringBuffer body = new StringBuffer();

            // Current line
            String line;

            // Read in line by line
            while ((line = reader.readLine()) != null) {
                // Append to buffer
                body.append(line);
            }

            // Unwrap body
            return body.toString();
        }
        // Handle and rethrow exceptions
        catch (Exception e) {
            // Rethrow as an app exception
            throw new ApiException2(e.getMessage());
        }
        // Finally
        finally {
            // Disconnect from the connection
            if (conn != null) {
                // Runs after both return and throw, provided a connection was opened.
                conn.disconnect();
            }
        }
    }

    /**
     * Make a POST HTTP request to the url and send the data as the POST body.
     *
     * @param url  URL to make request to
     * @param data Data to send in request body
     * @return Response body as a string
     * @throws ApiException2 Failure to send post request
     */
    public static String sendPost(String url, String data) throws ApiException2 {
        // Assigned inside the try so a malformed URL is also caught and wrapped.
        URL target;

        // Declared outside the try so finally can disconnect it; it stays null if opening fails.
        HttpURLConnection conn = null;

        // Headers and the method must be set before getOutputStream, which connects;
        // setRequestProperty after that throws IllegalStateException. A null data argument fails
        // at getBytes and is wrapped like any other error. The body is encoded as UTF-8 to match
        // the declared charset.
        try {
            // Create URL
            target = new URL(url);

            // Get connection and set a bunch of properties
            conn = (HttpURLConnection) target.openConnection();

            // We only accept JSON as a response type
            conn.setRequestProperty("Accept", "application/json");

            // We will be writing JSON content
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

            // Read from the request
            conn.setDoInput(true);

            // Write out some data using the POST method
            conn.setDoOutput(true);

            // Disable any caching; we want fresh data here
            conn.setUseCaches(false);

            // Set our request method
            conn.setRequestMethod("POST");

            // Set read timeout
            conn.setReadTimeout(15000);

            // Set connect timeout
            conn.setConnectTimeout(15000);

            // Get an output stream on the connection
            OutputStream output = conn.getOutputStream();

            // Write given bytes to the request
            output.write(data.getBytes("UTF-8"));

            // Close output for good measure!
            output.close();

            // Get response code
            int responseCode = conn.getResponseCode();

            // Handled as in sendGet: non-200 bodies are returned, and lines are joined without
            // separators.
            InputStream stream;

            // Success?
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Valid response from the HTTP API
                stream = conn.getInputStream();
            }
            // Failure
            else {
                // Log errors for the sake of it
                Logger.error("Internal API request failed with status code " + responseCode);

                // Read the error body instead
                stream = conn.getErrorStream();
            }

            // Create buffered reader
            java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(stream));

            // Hold body
            StringBuffer input = new StringBuffer();

            // Current line
            String line;

            // Read in line by line
            while ((line = reader.readLine()) != null) {
                // Append to buffer
                input.append(line);
            }

            // Unwrap body
            return input.toString();
        }
        // Handle and rethrow exceptions
        catch (Exception e) {
            // Rethrow as an app exception
            throw new ApiException2(e.getMessage());
        }
        // Finally
        finally {
            // Disconnect from the connection
            if (conn != null) {
                // Runs after both return and throw, provided a connection was opened.
                conn.disconnect();
            }
        }
    }
}
