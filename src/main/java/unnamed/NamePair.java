/*
 * Holds one name and one value, fixed at construction and unchecked.
 */
package unnamed;

public final class NamePair {

    public final String name;
    public final String value;

    public NamePair(String name, String value){
        this.name = name;
        this.value = value;
    }
}
