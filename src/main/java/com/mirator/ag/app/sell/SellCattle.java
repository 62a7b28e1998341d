package com.mirator.ag.app.sell;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mirator.ag.app.data.DetailCattle;

import java.io.Serializable;

/**
 * An animal picked for sale, kept in the local table until the sale is posted.
 */
@DatabaseTable
public class SellCattle implements Serializable {
    private static final long serialVersionUID = 1L;

    @DatabaseField(id = true)
    private String rfid;
    @DatabaseField
    private String businessCode;
    @DatabaseField
    private String moonsage;
    @DatabaseField
    private String remark;

    /** Copies the rfid, business code and moon age of the looked-up animal. */
    public void setSellCattle(DetailCattle detailCattle) {
        this.rfid = detailCattle.rfid;
        this.businessCode = detailCattle.businessCode;
        this.moonsage = detailCattle.moonsage;
    }

    public String getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
