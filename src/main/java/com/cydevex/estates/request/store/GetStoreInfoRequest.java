/*
 * Names a store by one int store_id, 0 until set, with no token.
 */
package com.cydevex.estates.request.store;

import java.io.Serializable;

/** Body of agent/getStoreInfo. */
public class GetStoreInfoRequest implements Serializable {
    private int store_id;
    public void setStore_id(int store_id) { this.store_id = store_id; }
}
