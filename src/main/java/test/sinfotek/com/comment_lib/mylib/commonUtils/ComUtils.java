package test.sinfotek.com.comment_lib.mylib.commonUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Description: 通用工具类 (input checks, sizes, network state, emoji encoding)
 */
public class ComUtils {
    /** Clicks closer together than this count as one. */
    private static final long FAST_CLICK_MS = 1000;
    private static long lastClickTime;

    /**
     * Runs of emoji: pictographs, symbols and dingbats, with their joiners and variation
     * selectors, so that one visible emoji stays one run.
     */
    private static final Pattern EMOJI = Pattern.compile(
            "[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2300}-\\x{23FF}\\x{2B00}-\\x{2BFF}"
                    + "\\x{E0020}-\\x{E007F}\\x{FE0F}\\x{200D}\\x{20E3}]+");
    /** An emoji run as emojiConvert writes it: its UTF-8 bytes percent-encoded inside [[ ]]. */
    private static final Pattern CONVERTED = Pattern.compile("\\[\\[((?:%[0-9A-F]{2})+)]]");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * @return true when this click came too soon after the last accepted one and is to be ignored
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Mainland mobile number format: digits only, starting 13 to 19. The length is checked by
     * checkLength.
     */
    public static boolean isPhoneNumer(String phone) {
        return phone.matches("1[3-9]\\d*");
    }

    /** @return true when phone has exactly 11 characters */
    public static boolean checkLength(String phone) {
        return phone.length() == 11;
    }

    public static boolean containsEmoji(String text) {
        return EMOJI.matcher(text).find();
    }

    /** @return true when text contains a Chinese character */
    public static boolean checkChar(String text) {
        return CHINESE.matcher(text).find();
    }

    /**
     * What the device keeps of a password: its PBKDF2 digest, salted with the user's phone.
     */
    public static String passwordDigest(String phone, String password) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), phone.getBytes(StandardCharsets.UTF_8), 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** @return the current screen width in pixels (it changes with the orientation) */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Replaces each emoji run with "[[" + its percent-encoded UTF-8 bytes + "]]", so the server
     * stores plain text. emojiRecovery reverses it.
     */
    public static String emojiConvert(String text) {
        Matcher m = EMOJI.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            StringBuilder code = new StringBuilder("[[");
            for (byte b : m.group().getBytes(StandardCharsets.UTF_8)) {
                code.append(String.format("%%%02X", b & 0xFF));
            }
            m.appendReplacement(out, Matcher.quoteReplacement(code.append("]]").toString()));
        }
        return m.appendTail(out).toString();
    }

    /**
     * Turns the runs written by emojiConvert back into emoji. null gives null.
     */
    public static String emojiRecovery(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = CONVERTED.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String hex = m.group(1);
            byte[] bytes = new byte[hex.length() / 3];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(i * 3 + 1, i * 3 + 3), 16);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(new String(bytes, StandardCharsets.UTF_8)));
        }
        return m.appendTail(out).toString();
    }
}
