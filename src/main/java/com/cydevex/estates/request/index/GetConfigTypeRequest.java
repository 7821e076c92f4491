/*
 * One write-only type String, null until its setter is called.
 */
package com.cydevex.estates.request.index;

import java.io.Serializable;

/** Body of index/getConfigType. */
public class GetConfigTypeRequest implements Serializable {
    private String type;
    public void setType(String type) { this.type = type; }
}
