package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


// Stands in for the transport library's SQLite event store (SQLiteEventStore): its database, clock and config.
public class SQLiteEventStore implements EventStore, ClientHealthMetricsStore {
    public final SQLiteDatabase db;
    public final Clock wallClock;
    public final Config config;

    public SQLiteEventStore(SQLiteDatabase db, Clock wallClock, Config config) {
        this.db = db;
        this.wallClock = wallClock;
        this.config = config;
    }

    public SQLiteDatabase getDb() {
        // The library opens the database through its schema manager and retries while it is
        // locked; this returns the given database as is.
        return db;
    }

    // Runs the function on the database in one transaction.
    public Object inTransaction(Function function) {
        SQLiteDatabase database = getDb();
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
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // The store's config: the age in milliseconds after which events are cleaned up.
    public static final class Config {
        public final long eventCleanUpAge;

        public Config(long eventCleanUpAge) {
            this.eventCleanUpAge = eventCleanUpAge;
        }
    }

    // The store's function: applied to a database or a cursor.
    public interface Function {
        Object apply(Object obj);
    }

    // One metadata row of a stored event: key and value.
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
