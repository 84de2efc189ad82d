package com.opera.android.suggested_sites;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import unnamed.FavoriteRecord;
import unnamed.SharingWrapper;
import unnamed.TypedEntry;

/**
 * Each state carries its StateType. StateAdapter hands the state and that type to TypedEntry.
 */
public abstract class SuggestedSitesState {
    public final StateType filter;

    public static final class StateAdapter extends TypedEntry {
        public StateAdapter(SuggestedSitesState suggestedSitesState) {
            super(suggestedSitesState, suggestedSitesState.filter);
        }
    }

    public enum StateType {
        LOADING,
        DATA
    }

    public SuggestedSitesState(StateType stateType) {
        this.filter = stateType;
    }

    public static final class LoadingState extends SuggestedSitesState {
        public final int count;

        public LoadingState(int count) {
            super(StateType.LOADING);
            this.count = count;
        }
    }

    public static final class DataState extends SuggestedSitesState {
        public final List<FavoriteRecord> dataSites;
        public final SharingWrapper randomHolder;
        public final ImmutableList<FavoriteRecord> pinnedSites;

        public DataState(ArrayList dataSites, ImmutableList pinnedSites) {
            super(StateType.DATA);
            // mixSites uses randomHolder.delegate as a Random, so each DataState draws from its own
            // generator.
            this.randomHolder = new SharingWrapper(12);
            this.dataSites = dataSites;
            this.pinnedSites = pinnedSites;
        }

        /**
         * Returns the data sites with pinned sites placed at random, non-adjacent positions. If slotCount
         * is 0 the result is empty. If there are no pinned sites, the data list comes back
         * unchanged. The result is not trimmed to slotCount.
         */
        public final List<FavoriteRecord> mixSites(int slotCount) {
            SharingWrapper sharingWrapper = this.randomHolder;
            List<FavoriteRecord> list = this.dataSites;
            if (slotCount == 0) {
                list = Collections.emptyList();
            } else {
                ImmutableList<FavoriteRecord> pinned = this.pinnedSites;
                if (!pinned.isEmpty()) {
                    int size = list.size();
                    int pinnedCount = 0;
                    int size2 = pinned.size();
                    if (size2 != 0) {
                        // This sets the number of pinned slots, capped by the number of pinned
                        // sites. slotCount>=8 with at least 6 data sites gives 2 to min(slotCount-6,4), so slotCount=10
                        // gives 2 to 4. slotCount>=4 with at least 3 data sites gives 1 to min(slotCount-3,2).
                        // slotCount>=2 with at least 1 data site gives 1. Otherwise it gives 0.
                        if (slotCount < 8 || size < 6) {
                            if (slotCount < 4 || size < 3) {
                                if (slotCount >= 2 && size >= 1) {
                                    pinnedCount = 1;
                                }
                            } else {
                                pinnedCount = Math.min(size2, ((Random) sharingWrapper.delegate).nextInt((Math.min(slotCount - 3, 2) - 1) + 1) + 1);
                            }
                        } else {
                            pinnedCount = Math.min(size2, ((Random) sharingWrapper.delegate).nextInt((Math.min(slotCount - 6, 4) - 2) + 1) + 2);
                        }
                    }
                    ArrayList candidates = new ArrayList();
                    // The candidate slots are 0 to min(size+pinnedCount, slotCount)-1. For example, size 5, pinnedCount 2
                    // and slotCount 6 give slots 0 to 5.
                    for (int slot = 0; slot < Math.min(size + pinnedCount, slotCount); slot++) {
                        candidates.add(Integer.valueOf(slot));
                    }
                    HashSet pinnedSlots = new HashSet();
                    // Each pick also removes its neighbours, so no two pinned sites are adjacent.
                    // If the candidates run out, fewer than pinnedCount slots are picked. For example,
                    // picking 1 from 0 to 3 removes 0 and 2, which leaves only 3.
                    while (candidates.size() > 0 && pinnedSlots.size() < pinnedCount) {
                        int nextInt = ((Random) sharingWrapper.delegate).nextInt(((candidates.size() - 1) - 0) + 1) + 0;
                        int intValue = ((Integer) candidates.remove(nextInt)).intValue();
                        pinnedSlots.add(Integer.valueOf(intValue));
                        candidates.remove(Integer.valueOf(intValue - 1));
                        candidates.remove(Integer.valueOf(intValue + 1));
                    }
                    ArrayList mixed = new ArrayList();
                    int pinnedIndex = 0;
                    int dataIndex = 0;
                    // A picked slot takes the next pinned site, and any other slot takes the next
                    // data site.
                    for (int position = 0; position < list.size() + pinnedSlots.size(); position++) {
                        if (pinnedSlots.contains(Integer.valueOf(position)) && pinnedIndex < pinned.size()) {
                            mixed.add(pinned.get(pinnedIndex));
                            pinnedIndex++;
                        } else {
                            // If the data sites run out before the walk ends, the unmixed data
                            // list is returned instead.
                            if (dataIndex >= list.size()) {
                                return list;
                            }
                            mixed.add(list.get(dataIndex));
                            dataIndex++;
                        }
                    }
                    return mixed;
                }
            }
            return list;
        }
    }
}
