/*
 * Serializable key/label pair with an integer selection flag. Key and label start as empty strings
 * and select starts at 0.
 */
package com.cydevex.estates.model;

import java.io.Serializable;

/**
 * 通用数据模型 主要用于存储默认数据
 *
 */

public class AreaModel implements Serializable {



    /**
     * key值
     */
    private String areaKey = "";
    /**
     * 显示内容
     */
    private String areaName = "";
    /**
     * 是否选中
     */
    private int select = 0;

    public AreaModel() {
    }

    public AreaModel(String areaKey, String areaName) {
        this.areaKey = areaKey;
        this.areaName = areaName;
    }

    public String getAreaKey() {
        return areaKey;
    }

    public void setAreaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Compares key and label and ignores select. It takes an AreaModel, so it overloads rather
     * than overrides Object.equals, and collection lookups do not call it. A null argument throws
     * NullPointerException.
     */
    public boolean equals(AreaModel areaModel) {
        return this.areaKey.equals(areaModel.getAreaKey()) && this.areaName.equals(areaModel.getAreaName());
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
