package com.cydevex.estates.gson;

import java.io.Serializable;

/** Reply of home/buyTransaction. */
public class HomeThreeDealGson extends DBaseGson {
}
