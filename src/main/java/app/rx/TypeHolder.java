/*
 * Keeps the Class object passed at construction and returns it from getType.
 */
package app.rx;

public class TypeHolder {

    public Class type;

    public <T> TypeHolder(Class<T> type) {
        this.type = type;
    }


    public Class getType() {
        return type;
    }
}
