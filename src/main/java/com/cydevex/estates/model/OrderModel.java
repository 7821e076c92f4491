/*
 * Serializable model with one private string field and no accessors.
 */
package com.cydevex.estates.model;

import java.io.Serializable;

/**
 * 订单业务模型
 *
 */

public class OrderModel implements Serializable {


    private String orderValue = "";

}
