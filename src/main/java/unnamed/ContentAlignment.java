/*
 * Nine alignment options: the centre, the four edges and the four corners. It also keeps an
 * entries list built from values() and a companion instance created when the class is initialized.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ContentAlignment {
  CENTER,
  LEADING,
  TRAILING,
  TOP,
  BOTTOM,
  TOP_LEADING,
  TOP_TRAILING,
  BOTTOM_LEADING,
  BOTTOM_TRAILING;

  private ContentAlignment() {
  }

  /**
   * Built once from values(), so its order follows the declaration order above.
   */
  private static final EnumEntries $ENTRIES = new EnumValueList(values());

  static {
    Companion = new ContentAlignmentCompanion();
  }
public static final ContentAlignmentCompanion Companion;
}
