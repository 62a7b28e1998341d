/*
 * Cattle detail screen in the feeding flow whose confirm button adds the shown animal's tag to the
 * RFID_LIST set kept by SysUtils and then opens the scan-success screen.
 */
package com.mirator.ag.app.feeding;

import android.content.Intent;
import android.os.Bundle;

import com.mirator.ag.app.common.CattleDetailActivity;
import com.mirator.ag.util.SysUtils;

import java.util.HashSet;

public class FeedingDetailActivity extends CattleDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onClickButton() {
        HashSet<String> rfidList = (HashSet<String>) SysUtils.readObj("RFID_LIST");
        // With no saved set yet, a new one is started, so the first animal gives a one-element
        // set; a tag already in the set is not counted twice.
        if (null == rfidList) {
            rfidList = new HashSet<String>();
        }
        rfidList.add(detailCattle.rfid);
        SysUtils.saveObj("RFID_LIST", rfidList);
        Intent intent = new Intent(this, FeedingRFIDScanSuccessd.class);
        this.startActivity(intent);
    }

    @Override
    protected void setButton() {
        super.setButton();

        // Runs after the base setup so this label replaces the default button text.
        this.confirmButton.setText("饲 喂");
    }
}
