/*
 * Wraps a prebuilt SQLite file shipped in the app's assets. openDataBase copies the file into the
 * app's databases folder if it is absent and then opens it. getDetails reads every row of the
 * products table into CategoryItemModel objects. The constructor stores the context in the static
 * ctx field, which the copy and path helpers read, so an instance must be constructed before they
 * run. onCreate and onUpgrade are empty, so the helper never builds or migrates the schema itself.
 */
package com.lorvonor.spiritual_projection.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHandler extends SQLiteOpenHelper {

    static Context ctx;
    private static final String DB_PATH_SUFFIX = "/databases/";
    private static final int DATABASE_VERSION = 1;
    private static final String DB_NAME = "spiritual_protection.db";

    public DataBaseHandler(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        ctx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The asset copy must be in place first. Otherwise getReadableDatabase makes an empty database
     * through the empty onCreate, and the query fails for lack of a products table.
     */
    public ArrayList<CategoryItemModel> getDetails() {

        SQLiteDatabase db = getReadableDatabase();
        ArrayList<CategoryItemModel> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "products", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are read by position, an int followed by two strings, so the table's
                // column order must match this constructor's parameters.
                arrayList.add(new CategoryItemModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }

            cursor.close();
            db.close();
        }

        return arrayList;
    }


    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = ctx.getAssets().open(DB_NAME);
        String outFileName = getDatabasePath();
        File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        // mkdir creates only the last directory, which is enough because dataDir itself already
        // exists.
        if (!f.exists()) {
            f.mkdir();
        }

        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each chunk is at most 1024 bytes,
        // and the length bounds the write so a partly filled buffer is not written whole.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DB_NAME;
    }

    // Copies the bundled database from assets on first use, then opens it
    public SQLiteDatabase openDataBase() throws SQLException {
        File database = ctx.getDatabasePath(DB_NAME);
        if (!database.exists()) {
            try {
                this.CopyDataBaseFromAsset();
            } catch (IOException mIOException) {
                throw new RuntimeException("Error creating database", mIOException);
            }
        }
        return SQLiteDatabase.openDatabase(database.getPath(), null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS
                        | SQLiteDatabase.CREATE_IF_NECESSARY);
    }
}
