/*
 * Maps values from a keypoints array and a flags array into fixed slots of an output array and of
 * a small raw array. Each concrete mapper picks its own source for each slot, mostly through the
 * shared static copy helpers, and getSize reports how many output slots it claims. Helpers write
 * in place and never check lengths, so callers must size every array for the highest index the
 * chosen mapper uses. Only TrackingMapper keeps state between calls.
 */
package unnamed;

import java.util.BitSet;

public abstract class PoseMapper {

    /**
     * Default of 17 output slots, used by the six mappers that don't override it.
     */
    public int getSize() {
        return 17;
    }

    /**
     * Writes results into raw and output; keypoints and flags are only read by every mapper here.
     * Nothing is allocated, and any slot a mapper skips keeps the caller's previous value.
     */
    public abstract void map(float[] raw, float[] output, float[] keypoints, float[] flags);

    /**
     * Source indices skip 98: entries 96, 97, 99 and 100 fill dst 0 to 3.
     */
    public static void copyShoulders(float[] dst, float[] src) {
        float x = src[96];
        float y = src[97];
        float z = src[99];
        float w = src[100];
        dst[0] = x;
        dst[1] = y;
        dst[2] = z;
        dst[3] = w;
    }

    public static void copyElbows(float[] dst, float[] src) {
        float x = src[102];
        float y = src[103];
        dst[4] = x;
        dst[5] = y;
    }

    public static void copyNeck(float[] dst, float[] src) {
        float x = src[106];
        float y = src[107];
        dst[10] = x;
        dst[11] = y;
    }

    /**
     * The first two cross over, with 108 going to dst 9 and 109 to dst 8, and 110 goes to dst 16,
     * so dst needs at least 17 slots.
     */
    public static void copyEyes(float[] dst, float[] src) {
        float xLeft = src[108];
        float xRight = src[109];
        float eyeState = src[110];
        dst[9] = xLeft;
        dst[8] = xRight;
        dst[16] = eyeState;
    }

    /**
     * Copies the first two entries of the second array into the first two of the first; every
     * caller passes raw and keypoints, despite the parameter names.
     */
    public static void copyRootPoint(float[] output, float[] flags) {
        float x = flags[0];
        float y = flags[1];
        output[0] = x;
        output[1] = y;
    }

    /**
     * Entries 11 and 14, not adjacent, fill slots 2 and 3; callers pass raw and keypoints.
     */
    public static void copyHandTips(float[] output, float[] flags) {
        float x = flags[11];
        float y = flags[14];
        output[2] = x;
        output[3] = y;
    }

    /**
     * Turns entries 15 and 16 into four 0-or-1 indicators with a dead zone of plus or minus 0.5:
     * flags[15] = -0.7 sets output 14 to 1 and 15 to 0, while 0.3 or exactly 0.5 leaves both at 0.
     * It fills output 12 to 15, the same slots as copyMouth.
     */
    public static void setSideFlags(float[] output, float[] flags) {
        float x = flags[15];
        float y = flags[16];
        output[14] = x < -0.5f ? 1.0f : 0.0f;
        output[15] = x > 0.5f ? 1.0f : 0.0f;
        output[12] = y < -0.5f ? 1.0f : 0.0f;
        output[13] = y > 0.5f ? 1.0f : 0.0f;
    }

    /**
     * Fills output 12 to 15 from entries 19 to 22 with 19 and 20 swapped, overlapping
     * setSideFlags, so whichever runs last decides those slots.
     */
    public static void copyMouth(float[] output, float[] src) {
        float a = src[20];
        float b = src[19];
        float c = src[21];
        float d = src[22];
        output[13] = a;
        output[12] = b;
        output[14] = c;
        output[15] = d;
    }

    /**
     * Picks its sources from the index list given at construction, sorting each index into a role;
     * a later index in the same role overwrites an earlier one, so [17, 23] keeps 23 as tiltIndex.
     */
    public static final class ConfigurableMapper extends PoseMapper {

        public final boolean flagHigh;
        public final boolean bothPresent;
        /**
         * -1 means no index for that role was given; map then falls back to fixed flags entries or
         * leaves raw 2 and 3 alone.
         */
        public int tiltIndex = -1;
        public int rollIndex = -1;
        public int leftIndex = -1;
        public int rightIndex = -1;

        public ConfigurableMapper(int[] indices, BitSet flags) {
            // Bit 110 of the set only decides whether getSize reports 17 or 16 slots; map writes
            // output 16 through copyEyes either way.
            flagHigh = flags.get(110);
            int pairCount = 0;
            for (int i : indices) {
                switch (i) {
                    case 11:
                    case 12:
                        leftIndex = i;
                        break;
                    case 13:
                    case 14:
                        rightIndex = i;
                        break;
                    case 15:
                    case 16:
                        // Counts every 15 or 16, repeats included, so [15, 15] also makes
                        // bothPresent true and [15, 16, 16] makes it false.
                        pairCount++;
                        break;
                    case 17:
                    case 23:
                        tiltIndex = i;
                        break;
                    case 18:
                    case 19:
                    case 22:
                        rollIndex = i;
                        break;
                    default:
                        break;
                }
            }
            bothPresent = pairCount == 2;
        }

        @Override
        public int getSize() {
            return flagHigh ? 17 : 16;
        }

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            copyShoulders(output, flags);
            copyElbows(output, flags);
            copyNeck(output, flags);
            copyEyes(output, flags);
            copyRootPoint(raw, keypoints);
            // Both tilt and roll indices are needed to read keypoints: [17, 22] reads keypoints 17
            // and 22, while [17] alone falls back to flags 104 and 105.
            if (tiltIndex != -1 && rollIndex != -1) {
                float a = keypoints[tiltIndex];
                float b = keypoints[rollIndex];
                output[6] = a;
                output[7] = b;
            } else {
                float a = flags[104];
                float b = flags[105];
                output[6] = a;
                output[7] = b;
            }
            // Without both a left and a right index, raw 2 and 3 keep whatever the caller left
            // there.
            if (leftIndex != -1 && rightIndex != -1) {
                float a = keypoints[leftIndex];
                float b = keypoints[rightIndex];
                raw[2] = a;
                raw[3] = b;
            }
            // Output 12 to 15 come from keypoints through setSideFlags when exactly two 15-or-16
            // entries were counted, otherwise from flags through copyMouth.
            if (bothPresent) {
                setSideFlags(output, keypoints);
            } else {
                copyMouth(output, flags);
            }
        }
    }

    /**
     * Keeps state across calls: once keypoints 11 or 14 is nonzero, that side stays active for the
     * life of the mapper, even when the value later returns to 0.
     */
    public static final class TrackingMapper extends PoseMapper {

        public boolean leftActive;
        public boolean rightActive;

        @Override
        public int getSize() {
            return 16;
        }

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            // Flags 96 to 105 fill output 0 to 5 and 8 to 11 in order, leaving 6 and 7 for the
            // side values.
            output[0] = flags[96];
            output[1] = flags[97];
            output[2] = flags[98];
            output[3] = flags[99];
            output[4] = flags[100];
            output[5] = flags[101];
            output[8] = flags[102];
            output[9] = flags[103];
            output[10] = flags[104];
            output[11] = flags[105];
            float left = keypoints[11];
            if (left != 0) {
                leftActive = true;
            }
            float right = keypoints[14];
            if (right != 0) {
                rightActive = true;
            }
            // An active side maps [-1, 1] onto [0, 1]: -1 gives 0, 0 gives 0.5 and 1 gives 1. An
            // inactive side reports 0.
            if (leftActive) {
                output[6] = (left + 1.0f) / 2.0f;
            } else {
                output[6] = 0.0f;
            }
            if (rightActive) {
                output[7] = (right + 1.0f) / 2.0f;
            } else {
                output[7] = 0.0f;
            }
            setSideFlags(output, keypoints);
            copyRootPoint(raw, keypoints);
            // Raw 2 and 3 come from keypoints 12 and 13, not from 11 and 14 as in copyHandTips.
            raw[2] = keypoints[12];
            raw[3] = keypoints[13];
        }
    }

    /**
     * Its constructor only checks whether 12 appears among the indices; that one flag chooses
     * map's branch.
     */
    public static final class MaxMapper extends PoseMapper {

        public final boolean hasIndex12;

        public MaxMapper(int[] indices) {
            boolean found = false;
            for (int i : indices) {
                if (i == 12) {
                    found = true;
                    break;
                }
            }
            hasIndex12 = found;
        }

        @Override
        public int getSize() {
            return 16;
        }

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            copyShoulders(output, flags);
            copyElbows(output, flags);
            copyEyes(output, flags);
            copyRootPoint(raw, keypoints);
            setSideFlags(output, keypoints);
            float a = flags[106];
            float b = flags[107];
            float c = flags[98];
            float d = flags[101];
            // Each slot keeps the larger of two flags: flags 106 = 0.2 and 98 = 0.6 give output 10
            // = 0.6.
            output[10] = Math.max(a, c);
            output[11] = Math.max(b, d);
            if (hasIndex12) {
                // Both slots read keypoints 11: above 0.01 it goes to output 6, below -0.01 its
                // negation goes to output 7, and in between both stay 0. E.g. -0.4 gives 0 and
                // 0.4.
                float l = keypoints[11];
                output[6] = l > 0.01f ? l : 0.0f;
                float r = keypoints[11];
                output[7] = -r > 0.01f ? -r : 0.0f;
                raw[2] = keypoints[12];
                raw[3] = keypoints[13];
            } else {
                // Without 12, flags 104 and 105 fill output 6 and 7 and raw 2 and 3 come from
                // copyHandTips.
                float handX = flags[104];
                float handY = flags[105];
                output[6] = handX;
                output[7] = handY;
                copyHandTips(raw, keypoints);
            }
        }
    }

    /**
     * Reports 18 slots; output 17 takes flags 130, so flags needs at least 131 entries.
     */
    public static final class EighteenMapper extends PoseMapper {

        @Override
        public int getSize() {
            return 18;
        }

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            copyShoulders(output, flags);
            copyElbows(output, flags);
            copyNeck(output, flags);
            copyEyes(output, flags);
            setSideFlags(output, keypoints);
            copyRootPoint(raw, keypoints);
            copyHandTips(raw, keypoints);
            float tilt = keypoints[23];
            float roll = keypoints[22];
            output[6] = tilt;
            output[7] = roll;
            output[17] = flags[130];
        }
    }

    /**
     * Uses the default 17 slots; output 12 to 15 come from flags through copyMouth and output 6
     * and 7 from keypoints 17 and 18.
     */
    public static final class BasicMapper extends PoseMapper {

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            copyShoulders(output, flags);
            copyElbows(output, flags);
            copyNeck(output, flags);
            copyEyes(output, flags);
            copyMouth(output, flags);
            copyRootPoint(raw, keypoints);
            copyHandTips(raw, keypoints);
            float a = keypoints[17];
            float b = keypoints[18];
            output[6] = a;
            output[7] = b;
        }
    }

    /**
     * Reports 19 slots; output 17 and 18 take flags 188 and 189, so flags needs at least 190
     * entries.
     */
    public static final class ExtendedMapper extends PoseMapper {

        @Override
        public int getSize() {
            return 19;
        }

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            copyShoulders(output, flags);
            copyElbows(output, flags);
            float a = keypoints[23];
            float b = keypoints[22];
            output[6] = a;
            output[7] = b;
            copyNeck(output, flags);
            copyEyes(output, flags);
            setSideFlags(output, keypoints);
            output[17] = flags[188];
            output[18] = flags[189];
            copyRootPoint(raw, keypoints);
            copyHandTips(raw, keypoints);
        }
    }

    /**
     * Same slots as MinimalMapper except that output 6 and 7 come from keypoints 17 and 18 rather
     * than 23 and 22.
     */
    public static final class FlatMapper extends PoseMapper {

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            copyShoulders(output, flags);
            copyElbows(output, flags);
            copyNeck(output, flags);
            copyEyes(output, flags);
            float a = keypoints[17];
            float b = keypoints[18];
            output[6] = a;
            output[7] = b;
            setSideFlags(output, keypoints);
            copyRootPoint(raw, keypoints);
            copyHandTips(raw, keypoints);
        }
    }

    /**
     * Same result as BasicMapper except that the two pairs in output 0 to 3 trade places: flags 99
     * and 100 fill 0 and 1, flags 96 and 97 fill 2 and 3.
     */
    public static final class SwappedMapper extends PoseMapper {

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            float a = flags[96];
            float b = flags[97];
            float c = flags[99];
            float d = flags[100];
            output[0] = c;
            output[1] = d;
            output[2] = a;
            output[3] = b;
            copyElbows(output, flags);
            copyNeck(output, flags);
            copyMouth(output, flags);
            copyEyes(output, flags);
            float e = keypoints[17];
            float f = keypoints[18];
            output[6] = e;
            output[7] = f;
            copyRootPoint(raw, keypoints);
            copyHandTips(raw, keypoints);
        }
    }

    /**
     * Output 6 and 7 take keypoints 23 and 22 in that order, and output 12 to 15 come from
     * setSideFlags.
     */
    public static final class MinimalMapper extends PoseMapper {

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            copyShoulders(output, flags);
            copyElbows(output, flags);
            copyNeck(output, flags);
            copyEyes(output, flags);
            float a = keypoints[23];
            float b = keypoints[22];
            output[6] = a;
            output[7] = b;
            setSideFlags(output, keypoints);
            copyRootPoint(raw, keypoints);
            copyHandTips(raw, keypoints);
        }
    }

    /**
     * Output 4 and 5 are not written; flags 102 and 103, which copyElbows puts there, go to output
     * 6 and 7, and raw 2 and 3 take keypoints 12 and 13.
     */
    public static final class CompactMapper extends PoseMapper {

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            copyShoulders(output, flags);
            float a = flags[102];
            float b = flags[103];
            output[6] = a;
            output[7] = b;
            copyNeck(output, flags);
            copyEyes(output, flags);
            setSideFlags(output, keypoints);
            copyRootPoint(raw, keypoints);
            raw[2] = keypoints[12];
            raw[3] = keypoints[13];
        }
    }

    public static final class ScaledMapper extends PoseMapper {

        @Override
        public void map(float[] raw, float[] output, float[] keypoints, float[] flags) {
            float a = flags[96];
            float b = flags[97];
            float c = flags[98];
            float d = flags[99];
            // The first three entries rotate: flags 97 goes to 0, 98 to 1 and 96 to 2, while 99
            // stays at 3.
            output[0] = b;
            output[1] = c;
            output[2] = a;
            output[3] = d;
            float e = flags[100];
            float f = flags[101];
            output[4] = e;
            output[5] = f;
            float g = keypoints[12];
            float h = keypoints[13];
            // Maps [-1, 1] onto [0, 1], the same as (1 + g) / 2: g = 1 gives 1, 0 gives 0.5, -1
            // gives 0.
            float scaledG = 1.0f - (1.0f - g) / 2.0f;
            float scaledH = 1.0f - (1.0f - h) / 2.0f;
            output[6] = scaledG;
            output[7] = scaledH;
            float i = flags[104];
            float j = flags[105];
            output[8] = i;
            output[9] = j;
            // Unlike copyEyes, flags 109 and 108 land in output 10 and 11, while output 8 and 9
            // hold flags 104 and 105.
            float k = flags[109];
            float l = flags[108];
            output[10] = k;
            output[11] = l;
            float m = flags[110];
            output[16] = m;
            setSideFlags(output, keypoints);
            copyRootPoint(raw, keypoints);
            copyHandTips(raw, keypoints);
        }
    }
}
