package com.cydevex.estates.model;

import java.io.Serializable;

/** A city of the city list (CityListChildrenModel). */
public class CityListModel implements Serializable {
}
