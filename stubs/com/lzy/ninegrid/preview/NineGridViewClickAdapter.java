// Replacement for ninegridview's NineGridViewClickAdapter, written for this project: a click opens the big image
// with whatever app views images.
package com.lzy.ninegrid.preview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {
    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // Unlike the library, which opens its own preview screen paging through every image from
        // this index, this stub hands only the tapped image's big URL to an outside viewer, and
        // does nothing when that URL is null or no app can show it.
        String url = imageInfo.get(index).getBigImageUrl();
        if (url == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*");
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
