// Stand-in for Expo's record Field annotation.
package expo.modules.kotlin.records;
/** Marks a record property. */
public @interface Field {}
