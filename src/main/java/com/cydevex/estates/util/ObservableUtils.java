/*
 * Wraps bitmap loading in RxJava Observables. A gallery Uri is first turned into a file path, then
 * decoded into a bitmap sized to the target ImageView.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import rx.Observable;
import rx.functions.Func1;

public class ObservableUtils {
    public static Observable<Bitmap> loadPictureBitmap(Context context, String path, ImageView imageView) {
        return Observable.create((Observable.OnSubscribe<Bitmap>) subscriber -> {
            // Decoding runs on subscription, on the subscriber's thread. The view's width and
            // height are read at that moment and are 0 before layout.
            Bitmap bitmap = BitmapUtils.decodeFileBitmap(context, path, imageView.getWidth(), imageView.getHeight());
            subscriber.onNext(bitmap);
        });
    }

    public static Observable<Bitmap> loadGalleryBitmap(Context context, Uri uri, ImageView imageView) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String path = CameraUtils.uriConvertPath(context, uri);
            subscriber.onNext(path);
        }).flatMap((Func1<String, Observable<Bitmap>>) path -> loadPictureBitmap(context, path, imageView));
    }
}
