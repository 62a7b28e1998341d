package com.mirator.ag.app.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Local table of DBHelper; only its id column is used.
 */
@DatabaseTable
public class DeathRecord {
    @DatabaseField(generatedId = true)
    private int id;
}
