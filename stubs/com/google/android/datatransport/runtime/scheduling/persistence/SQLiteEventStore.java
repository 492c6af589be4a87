package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import n3.i_2;
import time.TimeSource;

// Stands in for the transport library's SQLite event store (SQLiteEventStore): its database, clock and config.
public class SQLiteEventStore implements EventStore, ClientHealthMetricsStore {
    public final SQLiteDatabase db;
    public final TimeSource w;
    public final Config y;

    public SQLiteEventStore(SQLiteDatabase db, TimeSource w, Config y) {
        this.db = db;
        this.w = w;
        this.y = y;
    }

    public SQLiteDatabase a() {
        return db;
    }

    // Runs the function on the database in one transaction.
    public Object j(i_2 function) {
        SQLiteDatabase database = a();
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    // Applies the function to the cursor and closes it.
    public static Object w(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // The store's config: d is the age in milliseconds after which events are cleaned up.
    public static final class Config {
        public final long d;

        public Config(long d) {
            this.d = d;
        }
    }
}
