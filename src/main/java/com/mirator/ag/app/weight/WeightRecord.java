/*
 * Holds one weighing of an animal, identified by RFID and business code, with chest, height and
 * length measurements, weight and gain, all as strings. The class has no constructor or setters,
 * so its fields are filled only by reflection, as Gson does when reading JSON.
 */
package com.mirator.ag.app.weight;

/**
 * A weighing with body measurements.
 */
public class WeightRecord {
    /**
     * Every field is returned as read, without parsing or checks, so a value absent from the
     * source stays null.
     */
    private String rfid;
    private String businessCode;
    private String createdTime;
    private String chestWidth;
    private String chestBottom;
    private String height;
    private String bodyLength;
    private String weight;
    private String weightIncreased;

    public String getRfid() {
        return rfid;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getChestWidth() {
        return chestWidth;
    }

    public String getChestBottom() {
        return chestBottom;
    }

    public String getHeight() {
        return height;
    }

    public String getBodyLength() {
        return bodyLength;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightIncreased() {
        return weightIncreased;
    }
}
