package com.mirator.ag.app.dao;

/**
 * The app's database access, closed when the app ends.
 */
public interface IDao {
    void closeDb();
}
