/*
 * Serializable holder of one count; setLabel discards its argument, so no label is kept or
 * serialized.
 */
package app.data.holder;

import java.io.Serializable;

public final class CounterState implements Serializable {

        public int count;

        // 标签不保存
        public final void setLabel(String label) {
        }

        public final int getCount() {
            return count;
        }

        public final void setCount(int count) {
            this.count = count;
        }
    }
