/*
 * Checks DataBaseHandler against its database file in the app's database directory. The first test
 * expects opening to create that file and yield the four bundled rows in order. The second expects
 * a file that already exists to be used as it is.
 */
package com.lorvonor.spiritual_projection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The name must match the file DataBaseHandler opens, or these checks would look at a
     * different file.
     */
    private final File file = context.getDatabasePath("spiritual_protection.db");

    @Test
    public void firstOpenCopiesTheBundledDatabaseAndReadsItsRows() {
        file.getParentFile().delete();
        DataBaseHandler handler = new DataBaseHandler(context);
        handler.openDataBase().close();
        assertTrue(file.exists());

        List<CategoryItemModel> rows = handler.getDetails();
        assertEquals(4, rows.size());
        assertEquals("Prayer", rows.get(0).getCategoryTitle());
        assertEquals("Short prayers for every day", rows.get(0).getCategoryDesc());
        assertEquals("Gratitude", rows.get(3).getCategoryTitle());
    }

    @Test
    public void databaseAlreadyThereIsKept() {
        // openOrCreateDatabase needs the parent directory to exist before it can create the file.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE products (id INTEGER PRIMARY KEY, title TEXT, description TEXT)");
        // The values are bound as arguments; id 7 cannot be checked because CategoryItemModel has
        // no id getter.
        db.execSQL("INSERT INTO products VALUES (7, ?, ?)", new Object[] {"Kept", "Made here"});
        db.close();

        DataBaseHandler handler = new DataBaseHandler(context);
        handler.openDataBase().close();
        List<CategoryItemModel> rows = handler.getDetails();
        // Getting one row instead of the four bundled ones shows the handler read this file rather
        // than replacing it.
        assertEquals(1, rows.size());
        assertEquals("Kept", rows.get(0).getCategoryTitle());
        assertEquals("Made here", rows.get(0).getCategoryDesc());
    }
}
