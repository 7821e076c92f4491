/*
 * Empty abstract generic class with type parameter T and no members.
 */
package com.cydevex.estates.listener;

public abstract class NewsCallback<T> {
}
