/*
 * A bottom sheet holding one mutable result, which is null until set.
 */
package unnamed;
public class BottomSheet { public Object result; }
