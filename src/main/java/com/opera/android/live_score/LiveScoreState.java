/*
 * Represents what the live-score view shows: either Empty, or Loaded with matches, a hasPermission
 * flag and an optional sponsor card. Callers handle a state by passing a StateVisitor to dispatch,
 * which calls onEmpty or onLoaded with the state itself, so no casts are needed. Both variants
 * compare by value, and LiveScoreViewModel relies on that to skip setting an equal state.
 */
package com.opera.android.live_score;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import unnamed.FeedCard;
import unnamed.SponsorCard;

public abstract class LiveScoreState {

    public abstract void dispatch(@NonNull StateVisitor visitor);

    public interface StateVisitor {

        void onLoaded(@NonNull Loaded state);

        void onEmpty();
    }

    public static final class Empty extends LiveScoreState {

        @Override
        public final void dispatch(@NonNull StateVisitor visitor) {
            visitor.onEmpty();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Class-only equality: a freshly built Empty equals the current one, so publishing
            // Empty again is skipped.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return getClass().hashCode();
        }
    }

    public static final class Loaded extends LiveScoreState {

        @NonNull
        public final com.google.common.collect.ImmutableList<FeedCard> matches;

        public final boolean hasPermission;

        @Nullable
        public final SponsorCard filter;

        public Loaded(@NonNull com.google.common.collect.ImmutableList<FeedCard> matches, boolean hasPermission, @Nullable SponsorCard filter) {
            this.matches = matches;
            this.hasPermission = hasPermission;
            this.filter = filter;
        }

        @Override
        public final void dispatch(@NonNull StateVisitor visitor) {
            visitor.onLoaded(this);
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null || this.getClass() != object.getClass()) {
                return false;
            }

            Loaded other = (Loaded) object;

            // matches compare as lists, element by element in order; filter may be null on either
            // side.
            return this.hasPermission == other.hasPermission
                    && Objects.equals(this.matches, other.matches)
                    && Objects.equals(this.filter, other.filter);
        }

        @Override
        public final int hashCode() {
            // Hashes the same three fields that equals compares, so equal states hash equally.
            return Objects.hash(matches, hasPermission, filter);
        }
    }
}
