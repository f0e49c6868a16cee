// Stand-in for the host (Forge 1.11.2): not the real class, only the members this mod calls.
package net.minecraftforge.common.config;

/**
 * One value, or one list of values, of a Configuration.
 */
public class Property {

    private final String value;
    private final String[] values;
    String comment;

    Property(String value, String[] values) {
        this.value = value;
        this.values = values;
    }

    public String getString() {
        return value;
    }

    public String[] getStringList() {
        return values;
    }

}
