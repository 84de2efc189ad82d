package com.opera.android.flow;

/**
 * The messages of the user's flow, as the flow screen shows them.
 */
public interface FlowData {
    /** Hears messages being inserted, removed or changed, by position in the flow. */
    interface FlowDataListener {
        void onItemsInserted(int position, int count);

        void onItemsRemoved(int position, int count);

        void onItemChanged(int position);
    }

    /** The tracker of a file being sent to the flow, kept while its upload runs. */
    interface FlowDataChanges {
    }
}
