package com.cydevex.estates.model;

import java.io.Serializable;

public class CityListModel implements Serializable {
}
