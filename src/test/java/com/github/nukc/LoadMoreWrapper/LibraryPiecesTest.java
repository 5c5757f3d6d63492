/*
 * Exercises two library widgets under Robolectric. A LoadMoreAdapter is wired by hand around a
 * tiny adapter whose row count comes from the rows field, and the test counts how often its
 * load-more listener fires as the footer comes into view, new rows arrive and a failed load is
 * tapped. A CGLoginSwitchButton is built from an attribute set to check it shows the texts given
 * in the layout.
 */
package com.github.nukc.LoadMoreWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.widget.view.CGLoginSwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The library pieces run as the README shows them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Counts calls of the load-more listener; the expected counts rise by one at each step.
     */
    private int loads;
    /**
     * Read by the inner adapter's getItemCount, so changing it and notifying the adapter changes
     * the list size.
     */
    private int rows = 2;

    @Test
    public void loadMoreAsTheReadmeUsesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recycler);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return rows; }
        };

        // The wrapper's fields are set directly: the inner adapter, the listener that bumps loads,
        // the controller that holds the failed state, and a scroll listener.
        LoadMoreAdapter more = new LoadMoreAdapter(); more.innerAdapter = adapter; more.loadMoreListener = c -> loads++;
        more.loadMoreController = new LoadMoreAdapter.LoadMoreController(); more.scrollListener = new RecyclerView.OnScrollListener() {};
        // With hasMoreFooter set, one footer row follows the inner rows, as the count of 4
        // children for 3 rows shows.
        more.hasMoreFooter = true; more.headerLayoutId = more.noMoreLayoutId = more.loadFailedLayoutId = -1;
        // Forwards the inner adapter's changes to the wrapper so it rebinds with the new row
        // count.
        adapter.registerAdapterDataObserver(more.dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { more.notifyDataSetChanged(); } });
        recycler.setAdapter(more);
        ShadowLooper.idleMainLooper();
        // The first layout shows the footer after two rows, which fires the listener once.
        assertEquals("the footer asks for the next page", 1, loads);

        // The loading flag is cleared as after a finished load; with it still set, the footer
        // would not ask again.
        rows = 3; more.loading = false; adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        // Three rows plus the footer make four children.
        assertEquals(4, recycler.getChildCount());
        assertEquals(2, loads);

        more.loadMoreController.setLoadFailed(true); more.showLoadFailed = true; more.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        // Child 3 is the footer row, here shown in its failed state.
        recycler.getChildAt(3).performClick();
        assertFalse("a tap on the failed row clears the failure", more.loadMoreController.isLoadFailed());
        assertEquals("and asks again", 3, loads);

        // Detaching the wrapper leaves nothing bound to the activity's RecyclerView after the
        // test.
        recycler.setAdapter(null);
    }

    @Test
    public void loginSwitchTakesItsTextsFromTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Texts and size come from attributes as a layout would give them, so the constructor's
        // attribute reading is what is checked.
        CGLoginSwitchButton button = new CGLoginSwitchButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.switch_button_left_text, "密码")
                .addAttribute(R.attr.switch_button_right_text, "验证码")
                .addAttribute(R.attr.switch_button_text_size, "14").build());
        assertEquals("密码", button.psButton.getText().toString());
        assertEquals("验证码", button.phoneButton.getText().toString());
    }
}
