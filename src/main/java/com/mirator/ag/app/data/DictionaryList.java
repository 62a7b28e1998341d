/*
 * Holds the two entry arrays of the data dictionary, moon ages and sale reasons, behind getters
 * only; each getter returns the stored array itself, not a copy.
 */
package com.mirator.ag.app.data;

import java.io.Serializable;

/**
 * The data dictionary: moon ages and sale reasons.
 */
public class DictionaryList implements Serializable {
    private static final long serialVersionUID = 1L;

    private Dictionary[] moonsages;
    private Dictionary[] saleReasons;

    public Dictionary[] getMoonsages() {
        return moonsages;
    }

    public Dictionary[] getSaleReasons() {
        return saleReasons;
    }
}
