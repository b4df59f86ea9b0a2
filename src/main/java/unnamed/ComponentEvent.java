package unnamed;
/**
 * A paywall component interaction to track. values: [0] component, [1] name, [2] value, [3] url, [4] origin index,
 * [5] destination index, [6] origin title, [7] destination title, [8] component index, [9..14] further context,
 * [15] origin package id, [16] destination package id, [17] origin product id, [18] destination product id.
 * A set mask bit i leaves value i at its default, null.
 */
public final class ComponentEvent {
    public final Object[] values;
    public ComponentEvent(EventComponent component, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8,
            Object a9, Object a10, Object a11, Object a12, Object a13, Object a14, Object a15, Object a16, Object a17, Object a18, int mask) {
        values = new Object[] {component, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18};
        for (int i = 1; i < values.length; i++) if ((mask & 1 << i) != 0) values[i] = null;
    }
}
