package com.cydevex.estates;

/**
 * Settings of one ImgSelActivity run (built with Builder): image loader, single or multiple
 * choice, how many at most, camera cell, and the colours, back icon and title of its bar.
 */
public class ImgSelConfig {
    final ImageLoader loader;
    final boolean multiSelect;
    final int maxNum;
    final boolean needCamera;
    final int btnBgColor;
    final int titleBgColor;
    final int statusBarColor;
    final int backResId;
    final String title;

    private ImgSelConfig(Builder b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        maxNum = b.maxNum;
        needCamera = b.needCamera;
        btnBgColor = b.btnBgColor;
        titleBgColor = b.titleBgColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
        title = b.title;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private int btnBgColor;
        private int titleBgColor = 0xFF000000;
        private int statusBarColor = 0xFF000000;
        private int backResId;
        private String title = "";

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder btnBgColor(int color) {
            this.btnBgColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            this.backResId = resId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
