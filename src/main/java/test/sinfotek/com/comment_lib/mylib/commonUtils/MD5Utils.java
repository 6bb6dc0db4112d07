/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as a 32-character lowercase hex
 * string, two digits per digest byte.
 */
package test.sinfotek.com.comment_lib.mylib.commonUtils;

import android.support.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description: MD5加密工具
 */

public class MD5Utils {
    public static String MD5Encrypt(@NonNull String value) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(value.getBytes("UTF-8"));
        byte[] digest = md5.digest();
        StringBuffer strBuf = new StringBuffer("");
        for (byte digestByte : digest) {
            int integer = digestByte;
            if (integer < 0) {
                // Java bytes are signed, so this maps a byte to its unsigned value in 0–255, e.g.
                // -1 becomes 255 and prints as "ff".
                integer = 256 + integer;
            }
            // Values below 16 get a leading zero to keep two digits per byte, e.g. 10 gives "0a"
            // rather than "a".
            if (integer < 16) {
                strBuf.append("0");
            }
            strBuf.append(Integer.toHexString(integer));
        }
        return strBuf.toString();
    }
}
