package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play's in-app review client: a flow is always granted, and launching it opens the
 * Play Store's review screen.
 */
public final class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        // Always granted here, unlike Play.
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        activity.startActivity(new Intent("com.google.android.play.core.review.REVIEW").setPackage("com.android.vending"));
        return new Task<>(null);
    }
}
