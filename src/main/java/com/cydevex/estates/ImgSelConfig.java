package com.cydevex.estates;

/**
 * The picker settings ActivityInsertDemand builds. PictureSelectorActivity2 picks with its own
 * screen and limit, so the settings are taken and not kept.
 */
public class ImgSelConfig {

    public static class Builder {

        public Builder(ImageLoader loader) {
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig();
        }
    }
}
