package unnamed;

/**
 * The kind numbers of a message field in a message's packed field table (MessageInfo reads them):
 * the single kinds first, then the lists, the packed lists, group lists and maps; a kind above MAP
 * is a one-of member (its kind plus 51).
 */
public enum FieldType3 {
    MESSAGE(9),
    ENUM(12),
    GROUP(17),
    DOUBLE_LIST(18),
    MESSAGE_LIST(27),
    ENUM_LIST(30),
    ENUM_LIST_PACKED(44),
    GROUP_LIST(49),
    MAP(50);

    public final int id;

    FieldType3(int id) {
        this.id = id;
    }
}
