package com.cydevex.estates;

/**
 * The application the tests and the README's start run (Robolectric takes "Test" + the manifest's application class):
 * the "service url config" setting stored, then MyApplication's own start, once.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        mContext = this;                              // the settings open through it
        AppTestBase.pointAppAtBackend();
        super.onCreate();
    }
}
