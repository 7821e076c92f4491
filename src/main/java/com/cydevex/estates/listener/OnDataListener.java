/*
 * Request callbacks keyed by an int request code. doInBackground returns an object for a code and
 * id and may throw HttpException, while onSuccess and onFailure report a result or an error code.
 */
package com.cydevex.estates.listener;

import com.cydevex.estates.net.http.HttpException;

public interface OnDataListener {
    public void onSuccess(int requestCode, Object object);

    public void onFailure(int requestCode, int errorCode, Object object);

    public Object doInBackground(int requestCode, String id) throws HttpException;
}
