package com.google.android.play.core.review;

/**
 * Stand-in for Play's granted review flow.
 */
public final class ReviewInfo {
}
