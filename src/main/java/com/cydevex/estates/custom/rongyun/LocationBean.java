package com.cydevex.estates.custom.rongyun;

import java.io.Serializable;

public class LocationBean implements Serializable {
}
