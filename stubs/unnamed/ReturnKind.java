// Stand-in for Expo modules' converter return kinds.
package unnamed;

public enum ReturnKind { WRITEABLE_MAP, INT_ARRAY, STRING }
