/*
 * Plain holder for an expression's id, name and type, with a getter and setter for each. It does
 * no parsing or validation, so id and type stay 0 and name stays null until set.
 */
package com.cydero.m95xiu.live2.bean;

public class ExpressionBean {
    private int id;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
