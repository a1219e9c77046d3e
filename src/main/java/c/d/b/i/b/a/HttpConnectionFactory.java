/*
 * Puts URL.openConnection behind an instance method so callers get HttpURLConnection objects from
 * one replaceable place. No request is sent until the caller connects.
 */
package c.d.b.i.b.a;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens HTTP connections for URLs.
 */
public class HttpConnectionFactory {
    /**
     * The cast assumes an http or https URL; other schemes raise ClassCastException here.
     */
    public HttpURLConnection openConnection(URL url) throws IOException{
        return (HttpURLConnection)url.openConnection();
    }
}
