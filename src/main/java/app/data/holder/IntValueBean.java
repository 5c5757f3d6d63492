/*
 * Mutable holder exposing one int value through a getter and setter.
 */
package app.data.holder;

public class IntValueBean {

    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
