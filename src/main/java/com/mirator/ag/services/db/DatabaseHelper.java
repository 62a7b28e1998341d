/*
 * Base ORMLite open helper for the local file ad.db at schema version 1; each subclass lists its
 * tables, and they are created when the database is first made. Any version change drops every
 * listed table and creates it again, so local rows do not survive an upgrade.
 */
package com.mirator.ag.services.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** ORMLite helper of the app's local database, with the tables that getTableClasses() names. */
public abstract class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "ad.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	protected abstract Class<Object>[] getTableClasses();

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<Object> clazz : getTableClasses()) {
				TableUtils.createTableIfNotExists(connectionSource, clazz);
			}
		} catch (SQLException e) {
			// onCreate cannot throw SQLException, so a failed creation is rethrown unchecked and
			// opening the database fails.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			for (Class<Object> clazz : getTableClasses()) {
				// The true flag makes ORMLite ignore errors, so a table that is missing from the
				// old schema does not stop the upgrade.
				TableUtils.dropTable(connectionSource, clazz, true);
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		onCreate(database, connectionSource);
	}

	/**
	 * Delegates to ORMLite's getDao, which caches one DAO per class, so repeated calls return the
	 * same DAO.
	 */
	public <D extends Dao<T, ?>, T> D getDataDao(Class<T> clazz) throws SQLException {
		return getDao(clazz);
	}
}
