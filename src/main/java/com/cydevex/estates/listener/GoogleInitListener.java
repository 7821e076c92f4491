/*
 * Callback that receives a GoogleSignInAccount when initialisation finishes.
 */
package com.cydevex.estates.listener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface GoogleInitListener {
    void initFinish(GoogleSignInAccount googleSignInAccount);
}
