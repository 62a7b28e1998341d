/*
 * Carries one sale: the amount, the SellCattle sold, a file, the two parties and the sale reason.
 * Every field has a public setter, so a screen fills the record step by step before handing it to
 * the HTTP layer as a PostObject.
 */
package com.mirator.ag.app.data;

import com.mirator.ag.app.sell.SellCattle;
import com.mirator.ag.services.http.HttpRequest;

import java.io.Serializable;
import java.util.List;

/**
 * One sale of the stored cattle; posted as a body made from the getters.
 */
public class SaleRecord implements HttpRequest.PostObject, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A whole-number amount; an int, so it is 0 until set.
     */
    private int amount;
    /**
     * The list is stored as given, so later changes to that list show up here too.
     */
    private List<SellCattle> cattle;
    private String file;
    private String partyA;
    private String partyB;
    private String saleReason;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<SellCattle> getCattle() {
        return cattle;
    }

    public void setCattle(List<SellCattle> cattle) {
        this.cattle = cattle;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getPartyA() {
        return partyA;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public String getPartyB() {
        return partyB;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public String getSaleReason() {
        return saleReason;
    }

    public void setSaleReason(String saleReason) {
        this.saleReason = saleReason;
    }
}
