/*
 * Exercises the rating dialog's listeners and DispatchRunnable on a Main started by Robolectric,
 * using a plain AppCompatDialog and freshly built views instead of inflated layouts. Timing is
 * driven by idling the main looper for set durations. Pending layout requests on RecyclerViews
 * show whether an adapter announced a data change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.tracker.adapter.AdapterObserver;

import java.time.Duration;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.obroto.R;
import me.obroto.activity.Main;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private Main main;
    private AppCompatDialog dialog;

    @Before
    public void showDialog() {
        main = Robolectric.buildActivity(Main.class).setup().get();
        dialog = new AppCompatDialog(main);
        dialog.show();
    }

    /**
     * A throwaway Button makes each listener run through a real click.
     */
    private void click(View.OnClickListener listener) {
        Button button = new Button(main);
        button.setOnClickListener(listener);
        button.performClick();
    }

    @Test
    public void touchingTheThirdStarFillsThreeAndShowsSubmit() {
        ImageView[] stars = new ImageView[5];
        for (int i = 0; i < 5; i++) {
            stars[i] = new ImageView(main);
        }
        View submit = new View(main);
        submit.setVisibility(View.GONE);
        TextView cancel = new TextView(main);
        // Index 2 is zero-based: stars 0, 1 and 2 should get ic_star and stars 3 and 4
        // ic_star_border, as the loop below checks.
        stars[2].setOnTouchListener(new StarRatingTouchListener(2, stars[0], stars[1], stars[2], stars[3], stars[4], submit, cancel));

        // A single ACTION_DOWN at (1, 1) is sent. No move or up event follows.
        stars[2].dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));

        for (int i = 0; i < 5; i++) {
            assertEquals(i < 3 ? R.drawable.ic_star : R.drawable.ic_star_border, shadowOf(stars[i].getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals("Cancel", cancel.getText().toString());
        // The test requires a NullPointerException when the views are null, so a listener that
        // skipped missing views would fail here.
        assertThrows(NullPointerException.class,
                () -> new StarRatingTouchListener(5, null, null, null, null, null, null, null).onTouch(submit, null));
    }

    @Test
    public void rateOpensTheStorePageAndCloses() {
        // Index 1 is the rate action and 0 is close, as these tests use them.
        click(new RatingClickListener(1, dialog));

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=me.obroto", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateAsksForTheInAppReviewAfterThreeSecondsWhenFlagged() {
        // With this flag set, rate is expected to schedule the in-app review on the main looper
        // instead of opening the store page.
        main.getSharedPreferences("obroto", 0).edit().putBoolean("REQUEST_NATIVE_RATING", true).apply();
        click(new RatingClickListener(1, dialog));
        assertFalse(dialog.isShowing());
        // 2900 ms is just short of the expected 3000 ms delay, so nothing may have started yet.
        // The next 100 ms reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // ReviewManager's launchReviewFlow starts this action, so seeing it shows the review ran.
        assertEquals("com.google.android.play.core.review.REVIEW", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void closeOnlyCloses() {
        click(new RatingClickListener(0, dialog));

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dismissClosesThenRunsTheCallback() {
        boolean[] closedFirst = {false};
        // The callback records whether the dialog was already hidden when it ran, which proves
        // dismiss comes first. The cast selects the Kotlin function type the constructor takes.
        click(new DismissClickListener(0, dialog, (Function0<Boolean>) () -> closedFirst[0] = !dialog.isShowing()));

        assertTrue(closedFirst[0]);
    }

    @Test
    public void dispatchTellsEachAdapterKindItsDataChanged() {
        StartFragment start = (StartFragment) main.getFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView list = start.getBinding().recyclerView;
        // Lets the layout requested by setAdapter finish, so the flag starts false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(list.isLayoutRequested());
        // Kind 0 reaches the list through ParentFragment's StartFragment and its binding. A fresh
        // layout request shows the data-change notice arrived.
        new DispatchRunnable(0, new ParentFragment(start)).run();
        assertTrue(list.isLayoutRequested());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Kind 1 is given the adapter itself.
        new DispatchRunnable(1, list.getAdapter()).run();
        assertTrue(list.isLayoutRequested());

        AdapterObserver observer = new AdapterObserver();
        RecyclerView other = new RecyclerView(main);
        other.setAdapter(observer);
        // other is never attached to a window, so this call is what clears its layout request
        // before the check.
        other.layout(0, 0, 10, 10);
        assertFalse(other.isLayoutRequested());
        new DispatchRunnable(2, observer).run();
        assertTrue(other.isLayoutRequested());
    }
}
