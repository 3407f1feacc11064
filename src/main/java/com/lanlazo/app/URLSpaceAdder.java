/*
 * Pads each http or https URL in the text with a space on both sides, then trims the ends.
 */
package com.lanlazo.app;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLSpaceAdder
{
    public static String addSpacesAroundURLs(String inputString) {
        // 正则表达式用于匹配网址
        String urlRegex = "(https?://[\\w./?%&=:#-]+)";

        Pattern pattern = Pattern.compile(urlRegex);
        Matcher matcher = pattern.matcher(inputString);

        StringBuffer result = new StringBuffer();
        while (matcher.find()){
            String matchedURL = matcher.group(0);
            matcher.appendReplacement(result, " " + matchedURL + " ");
        }
        matcher.appendTail(result);

        return result.toString().trim();  // 去除首尾多余的空格
    }
}
