/*
 * Holds one demand trigger record as six plain int fields that Gson fills by name, marked
 * Serializable so the record can be passed whole.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;

public class DemandTiggerGson implements Serializable {

    /**
     * Every field is a primitive int, so a key absent from the JSON leaves 0, which cannot be told
     * apart from a sent 0.
     */
    private int id;
    private int type;
    private int operation_number;
    private int stay_time;
    private int status;
    private int again_trigger_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOperation_number() {
        return operation_number;
    }

    public void setOperation_number(int operation_number) {
        this.operation_number = operation_number;
    }

    public int getStay_time() {
        return stay_time;
    }

    public void setStay_time(int stay_time) {
        this.stay_time = stay_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAgain_trigger_time() {
        return again_trigger_time;
    }

    public void setAgain_trigger_time(int again_trigger_time) {
        this.again_trigger_time = again_trigger_time;
    }
}
