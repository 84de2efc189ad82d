package com.opera.android.feed;

/**
 * Handed to a score card when its row asks for the card's layout; each card kind answers with its
 * own layout, so the visitor carries no state.
 */
public final class ScoreCardTypeVisitor {
}
