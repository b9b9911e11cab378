package app.tracker.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose observable DispatchRunnable notifies when its data changes.
 */
public class AdapterObserver extends RecyclerView.d {
}
