/*
 * Serializable value for one dispatch: id, code, destination and date as strings with getters
 * only, so it can travel as an Intent extra, as the identity confirm screen reads it.
 */
package com.mirator.ag.app.data;

import java.io.Serializable;

/**
 * An external dispatch that the user escorts.
 */
public class DispatchRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String code;
    private String destination;
    private String date;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDestination() {
        return destination;
    }

    public String getDate() {
        return date;
    }
}
