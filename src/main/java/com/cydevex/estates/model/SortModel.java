/*
 * Plain holder for two key strings and an area name, set through the constructor or setters and
 * read back through getters.
 */
package com.cydevex.estates.model;

public class SortModel {
    /**
     * The empty-string defaults are overwritten by the constructor, so a null argument leaves a
     * null field.
     */
    private String keyT="";
    private String keyB="";
    private String areaName="";

    public SortModel(String keyT, String keyB, String areaName) {
        this.keyT = keyT;
        this.keyB = keyB;
        this.areaName = areaName;
    }

    public String getKeyT() {
        return keyT;
    }

    public void setKeyT(String keyT) {
        this.keyT = keyT;
    }

    public String getKeyB() {
        return keyB;
    }

    public void setKeyB(String keyB) {
        this.keyB = keyB;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
