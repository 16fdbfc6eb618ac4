/*
 * Drives MainActivity under Robolectric and reads the laid-out child views of its two
 * RecyclerViews, so every assertion is about visible rows rather than adapter contents. Each test
 * builds a fresh activity, clicks rows or the switch button, and then idles the main looper before
 * checking row text, child count, view type and layout manager.
 */
package com.lorvonor.spiritual_projection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A tall screen, so that every bundled category has a row on it.
@Config(qualifiers = "h900dp")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView categories;
    private RecyclerView bookmarks;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        categories = activity.findViewById(R.id.category_list);
        bookmarks = activity.findViewById(R.id.bookmark_list);
    }

    private void click(View view) {
        view.performClick();
        // Runs posted work such as adapter updates and relayout, so the child views reflect the
        // click before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(RecyclerView list, int row, int id) {
        // row indexes a laid-out child, so only rows currently on screen can be reached.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    // 0 is the list layout, 1 the grid layout.
    private static int viewType(RecyclerView list) {
        // Only the first child is read, so the list must hold at least one row or getChildAt
        // returns null.
        return list.getChildViewHolder(list.getChildAt(0)).getItemViewType();
    }

    @Test
    public void startShowsEveryCategoryAsListRows() {
        assertEquals(4, categories.getChildCount());
        assertEquals("Prayer", text(categories, 0, R.id.cat_item_title));
        assertEquals("Short prayers for every day", text(categories, 0, R.id.cat_item_description));
        assertEquals("Gratitude", text(categories, 3, R.id.cat_item_title));
        assertEquals(0, viewType(categories));
        assertFalse(categories.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void tappingCategoryBookmarksItOnceAndTappingBookmarkRemovesIt() {
        click(categories.getChildAt(1));
        // The second tap on the same category checks the duplicate guard, so exactly one bookmark
        // should remain.
        click(categories.getChildAt(1));
        assertEquals(1, bookmarks.getChildCount());
        assertEquals("Meditation", text(bookmarks, 0, R.id.cat_item_title));

        click(bookmarks.getChildAt(0));
        assertEquals(0, bookmarks.getChildCount());
    }

    @Test
    public void switchPutsBothListsIntoGridAndBack() {
        // One category is bookmarked first so that the bookmark list has a child for viewType to
        // read after switching.
        click(categories.getChildAt(0));
        click(activity.findViewById(R.id.switch_view));
        for (RecyclerView list : new RecyclerView[] {categories, bookmarks}) {
            // Grid mode is a GridLayoutManager with two columns, paired with view type 1 in each
            // adapter.
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(1, viewType(list));
        }

        click(activity.findViewById(R.id.switch_view));
        for (RecyclerView list : new RecyclerView[] {categories, bookmarks}) {
            assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
            assertEquals(0, viewType(list));
        }
    }
}
