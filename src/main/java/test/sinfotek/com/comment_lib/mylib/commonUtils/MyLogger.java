/*
 * Provides named logger objects that prefix each message with the caller's thread, file, line and
 * method, found by walking the current stack. Only e(String, Throwable) writes anything: it sends
 * the message and throwable to Log.e under a fixed tag. The other level methods have empty bodies.
 * jLog returns one lazily created instance with a fixed label, and getLogger keeps one instance
 * per name in a Hashtable.
 */
package test.sinfotek.com.comment_lib.mylib.commonUtils;

import android.util.Log;

import java.util.Hashtable;

/**
 * Description: 日志输出类
 */
public class MyLogger {
    private static final boolean logFlag = true;
    private static Hashtable<String, MyLogger> sLoggerTable = new Hashtable<String, MyLogger>();
    private static MyLogger klog;
    private static MyLogger jlog;

    /**
     * Compared against android.util.Log levels: 7 equals Log.ASSERT, which is at least Log.ERROR
     * (6), so error output is allowed.
     */
    private static final int logLevel = 7;
    private String mClassName;

    private final static String JAMES = "[--张三--]";

    private MyLogger(String className) {
        mClassName = className;
    }

    /**
     * Walks the stack from the top and returns the first frame that is not native, not in Thread
     * (getStackTrace itself) and not in MyLogger, which is the logger's caller. It returns null if
     * no frame qualifies.
     */
    private String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return null;
        }

        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (st.getClassName().equals(MyLogger.class.getName())) {
                continue;
            }

            return mClassName + "[ "
                    + Thread.currentThread().getName() + ": "
                    + st.getFileName() + ":"
                    + st.getLineNumber() + " "
                    + st.getMethodName() + " ]";
        }

        return null;
    }

    private static MyLogger getLogger(String className) {
        // Returns the stored logger for the name, creating and storing one on first use so that
        // later calls get the same instance.
        MyLogger logger = sLoggerTable.get(className);
        if (logger == null) {
            logger = new MyLogger(className);
            sLoggerTable.put(className, logger);
        }

        return logger;
    }

    public static MyLogger jLog() {
        // Created on the first call and returned unchanged afterwards.
        if (jlog == null) {
            jlog = new MyLogger(JAMES);
        }
        return jlog;
    }

    public void v(Object str) {
    }

    public void d(Object str) {
    }

    public void i(Object str) {
    }

    public void w(Object str) {
    }

    public void e(Object str) {
    }

    public void e(Exception ex) {
    }

    public void e(String msg, Throwable tr) {
        if (logFlag == true
                && logLevel >= Log.ERROR) {
            String name = getFunctionName();
            StringBuilder sb = new StringBuilder();
            sb.append("{Thread:" + Thread.currentThread().getName() + "}");
            // getFunctionName already begins with mClassName, so the name appears twice in this
            // prefix. A null result prints as "null" through string concatenation.
            sb.append("[" + mClassName + name + ":]" + " ");
            sb.append(msg + "\n");
            Log.e(" ==test==", sb.toString(), tr);
        }
    }

}
