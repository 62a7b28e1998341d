/*
 * Plain record of a customer farm: contact names, work and home phones, address, a location given
 * as longitude, latitude and radius, and a disabled flag, all read through getters with no
 * setters. Coordinates and radius are kept as strings, so a caller must parse them before using
 * them as numbers.
 */
package com.mirator.ag.app.data;

/**
 * A customer farm.
 */
public class Meadow {
    private String id;
    private String name;
    private String contactName;
    private String contactNickName;
    private String phoneWork;
    private String phoneHome;
    private String address;
    private String longitude;
    private String latitude;
    private String radius;
    /**
     * An unset flag is false, so the farm then counts as enabled.
     */
    private boolean disabled;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNickName() {
        return contactNickName;
    }

    public String getPhoneWork() {
        return phoneWork;
    }

    public String getPhoneHome() {
        return phoneHome;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getRadius() {
        return radius;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
