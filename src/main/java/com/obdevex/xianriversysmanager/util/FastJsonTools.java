/*
 * Turns JSON text into an object of the class passed in, through fastjson.
 */
package com.obdevex.xianriversysmanager.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON to bean through fastjson.
 */
public class FastJsonTools {
    public static <T> T getBeanFromJsonString(String jsonString, Class<T> cls) {
        return JSON.parseObject(jsonString, cls);
    }
}
