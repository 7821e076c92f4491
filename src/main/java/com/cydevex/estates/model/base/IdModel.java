package com.cydevex.estates.model.base;

import java.io.Serializable;

/** Base of the models that carry an id. */
public class IdModel implements Serializable {
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
