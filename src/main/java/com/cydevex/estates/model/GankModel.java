package com.cydevex.estates.model;

import java.io.Serializable;
import java.util.List;

/** One news feed item shown by NewsAdapter (read as public fields). */
public class GankModel implements Serializable {
    public String desc;
    public String publishedAt;
    public String source;
    public List<String> images;
}
