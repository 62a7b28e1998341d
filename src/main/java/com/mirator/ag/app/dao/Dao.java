package com.mirator.ag.app.dao;

import android.content.Context;

import com.mirator.ag.app.DBHelper;
import com.mirator.ag.services.ServiceContainer;

/**
 * Closes the app's database helper (DBHelper) when the app ends.
 */
public class Dao implements IDao {
    private final Context context;

    public Dao(Context context) {
        this.context = context;
    }

    @Override
    public void closeDb() {
        ServiceContainer.getInstance().getHelper(context, DBHelper.class).close();
    }
}
