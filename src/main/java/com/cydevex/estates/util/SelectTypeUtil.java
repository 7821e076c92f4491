/*
 * getType returns 0 for every input; neither the deal type nor the source type changes the result.
 */
package com.cydevex.estates.util;

/**
 * 根据类型显示对应item
 */
public class SelectTypeUtil {
    public static  int getType(String dealtype, String sourceType){
        dealtype.equals("dealtype_land");
        return 0;
    }
}
