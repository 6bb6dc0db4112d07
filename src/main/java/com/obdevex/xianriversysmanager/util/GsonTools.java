package com.obdevex.xianriversysmanager.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lists of maps kept as JSON text under a key of the app's "config" preferences (the file
 * PreferenceUtils uses). Nested lists and maps come back as ArrayList and Map; numbers as Double.
 */
public class GsonTools {
    /**
     * @return the list stored under key, or null when there is none
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getGsonList(Context context, String key) {
        return (ArrayList<T>) new Gson().fromJson(PreferenceUtils.getString(context, key),
                new TypeToken<ArrayList<Map<String, Object>>>() { }.getType());
    }

    /**
     * Stores list under key, replacing what was there.
     */
    public static void addGsonList(Context context, ArrayList<?> list, String key) {
        PreferenceUtils.putString(context, key, new Gson().toJson(list));
    }

    public static void clearGsonList(Context context, String key) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().remove(key).commit();
    }
}
