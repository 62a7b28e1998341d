package com.mirator.ag.app.transfer;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Local table of DBHelper; only its id column is used.
 */
@DatabaseTable
public class TransferCattle {
    @DatabaseField(generatedId = true)
    private int id;
}
