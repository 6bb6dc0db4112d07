package com.obdevex.xianriversysmanager.util;

import java.util.ArrayList;
import java.util.Map;

/**
 * Photos, videos and problem reports taken during the current patrol, held in memory until the
 * patrol screen clears them.
 */
public class DataUtil {
    public static ArrayList<Map> imageList = new ArrayList<>();
    public static ArrayList<Map> videoList = new ArrayList<>();
    public static ArrayList<Map> reportList = new ArrayList<>();
}
