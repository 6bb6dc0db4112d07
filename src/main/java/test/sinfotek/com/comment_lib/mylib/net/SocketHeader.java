/*
 * Builds a socket message as a fixed text prefix, an eight-digit byte count and a JSON body made
 * from the given fields. getSocketHeader also adds default version and level entries, and caller
 * fields with the same keys replace them.
 */
package test.sinfotek.com.comment_lib.mylib.net;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SocketHeader {
    private static Map<String, String> map = new HashMap<>();
    private static boolean isMapInited = false;
    private static String strLoginInfoHeader = "Data:CRC:1234Length:";
    private static String strLength = "00000090";

    /**
     * Uses shared static state, so calls must not overlap across threads.
     */
    public static String getSocketHeader(HashMap<String, String> fields) {
        if (!isMapInited) {
            map.put("version", "1.1");
            map.put("level1", "Sys_Public");
            map.put("level2", "Part_User");
            isMapInited = true;
        }

        map.putAll(fields);
        JSONObject jsonObject = new JSONObject(map);
        // Counts bytes of the whole message, prefix and count included, in the platform default
        // charset. The previous strLength serves as an eight-character placeholder, which matches
        // the new value's width while the count fits in eight digits.
        strLength = String.format("%08d", (strLoginInfoHeader + strLength + jsonObject.toString()).getBytes().length);
        String msg = strLoginInfoHeader + strLength + jsonObject.toString();
        // Resetting the map and flag makes the next call start again from the defaults only.
        map.clear();
        isMapInited = false;
        return msg;
    }

    public static String setSocketHeader(HashMap<String, String> fields) {
        JSONObject jsonObject = new JSONObject(fields);
        // Uses the same count without defaults. For empty fields the JSON is {}, so 20 + 8 + 2 =
        // 30 gives "00000030".
        strLength = String.format("%08d", (strLoginInfoHeader + strLength + jsonObject.toString()).getBytes().length);
        return strLoginInfoHeader + strLength + jsonObject.toString();
    }
}
