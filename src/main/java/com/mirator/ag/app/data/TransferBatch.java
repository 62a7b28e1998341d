/*
 * Request body for handing cattle to another user: the RFID tags, an optional dispatch record id,
 * and the sender and receiver ids, each set through its setter.
 * QuickTransferIdentityConfirmActivity fills every field and passes the batch to
 * QuickTransferHelper.transferBatch.
 */
package com.mirator.ag.app.data;

import com.mirator.ag.services.http.HttpRequest;

import java.io.Serializable;
import java.util.List;

/**
 * Cattle handed from one user to another; posted as a body made from the getters.
 */
public class TransferBatch implements HttpRequest.PostObject, Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> rfids;
    /**
     * Null when the transfer has no dispatch record; the confirm screen then sends it as a pickup.
     */
    private String dispatchRecordId;
    private String fromUserId;
    private String toUserId;

    public List<String> getRfids() {
        return rfids;
    }

    public void setRfids(List<String> rfids) {
        this.rfids = rfids;
    }

    public String getDispatchRecordId() {
        return dispatchRecordId;
    }

    public void setDispatchRecordId(String dispatchRecordId) {
        this.dispatchRecordId = dispatchRecordId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
