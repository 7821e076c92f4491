/*
 * Adds no fields or methods beyond what DBaseGson provides.
 */
package com.cydevex.estates.gson;

public class RongUserInfoGson2 extends DBaseGson {
}
