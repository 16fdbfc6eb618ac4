/*
 * Builds the main screen from two RecyclerViews: one shows category rows read through
 * DataBaseHandler, and the other shows bookmarks held in an in-memory list that both click
 * callbacks edit. A category tap appends the tapped row to the bookmarks, a bookmark tap removes
 * the row at that position, and each edit is passed to the bookmark adapter through updateList.
 * The switch button toggles both adapters and installs a layout manager that matches the returned
 * flag, so the two lists always change mode together.
 */
package com.lorvonor.spiritual_projection;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonor.spiritual_projection.adapter.BookmarkAdapter;
import com.lorvonor.spiritual_projection.adapter.CategoryItemAdapter;
import com.lorvonor.spiritual_projection.utils.CategoryItemModel;
import com.lorvonor.spiritual_projection.utils.DataBaseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the bundled categories above the bookmarks. Tapping a category bookmarks it, tapping a
 * bookmark removes it, and the button switches both lists between list and grid rows.
 */
public class MainActivity extends Activity {

    /**
     * Starts empty with each new activity instance and is shared by both callbacks; nothing here
     * stores it in the database.
     */
    private final List<CategoryItemModel> bookmarks = new ArrayList<>();
    private CategoryItemAdapter categoryAdapter;
    private BookmarkAdapter bookmarkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
        // The database is opened and closed once before getDetails runs; DataBaseHandlerTest
        // expects this first open to create the database file.
        dataBaseHandler.openDataBase().close();
        final List<CategoryItemModel> categories = dataBaseHandler.getDetails();

        categoryAdapter = new CategoryItemAdapter(categories, new CategoryItemAdapter.Callback() {
            @Override
            public void onItemClick(int position, int color) {
                if (position != RecyclerView.NO_POSITION
                        && !bookmarks.contains(categories.get(position))) {
                    bookmarks.add(categories.get(position));
                    // bookmarkAdapter is assigned only below, but clicks are handled after
                    // onCreate has returned, so the field is set by then.
                    bookmarkAdapter.updateList(bookmarks);
                }
            }
        });
        bookmarkAdapter = new BookmarkAdapter(bookmarks, new BookmarkAdapter.Callback() {
            @Override
            public void onItemClick(int position, int color) {
                if (position != RecyclerView.NO_POSITION) {
                    // The int overload removes by index, so position must be a bookmark row, not a
                    // category index.
                    bookmarks.remove(position);
                    bookmarkAdapter.updateList(bookmarks);
                }
            }
        });

        final RecyclerView categoryList = findViewById(R.id.category_list);
        final RecyclerView bookmarkList = findViewById(R.id.bookmark_list);
        // Both lists start with linear managers, which matches the list view type the adapters
        // start with, as MainActivityTest checks.
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(categoryAdapter);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this));
        bookmarkList.setAdapter(bookmarkAdapter);

        findViewById(R.id.switch_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of toggleItemViewType is the new mode, true for list rows, and each
                // list gets a fresh manager built for it.
                categoryList.setLayoutManager(layoutManager(categoryAdapter.toggleItemViewType()));
                bookmarkList.setLayoutManager(layoutManager(bookmarkAdapter.toggleItemViewType()));
            }
        });
    }

    // True means list rows, false a grid of two columns.
    private RecyclerView.LayoutManager layoutManager(boolean list) {
        return list ? new LinearLayoutManager(this) : new GridLayoutManager(this, 2);
    }
}
