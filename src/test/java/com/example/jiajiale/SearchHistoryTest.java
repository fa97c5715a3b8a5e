/*
 * Drives SearchActivity through a search and checks that the search history survives a reopening
 * until it is cleared. A query typed into the field and submitted with the keyboard's search
 * action closes the screen, returning the text and a type as result extras. A second screen then
 * lists that query as its only history entry, and its delete control empties the history, so a
 * third opening hides the list. Every screen is built by open() with the same intent, and the
 * history persists across the three activity instances of the one test.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void aSearchIsKeptInTheHistoryUntilCleared() {
        // Starts the backend through StandIn before any screen is built, so ConstantApp.init has
        // already run when SearchActivity is created.
        StandIn.start();
        SearchActivity first = open();
        EditText edit = first.findViewById(R.id.et_serch);
        edit.setText("曲江");
        // Calling onEditorAction with IME_ACTION_SEARCH submits the query as the keyboard's search
        // key would; the screen then finishes with a result instead of staying open.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(first.isFinishing());
        Intent result = shadowOf(first).getResultIntent();
        assertEquals("曲江", result.getStringExtra("searchtext"));
        assertEquals("租房", result.getStringExtra("searchtype"));

        SearchActivity again = open();
        RecyclerView history = again.findViewById(R.id.serch_rv);
        // The holder at position 0 exists only because open() idled the looper after setup, which
        // lets the list lay out its rows.
        TextView tag = history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.serchhistory_tv);
        assertEquals("曲江", tag.getText().toString());
        assertEquals(1, history.getAdapter().getItemCount());
        again.findViewById(R.id.serch_detele).performClick();

        // After deletion, a fresh screen hides the list entirely (GONE) rather than showing it
        // empty.
        assertEquals(View.GONE, open().findViewById(R.id.serch_rv).getVisibility());
    }

    private static SearchActivity open() {
        // As the home tab's search bar opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("chattype", true);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // With a condition that is already true, idleUntil skips its loop and runs exactly one
        // idle pass of the main looper.
        StandIn.idleUntil(() -> true);
        return screen;
    }
}
