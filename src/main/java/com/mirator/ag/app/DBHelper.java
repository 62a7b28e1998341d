/*
 * Binds the ORMLite-based DatabaseHelper to this app's entity classes and gives callers a single
 * call for getting a Dao for any of them. getTableClasses supplies the table list, and getDAO
 * fetches the shared helper from ServiceContainer before asking it for the Dao of one class.
 */
package com.mirator.ag.app;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.mirator.ag.app.allergy.AllergyCattle;
import com.mirator.ag.app.antiepidemic.AntiEpidemicCattle;
import com.mirator.ag.app.cure.CureCattle;
import com.mirator.ag.app.data.Cattle;
import com.mirator.ag.app.data.CattleCase;
import com.mirator.ag.app.data.DeathRecord;
import com.mirator.ag.app.data.DetailCattle;
import com.mirator.ag.app.data.DrugItem;
import com.mirator.ag.app.data.Feeding;
import com.mirator.ag.app.data.Lose;
import com.mirator.ag.app.health.HealthCattle;
import com.mirator.ag.app.intransfer.InReceiveCattle;
import com.mirator.ag.app.intransfer.InTransferCattle;
import com.mirator.ag.app.sell.SellCattle;
import com.mirator.ag.app.supplement.SupplementListCattle;
import com.mirator.ag.app.transfer.ReceiveCattle;
import com.mirator.ag.app.transfer.TransferCattle;
import com.mirator.ag.app.weight.WeightCattle;
import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.services.db.DatabaseHelper;

import java.sql.SQLException;

public class DBHelper extends DatabaseHelper {

	public DBHelper(Context context) {
		super(context);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Class<Object>[] getTableClasses() {
		// Returns the 18 entity classes this helper covers; the raw Class[] is cast to
		// Class<Object>[], which is why the unchecked warning is suppressed.
		return new Class[] {
				Cattle.class, 
				CattleCase.class,
				Feeding.class,
				DeathRecord.class,
				Lose.class,
				SellCattle.class,
				CureCattle.class,
				DrugItem.class,
				DetailCattle.class,
				TransferCattle.class,
				ReceiveCattle.class,
				SupplementListCattle.class,
				WeightCattle.class,
				InReceiveCattle.class,
				InTransferCattle.class,
				AntiEpidemicCattle.class,
				AllergyCattle.class,
				HealthCattle.class
				};
	}
	public static Dao getDAO(final Context ctx, final Class clazz) {
		// The helper is looked up by DBHelper.class on each call, so every caller shares whatever
		// instance the container holds.
		DatabaseHelper helper = ServiceContainer.getInstance().getHelper(ctx, DBHelper.class);
		try {
			// After printing the trace for a SQLException, the method returns null, so callers
			// must check for null.
			return helper.getDataDao(clazz);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
