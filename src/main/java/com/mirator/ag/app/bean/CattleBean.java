/*
 * Carries every animal field as a nullable string so the object can travel in an Intent extra. A
 * Parcel holds values by position, not by name, so the Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order. A new field must be added at the same position in
 * both; otherwise every later value shifts into the wrong field. Android uses CREATOR to rebuild
 * the object on the receiving side.
 */
package com.mirator.ag.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An animal as the task and cattle answers give it; passed between screens as a Parcelable.
 */
public class CattleBean implements Parcelable {
    public String cattleFarmId;
    public String cattleid;
    public String rfid;
    public String bodyLength;
    public String breed;
    public String businessCode;
    public String chestBottom;
    public String chestWidth;
    public String dateOfBirth;
    public String gender;
    public String midwife;
    public String weightOnBirth;
    public String height;
    public String diopter;
    public String beestings;
    public String status;
    public String photo;
    public String moonsage;
    public String remark;
    public String reasonCode;
    public String displayId;
    public String custFarmId;
    public String dairy;
    public String entranceDate;
    public String feedMethod;
    public String dormId;

    /**
     * Leaves every field null. writeString and readString carry null through, so a bean built here
     * survives the round trip unchanged.
     */
    public CattleBean() {
    }

    /**
     * Reads in writeToParcel's order, from cattleFarmId first to dormId last; one read per write
     * keeps the positions aligned.
     */
    protected CattleBean(Parcel in) {
        cattleFarmId = in.readString();
        cattleid = in.readString();
        rfid = in.readString();
        bodyLength = in.readString();
        breed = in.readString();
        businessCode = in.readString();
        chestBottom = in.readString();
        chestWidth = in.readString();
        dateOfBirth = in.readString();
        gender = in.readString();
        midwife = in.readString();
        weightOnBirth = in.readString();
        height = in.readString();
        diopter = in.readString();
        beestings = in.readString();
        status = in.readString();
        photo = in.readString();
        moonsage = in.readString();
        remark = in.readString();
        reasonCode = in.readString();
        displayId = in.readString();
        custFarmId = in.readString();
        dairy = in.readString();
        entranceDate = in.readString();
        feedMethod = in.readString();
        dormId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cattleFarmId);
        dest.writeString(cattleid);
        dest.writeString(rfid);
        dest.writeString(bodyLength);
        dest.writeString(breed);
        dest.writeString(businessCode);
        dest.writeString(chestBottom);
        dest.writeString(chestWidth);
        dest.writeString(dateOfBirth);
        dest.writeString(gender);
        dest.writeString(midwife);
        dest.writeString(weightOnBirth);
        dest.writeString(height);
        dest.writeString(diopter);
        dest.writeString(beestings);
        dest.writeString(status);
        dest.writeString(photo);
        dest.writeString(moonsage);
        dest.writeString(remark);
        dest.writeString(reasonCode);
        dest.writeString(displayId);
        dest.writeString(custFarmId);
        dest.writeString(dairy);
        dest.writeString(entranceDate);
        dest.writeString(feedMethod);
        dest.writeString(dormId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be a public static field named CREATOR for the platform to find it when unparcelling.
     */
    public static final Creator<CattleBean> CREATOR = new Creator<CattleBean>() {
        @Override
        public CattleBean createFromParcel(Parcel in) {
            return new CattleBean(in);
        }

        @Override
        public CattleBean[] newArray(int size) {
            // Returns an array of nulls, which the platform fills as it reads.
            return new CattleBean[size];
        }
    };
}
