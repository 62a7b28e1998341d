/*
 * Serializable fodder entry whose name, description and photo are read-only, while amount alone
 * has a setter, so a screen can change the chosen quantity on the same object it shows.
 */
package com.mirator.ag.app.data;

import java.io.Serializable;

/**
 * A fodder and the amount chosen of it.
 */
public class Feed implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String desc;
    private String photo;
    private int amount;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhoto() {
        return photo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
