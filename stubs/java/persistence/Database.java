// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// Vungle modes: the ad SDK's database, opened through the helper it is given.
package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database {
    private final SQLiteOpenHelper helper;

    public Database(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
