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

        public DataState(ArrayList arrayList, ImmutableList gVar) {
            super(StateType.DATA);
            // mixSites uses randomHolder.delegate as a Random, so each DataState draws from its own
            // generator.
            this.randomHolder = new SharingWrapper(12);
            this.dataSites = arrayList;
            this.pinnedSites = gVar;
        }

        /**
         * Returns the data sites with pinned sites placed at random, non-adjacent positions. If i
         * is 0 the result is empty. If there are no pinned sites, the data list comes back
         * unchanged. The result is not trimmed to i.
         */
        public final List<FavoriteRecord> mixSites(int i) {
            SharingWrapper sharingWrapper = this.randomHolder;
            List<FavoriteRecord> list = this.dataSites;
            if (i == 0) {
                list = Collections.emptyList();
            } else {
                ImmutableList<FavoriteRecord> gVar = this.pinnedSites;
                if (!gVar.isEmpty()) {
                    int size = list.size();
                    int i2 = 0;
                    int size2 = gVar.size();
                    if (size2 != 0) {
                        // This sets the number of pinned slots, capped by the number of pinned
                        // sites. i>=8 with at least 6 data sites gives 2 to min(i-6,4), so i=10
                        // gives 2 to 4. i>=4 with at least 3 data sites gives 1 to min(i-3,2).
                        // i>=2 with at least 1 data site gives 1. Otherwise it gives 0.
                        if (i < 8 || size < 6) {
                            if (i < 4 || size < 3) {
                                if (i >= 2 && size >= 1) {
                                    i2 = 1;
                                }
                            } else {
                                i2 = Math.min(size2, ((Random) sharingWrapper.delegate).nextInt((Math.min(i - 3, 2) - 1) + 1) + 1);
                            }
                        } else {
                            i2 = Math.min(size2, ((Random) sharingWrapper.delegate).nextInt((Math.min(i - 6, 4) - 2) + 1) + 2);
                        }
                    }
                    ArrayList arrayList = new ArrayList();
                    // The candidate slots are 0 to min(size+i2, i)-1. For example, size 5, i2 2
                    // and i 6 give slots 0 to 5.
                    for (int i3 = 0; i3 < Math.min(size + i2, i); i3++) {
                        arrayList.add(Integer.valueOf(i3));
                    }
                    HashSet hashSet = new HashSet();
                    // Each pick also removes its neighbours, so no two pinned sites are adjacent.
                    // If the candidates run out, fewer than i2 slots are picked. For example,
                    // picking 1 from 0 to 3 removes 0 and 2, which leaves only 3.
                    while (arrayList.size() > 0 && hashSet.size() < i2) {
                        int nextInt = ((Random) sharingWrapper.delegate).nextInt(((arrayList.size() - 1) - 0) + 1) + 0;
                        int intValue = ((Integer) arrayList.remove(nextInt)).intValue();
                        hashSet.add(Integer.valueOf(intValue));
                        arrayList.remove(Integer.valueOf(intValue - 1));
                        arrayList.remove(Integer.valueOf(intValue + 1));
                    }
                    ArrayList arrayList2 = new ArrayList();
                    int i4 = 0;
                    int i6 = 0;
                    // A picked slot takes the next pinned site, and any other slot takes the next
                    // data site.
                    for (int i5 = 0; i5 < list.size() + hashSet.size(); i5++) {
                        if (hashSet.contains(Integer.valueOf(i5)) && i4 < gVar.size()) {
                            arrayList2.add(gVar.get(i4));
                            i4++;
                        } else {
                            // If the data sites run out before the walk ends, the unmixed data
                            // list is returned instead.
                            if (i6 >= list.size()) {
                                return list;
                            }
                            arrayList2.add(list.get(i6));
                            i6++;
                        }
                    }
                    return arrayList2;
                }
            }
            return list;
        }
    }
}
