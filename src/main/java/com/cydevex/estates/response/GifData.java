package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

/** Reply of emo/index: the GIF sticker URLs offered in the chat screen. */
public class GifData implements Serializable {
    private List<String> data;
    public int status;
    public List<String> getData() { return data; }
}
