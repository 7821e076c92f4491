/*
 * Holds the app's custom permission names as string constants, grouped in a nested class so code
 * can refer to them by field instead of repeating the literal strings.
 */
package com.cydevex.estates;

/**
 * Automatically generated file. DO NOT MODIFY
 */
@SuppressWarnings("all")
public final class Manifest {
    /**
     * Each value is the app package name, then ".permission.", then the field name, which keeps
     * these permissions separate from other apps.
     */
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.cydevex.estates.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.cydevex.estates.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.cydevex.estates.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.cydevex.estates.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.cydevex.estates.permission.PUSH_WRITE_PROVIDER";
        public static final String RONG_ACCESS_RECEIVER = "com.cydevex.estates.permission.RONG_ACCESS_RECEIVER";
    }
}
