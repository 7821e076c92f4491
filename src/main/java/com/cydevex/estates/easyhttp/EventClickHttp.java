/*
 * Declares an empty public class with no fields or methods.
 */
package com.cydevex.estates.easyhttp;

public class EventClickHttp{

}
