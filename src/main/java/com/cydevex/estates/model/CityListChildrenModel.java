/*
 * Serializable holder pairing one CityListModel with an ArrayList of CityListModel children. Both
 * fields start null until their setters are called.
 */
package com.cydevex.estates.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CityListChildrenModel implements Serializable {

    private CityListModel mCityListModel;
    private ArrayList<CityListModel> childrenCity;

    public CityListModel getmCityListModel() {
        return mCityListModel;
    }

    public void setmCityListModel(CityListModel mCityListModel) {
        this.mCityListModel = mCityListModel;
    }

    public ArrayList<CityListModel> getChildrenCity() {
        return childrenCity;
    }

    public void setChildrenCity(ArrayList<CityListModel> childrenCity) {
        this.childrenCity = childrenCity;
    }
}
