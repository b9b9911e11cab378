package com.google.android.play.core.review;

import android.content.Context;

/**
 * Stand-in for Play's in-app review service (served only as an aar; the service is the Play
 * Store's): only what the app calls.
 */
public final class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
