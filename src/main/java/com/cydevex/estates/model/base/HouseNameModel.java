/*
 * Data holder adding a house_name string with getter and setter to IdModel.
 */
package com.cydevex.estates.model.base;

/**
 * 楼盘
 */
public class HouseNameModel extends IdModel {
    private String house_name;

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }
}
