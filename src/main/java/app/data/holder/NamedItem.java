/*
 * Mutable holder of one name string with getter and setter.
 */
package app.data.holder;

public final class NamedItem {

    public String name;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
