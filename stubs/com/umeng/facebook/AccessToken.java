// Stand-in for the Facebook SDK bundled with Umeng share (not the real SDK): the signed-in Facebook
// token. There is none until a Facebook sign-in through UMShareAPI sets one.
package com.umeng.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;
    private final long expiresAt;

    public AccessToken(String token, String userId, long expiresAt) {
        this.token = token;
        this.userId = userId;
        this.expiresAt = expiresAt;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    /** Replaces the current token and tells every AccessTokenTracker. */
    public static void setCurrentAccessToken(AccessToken token) {
        AccessToken old;
        synchronized (AccessToken.class) {
            old = current;
            current = token;
        }
        AccessTokenTracker.dispatch(old, token);
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }

    @Override
    public String toString() {
        return "{AccessToken user:" + userId + " token:" + (token == null ? "null" : "ACCESS_TOKEN_REMOVED") + "}";
    }
}
