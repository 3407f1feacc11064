/*
 * Form-encodes text as UTF-8 via URLEncoder, e.g. "a b&c" becomes "a+b%26c".
 */
package com.lanlazo.app;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncoder
{
    public static String encode(String url) throws UnsupportedEncodingException {
        return URLEncoder.encode(url, "UTF-8");
    }
}
