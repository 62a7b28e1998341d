/*
 * Stores an animal in the local database with rfid as its primary key, so each rfid names at most
 * one row. It can be serialized into extras or a file. Only rfid has both a getter and a setter;
 * moonsage is read-only here.
 */
package com.mirator.ag.app.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One animal of an owner, keyed by its RFID.
 */
@DatabaseTable
public class Cattle implements Serializable {
    private static final long serialVersionUID = 1L;

    @DatabaseField(id = true)
    private String rfid;
    @DatabaseField
    private String businessCode;
    @DatabaseField
    private String moonsage;
    @DatabaseField
    private String ownerId;

    public String getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public String getMoonsage() {
        return moonsage;
    }
}
