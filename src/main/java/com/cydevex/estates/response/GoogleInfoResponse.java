/*
 * Maps a version record from JSON: version code and name, update text, package name, signature,
 * download location, file size, checksum and two lists. Gson reads each field through its
 * SerializedName key, or through the field name where none is given, and writes fields directly,
 * so the getters and setters play no part in parsing. getZzemi and getZzemj return the same values
 * as getSignature and getUrl.
 */
package com.cydevex.estates.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleInfoResponse {

    // JSON keys are kept as serialized; field names are readable aliases
    private int versionCode;
    @SerializedName("zzbzd")
    private String versionName;
    @SerializedName("zzekq")
    private String updateTitle;
    @SerializedName("zzekr")
    private String updateDesc;
    @SerializedName("zzemh")
    private String packageName;
    @SerializedName("zzemi")
    private String signature;
    @SerializedName("zzemj")
    private UrlBean url;
    /**
     * An int, so a size above 2,147,483,647 cannot be held; an absent key leaves it 0.
     */
    @SerializedName("zzeml")
    private int fileSize;
    /**
     * Stored as the string received; nothing here computes or compares a checksum.
     */
    @SerializedName("zzemm")
    private String md5;
    @SerializedName("zzeie")
    private List<ItemBean> items;
    /**
     * With a wildcard element type, Gson fills this list with its generic values, such as maps,
     * lists, strings, numbers and booleans, so callers must cast each element.
     */
    @SerializedName("zzemn")
    private List<?> extras;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    // Callers read the two fields under their JSON key names.
    public String getZzemi() { return signature; }
    public UrlBean getZzemj() { return url; }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public List<?> getExtras() {
        return extras;
    }

    public void setExtras(List<?> extras) {
        this.extras = extras;
    }

    /**
     * The nested fields carry no annotations, so their keys are the field names, such as
     * "uriString" and "host"; when absent, port reads 0 and the strings read null.
     */
    public static class UrlBean {

        private int cachedFsi;
        private int cachedSsi;
        private String scheme;
        private String uriString;
        private String host;
        private int port;

        public int getCachedFsi() {
            return cachedFsi;
        }

        public void setCachedFsi(int cachedFsi) {
            this.cachedFsi = cachedFsi;
        }

        public int getCachedSsi() {
            return cachedSsi;
        }

        public void setCachedSsi(int cachedSsi) {
            this.cachedSsi = cachedSsi;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getUriString() {
            return uriString;
        }

        public void setUriString(String uriString) {
            this.uriString = uriString;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }
    }

    /**
     * Each item pairs an int index with a label under its own annotated keys; the list keeps the
     * JSON order, and nothing sorts it by index.
     */
    public static class ItemBean {

        @SerializedName("zzehz")
        private int index;
        @SerializedName("zzftp")
        private String label;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
