/*
 * Maps the integers 0 to 21 onto 22 shared constant instances, so a raw value can be turned back
 * into a canonical object and read out again through getValue.
 */
package unnamed;

public final class IndexedEnum implements IntValued {

    /**
     * Each constant's value equals its suffix, and that number is the case label fromValue uses to
     * return it.
     */
    public static final IndexedEnum VALUE_0 = new IndexedEnum(0);
    public static final IndexedEnum VALUE_1 = new IndexedEnum(1);
    public static final IndexedEnum VALUE_2 = new IndexedEnum(2);
    public static final IndexedEnum VALUE_3 = new IndexedEnum(3);
    public static final IndexedEnum VALUE_4 = new IndexedEnum(4);
    public static final IndexedEnum VALUE_5 = new IndexedEnum(5);
    public static final IndexedEnum VALUE_6 = new IndexedEnum(6);
    public static final IndexedEnum VALUE_7 = new IndexedEnum(7);
    public static final IndexedEnum VALUE_8 = new IndexedEnum(8);
    public static final IndexedEnum VALUE_9 = new IndexedEnum(9);
    public static final IndexedEnum VALUE_10 = new IndexedEnum(10);
    public static final IndexedEnum VALUE_11 = new IndexedEnum(11);
    public static final IndexedEnum VALUE_12 = new IndexedEnum(12);
    public static final IndexedEnum VALUE_13 = new IndexedEnum(13);
    public static final IndexedEnum VALUE_14 = new IndexedEnum(14);
    public static final IndexedEnum VALUE_15 = new IndexedEnum(15);
    public static final IndexedEnum VALUE_16 = new IndexedEnum(16);
    public static final IndexedEnum VALUE_17 = new IndexedEnum(17);
    public static final IndexedEnum VALUE_18 = new IndexedEnum(18);
    public static final IndexedEnum VALUE_19 = new IndexedEnum(19);
    public static final IndexedEnum VALUE_20 = new IndexedEnum(20);
    public static final IndexedEnum VALUE_21 = new IndexedEnum(21);

    /**
     * Set once by the constructor and never changed.
     */
    public final int value;

    /**
     * The constructor is public, so instances can be built outside the table. Such an instance
     * carries a value but is not the shared constant, and since this class declares no equals, it
     * compares unequal to the constant with the same value.
     */
    public IndexedEnum(int value) {
        this.value = value;
    }

    /**
     * Returns the shared instance rather than a new one, so fromValue(7) == VALUE_7 holds and
     * identity comparison works for values obtained here.
     */
    public static final IndexedEnum fromValue(int value) {
        switch (value) {
            case 0: return VALUE_0;
            case 1: return VALUE_1;
            case 2: return VALUE_2;
            case 3: return VALUE_3;
            case 4: return VALUE_4;
            case 5: return VALUE_5;
            case 6: return VALUE_6;
            case 7: return VALUE_7;
            case 8: return VALUE_8;
            case 9: return VALUE_9;
            case 10: return VALUE_10;
            case 11: return VALUE_11;
            case 12: return VALUE_12;
            case 13: return VALUE_13;
            case 14: return VALUE_14;
            case 15: return VALUE_15;
            case 16: return VALUE_16;
            case 17: return VALUE_17;
            case 18: return VALUE_18;
            case 19: return VALUE_19;
            case 20: return VALUE_20;
            case 21: return VALUE_21;
        }
        // Any value outside 0 to 21, for example -1 or 22, throws IllegalArgumentException with no
        // message.
        throw new IllegalArgumentException();
    }

    /**
     * Returns the stored integer, so getValue() on fromValue(n) gives n back for every n from 0 to
     * 21.
     */
    @Override
    public final int getValue() {
        return this.value;
    }
}
