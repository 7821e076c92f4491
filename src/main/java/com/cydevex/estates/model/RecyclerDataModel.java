/*
 * Empty class declaring no fields or methods and no supertype.
 */
package com.cydevex.estates.model;

public class RecyclerDataModel  {
}
