/*
 * Serializable user record with id, name and title, read-only; the identity confirm screen shows
 * the name and title and sends the id.
 */
package com.mirator.ag.app.data;

import java.io.Serializable;

/**
 * A user of the app.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String title;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
