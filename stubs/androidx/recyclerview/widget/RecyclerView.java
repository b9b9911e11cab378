package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx's RecyclerView (served only as an aar): a View showing an adapter, which
 * lays out again when the adapter's observable says its data changed.
 */
public class RecyclerView extends View {
    private d adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public d getAdapter() {
        return adapter;
    }

    public void setAdapter(d adapter) {
        this.adapter = adapter;
        adapter.a_5.views.add(this);
        requestLayout();
    }

    /** An adapter; a_5 is its observable. */
    public abstract static class d {
        public final Observable a_5 = new Observable();
    }

    /** Tells the views showing an adapter about its changes. */
    public static final class Observable {
        final List<RecyclerView> views = new ArrayList<>();

        /** The data changed: every view showing it lays out again. */
        public void b() {
            for (RecyclerView view : views) {
                view.requestLayout();
            }
        }
    }
}
