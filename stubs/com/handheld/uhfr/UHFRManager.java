/*
 * Stand-in for the handheld's UHF RFID reader, a device that can't be had here. Its field holds
 * the tags that the start, a test or a run puts there; an inventory reports those and never
 * invents any.
 */
package com.handheld.uhfr;

import com.uhf.api.cls.Reader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UHFRManager {
    private static UHFRManager instance;

    /** The EPCs of the tags now in the reader's field. */
    public final List<String> field = new CopyOnWriteArrayList<String>();
    private int readPower;
    private int writePower;
    private Reader.Region_Conf region;

    public static synchronized UHFRManager getIntance() {
        if (instance == null) {
            instance = new UHFRManager();
        }
        return instance;
    }

    public void setPower(int readPower, int writePower) {
        this.readPower = readPower;
        this.writePower = writePower;
    }

    public void setRegion(Reader.Region_Conf region) {
        this.region = region;
    }

    /** Reads the tags in the field; readtime (ms) is how long the real device listens. */
    public List<String> tagInventoryByTimer(short readtime) {
        return new ArrayList<String>(field);
    }

    public void close() {
        field.clear();
        synchronized (UHFRManager.class) {
            instance = null;
        }
    }
}
