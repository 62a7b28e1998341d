package com.mirator.ag.app.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * An animal as the lookup by RFID or business code answers it.
 */
@DatabaseTable
public class DetailCattle implements Serializable {
    private static final long serialVersionUID = 1L;

    @DatabaseField(id = true)
    public String rfid;
    @DatabaseField
    public String businessCode;
    @DatabaseField
    public String moonsage;
    @DatabaseField
    public String ownerId;
}
