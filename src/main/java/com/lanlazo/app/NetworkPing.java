/*
 * Reports whether a URL answers an HTTP HEAD request with a 2xx status. It opens a connection and
 * reads its response code, and returns false on any IOException, including a malformed URL or a
 * connect timeout.
 */
package com.lanlazo.app;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkPing {

    public static boolean pingHost(String url) {
        boolean success = false;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection)
                    new URL(url)
                            .openConnection();
            httpURLConnection.setRequestMethod("HEAD");
            // The 2000 ms limit applies to connecting only.
            httpURLConnection.setConnectTimeout(2000);
            int responeCode = httpURLConnection.getResponseCode();
            // Codes 200 through 299 count as reachable, so 204 gives true while 301 or 404 give
            // false.
            if(HttpURLConnection.HTTP_OK <= responeCode && responeCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                success = true;
            } else {
                success = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return success;
    }
}
