/*
 * Writes to android.util.Log under one fixed tag, and puts the caller's thread name, source file,
 * line number and method before each message, found by walking the current stack trace. Each
 * logger carries a name that opens every prefix it builds: jLog lazily creates one shared
 * instance, and getLogger caches one per class name in sLoggerTable. Each level method first
 * checks logFlag and logLevel, then builds the prefix, and falls back to the bare message when no
 * prefix is found.
 */
package com.obdevex.xianriversysmanager.util;

import android.util.Log;

import java.util.Hashtable;

public class MyLogger {
    /**
     * Holds one logger per class name, filled on first lookup by getLogger, so later lookups with
     * that name return the same object.
     */
    private static Hashtable<String, MyLogger> sLoggerTable = new Hashtable<String, MyLogger>();

    private static MyLogger jlog;
    private static MyLogger klog;
    /**
     * Name of the instance jLog returns; it is the first text of every prefix that instance
     * writes.
     */
    private static final String JAMES = "[--=====--]";
    /**
     * Log.VERBOSE is the lowest level, so every method below passes its level check.
     * Raising it to Log.DEBUG (3) would silence v() only.
     */
    private static final int logLevel = Log.VERBOSE;
    /**
     * Master switch: when false, every level method returns before reading the stack.
     */
    private static final boolean logFlag = true;

    private String             mClassName;
    private MyLogger(String className) { mClassName = className; }
    /**
     * Skips native frames, the Thread.getStackTrace frame and this class's own frames, so the
     * first frame left is the code that called d, e, i, v or w. For the jLog instance, a call from
     * onCreate at MainActivity.java:42 on the main thread gives "[--=====--][ main:
     * MainActivity.java:42 onCreate ]". Returns null when no frame qualifies.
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
            return mClassName + "[ " + Thread.currentThread().getName() + ": " + st.getFileName() + ":"
                    + st.getLineNumber() + " " + st.getMethodName() + " ]";
        }

        return null;
    }
    private static MyLogger getLogger(String className) {

        MyLogger logger = sLoggerTable.get(className);

        if (logger == null) {
            logger = new MyLogger(className);
            sLoggerTable.put(className, logger);
        }

        return logger;

    }
    public static MyLogger jLog() {

        if(jlog == null){
            jlog = new MyLogger(JAMES);

        }

        return jlog;

    }
    public void d(Object str) {
        if (!logFlag || logLevel > Log.DEBUG) {
            return;
        }
        String name = getFunctionName();
        if (name != null) {
            Log.d(" ==test==",name + " - " + str);
        } else {
            Log.d(" ==test==",str.toString());
        }
    }
    public void e(Exception ex) {
        if (!logFlag || logLevel > Log.ERROR) {
            return;
        }
        Log.e(" ==test==","error",ex);
    }
    public void e(Object str) {
        if (!logFlag || logLevel > Log.ERROR) {
            return;
        }
        String name = getFunctionName();
        if (name != null) {
            Log.e(" ==test==",name + " - " + str);
        } else {
            Log.e(" ==test==",str.toString());
        }
    }
    /**
     * Unlike the other methods, this one puts the thread name and mClassName before a prefix that
     * already holds them, and string concatenation writes a missing prefix as null; Log appends
     * tr's stack trace.
     */
    public void e(String msg,Throwable tr) {
        if (!logFlag || logLevel > Log.ERROR) {
            return;
        }
        String name = getFunctionName();
        Log.e(" ==test==","{Thread:" + Thread.currentThread().getName() + "}" + "[" + mClassName + name + ":] " + msg + "\n",tr);
    }
    public void i(Object str) {
        if (!logFlag || logLevel > Log.INFO) {
            return;
        }
        String name = getFunctionName();
        if (name != null) {
            Log.i(" ==test==",name + " - " + str);
        } else {
            Log.i(" ==test==",str.toString());
        }
    }
    public void v(Object str) {
        if (!logFlag || logLevel > Log.VERBOSE) {
            return;
        }
        String name = getFunctionName();
        if (name != null) {
            Log.v(" ==test==",name + " - " + str);
        } else {
            Log.v(" ==test==",str.toString());
        }
    }
    public void w(Object str) {
        if (!logFlag || logLevel > Log.WARN) {
            return;
        }
        String name = getFunctionName();
        if (name != null) {
            Log.w(" ==test==",name + " - " + str);
        } else {
            Log.w(" ==test==",str.toString());
        }
    }
}
