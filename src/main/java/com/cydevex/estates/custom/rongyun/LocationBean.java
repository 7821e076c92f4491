package com.cydevex.estates.custom.rongyun;

import java.io.Serializable;

/** The location content of a chat extra (Extra2LocationBean). */
public class LocationBean implements Serializable {
}
