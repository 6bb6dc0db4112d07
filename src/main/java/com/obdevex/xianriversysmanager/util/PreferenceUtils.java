/*
 * Static helpers over one private SharedPreferences file named config. Plain values go in through
 * put or putString and come back through getString, getInt and getBoolean, with the defaults "",
 * -1 and false. Lists and other Serializable objects are Java-serialized, Base64-encoded and
 * stored as strings by putSec, then decoded by the private get that getList calls. Every write
 * uses commit, so it finishes on the calling thread. showToast reuses a single Toast.
 */
package com.obdevex.xianriversysmanager.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class PreferenceUtils {
    /**
     * Created by the first showToast and kept for the life of the process, so later messages
     * replace its text instead of queuing new toasts.
     */
    private static Toast toast;
    /**
     * Removes every key in config, serialized lists included.
     */
    public static void clearAll(Context context){
        SharedPreferences mSharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
    /**
     * Returns null for a missing or empty key. Otherwise it decodes the Base64 string and reads
     * one object, throwing IOException on corrupt data and ClassNotFoundException when the
     * object's class cannot be loaded.
     */
    private static Object get(Context mContext,String key) throws IOException,
            ClassNotFoundException{
        Object obj = null;
        String objBase64 = getString(mContext, key);
        if(TextUtils.isEmpty(objBase64)){
            return null;
        }
        byte[] bytes = Base64.decode(objBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = new ObjectInputStream(bis);
        obj = ois.readObject();
        bis.close();
        ois.close();
        return obj;
    }
    public static boolean getBoolean(Context mContext, String key) {
        SharedPreferences mSharedPreferences = mContext
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean(key, false);
    }
    /**
     * Because the default is -1, a missing key and a stored -1 give the same result.
     */
    public static int getInt(Context mContext, String key) {
        SharedPreferences config = mContext.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        System.out.println(config.getInt(key, -1));
        return config.getInt(key, -1);
    }
    /**
     * Generics are erased, so only the ArrayList cast is checked here. A stored value of another
     * type, or any failure in get, is printed and null is returned.
     */
    public static <E extends Serializable> ArrayList<E> getList(Context context, String key){
        ArrayList<E> t = null;
        try {
            t = (ArrayList<E>) get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
    public static String getString(Context mContext, String key) {
        if (mContext != null) {
            SharedPreferences mSharedPreferences = mContext
                    .getSharedPreferences("config", Context.MODE_PRIVATE);
            return mSharedPreferences.getString(key, "");
        }
        return "";
    }
    /**
     * Only String, Integer and Boolean values are stored; any other type, or null, commits an
     * empty edit and leaves the key as it was. A null context does nothing.
     */
    public static void put(Context mcontext,String key,Object value) {
        if(mcontext != null){
            SharedPreferences tSharedPreferences = mcontext.getSharedPreferences("config",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = tSharedPreferences.edit();
            if (value instanceof String){
                editor.putString(key,(String) value);
            }else if (value instanceof Integer){
                editor.putInt(key,(Integer) value);
            }else if (value instanceof Boolean){
                editor.putBoolean(key,(Boolean) value);
            }
            editor.commit();
        }
    }
    public static void putList(Context context,String key,ArrayList<? extends Serializable> list){
        try {
            putSec(context,key,list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A null context or a null obj writes nothing. The Base64 text, which Base64.DEFAULT breaks
     * into lines, is saved and committed through putString.
     */
    public static void putSec(Context mcontext, String key, Object obj)
            throws IOException {
        if (mcontext != null) {
            SharedPreferences tSharedPreferences = mcontext.getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = tSharedPreferences.edit();

            if (obj == null) {
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String objBase64 = new String(Base64.encode(
                    baos.toByteArray(),Base64.DEFAULT));
            baos.close();
            oos.close();
            putString(mcontext, key, objBase64);
            editor.commit();
        }
    }
    public static boolean putString(Context mContext, String key, String value) {
        SharedPreferences mSharedPreferences = mContext
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        return mEditor.commit();
    }
    @UiThread
    public static void showToast(@NonNull Context context, String msg) {
        if (toast == null)
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        else
            toast.setText(msg);
        toast.show();
    }
}
