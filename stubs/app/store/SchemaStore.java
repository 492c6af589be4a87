package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Stands in for the transport library's event-store schema manager: the platform's SQLite helper with no tables of its own.
public final class SchemaStore extends SQLiteOpenHelper {
    public SchemaStore(int version, Context context, String name) {
        super(context, name, null, version);
    }

    /**
     * Creates no tables, unlike the transport schema manager.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
