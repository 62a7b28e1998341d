/*
 * Wraps a list of DispatchRecord under items, read through one getter.
 */
package com.mirator.ag.app.data;

import java.util.List;

public class DispatchBatch {
    private List<DispatchRecord> items;

    public List<DispatchRecord> getItems() {
        return items;
    }
}
