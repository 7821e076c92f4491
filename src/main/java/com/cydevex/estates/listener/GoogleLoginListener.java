/*
 * Reports a Google sign-in outcome: the account on success, a message string on failure.
 */
package com.cydevex.estates.listener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface GoogleLoginListener {
    void loginSuccess(GoogleSignInAccount googleSignInAccount);

    void LoginFailed(String res);
}
