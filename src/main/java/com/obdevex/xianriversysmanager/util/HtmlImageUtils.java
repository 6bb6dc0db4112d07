package com.obdevex.xianriversysmanager.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the pictures of an HTML page.
 */
public class HtmlImageUtils {
    private static final Pattern IMG_SRC = Pattern.compile(
            "<img\\b[^>]*?\\bsrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", Pattern.CASE_INSENSITIVE);

    /**
     * @return the src of every img tag in htmlCode, in page order
     */
    public static String[] returnImageUrlsFromHtml(String htmlCode) {
        List<String> urls = new ArrayList<>();
        Matcher m = IMG_SRC.matcher(htmlCode);
        while (m.find()) {
            urls.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
        }
        return urls.toArray(new String[0]);
    }
}
