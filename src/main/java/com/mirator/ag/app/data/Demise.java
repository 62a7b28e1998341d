/*
 * Holds a death report's tag, photo, reason and remark. It has getters only, so nothing in this
 * class ever sets the fields.
 */
package com.mirator.ag.app.data;

/**
 * A death report.
 */
public class Demise {
    private String rfid;
    private String photo;
    private String reason;
    private String remark;

    public String getRfid() {
        return rfid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }
}
