/*
 * Sell-flow variant of the cattle detail screen. It relabels the confirm button, and when the
 * button is pressed it saves the shown cattle as a SellCattle row in the local database and then
 * opens the success screen.
 */
package com.mirator.ag.app.sell;

import android.content.Intent;
import android.os.Bundle;

import com.j256.ormlite.dao.Dao;
import com.mirator.ag.app.DBHelper;
import com.mirator.ag.app.common.CattleDetailActivity;

import java.sql.SQLException;

public class SellDetailActivity extends CattleDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onClickButton() {
		SellCattle sellCattle = new SellCattle();
		sellCattle.setSellCattle(detailCattle);
		
		Dao<SellCattle, Integer> dao = DBHelper.getDAO(
				getApplicationContext(), SellCattle.class);
		
		try {
			// A database error is only printed, so the success screen opens whether or not the row
			// was saved.
			dao.createOrUpdate(sellCattle);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		Intent i = new Intent(this, SellSucceedActivity.class);
		startActivity(i);
	}

	@Override
	protected void setButton() {
		super.setButton();
		confirmButton.setText("出 售");
	}
}
