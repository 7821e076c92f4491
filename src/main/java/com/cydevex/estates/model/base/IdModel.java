package com.cydevex.estates.model.base;

import java.io.Serializable;

/** Base of the models that carry an id (HouseNameModel); the callers use no member of it. */
public class IdModel implements Serializable {
}
