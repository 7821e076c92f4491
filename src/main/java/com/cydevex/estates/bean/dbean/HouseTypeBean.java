/*
 * Pairs a text label with two int values. Its only constructor requires all three, so an empty
 * instance cannot be built.
 */
package com.cydevex.estates.bean.dbean;

public class HouseTypeBean {

    private String text;

    private int resource_1;

    private int resource_2;

    /**
     * Stores the three arguments as given, with no checks; a null text is accepted.
     */
    public HouseTypeBean(String text, int resource_1, int resource_2) {
        this.text = text;
        this.resource_1 = resource_1;
        this.resource_2 = resource_2;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getResource_1() {
        return resource_1;
    }

    public void setResource_1(int resource_1) {
        this.resource_1 = resource_1;
    }

    public int getResource_2() {
        return resource_2;
    }

    public void setResource_2(int resource_2) {
        this.resource_2 = resource_2;
    }
}
