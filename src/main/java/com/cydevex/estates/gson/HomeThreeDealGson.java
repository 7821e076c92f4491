package com.cydevex.estates.gson;


/** Reply of home/buyTransaction. */
public class HomeThreeDealGson extends DBaseGson {
}
