package app.tracker.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that DispatchRunnable tells when its data changes.
 */
public class AdapterObserver extends RecyclerView.Adapter {
}
