/*
 * Value holder for a scroll view's animated position, scroll-away padding and fling state, with
 * structural equality. equals compares all eight fields, hashCode folds them with multiplier 31,
 * and the no-argument constructor supplies defaults.
 */
package unnamed;

import android.graphics.Point;

public final class ScrollState {

  public final Point finalAnimatedPositionScroll;

  public final int scrollAwayPaddingTop;

  public final int scrollAwayPaddingBottom;

  /**
   * Defaults to (-1, -1), while finalAnimatedPositionScroll defaults to (0, 0).
   */
  public final Point lastStateUpdateScroll;

  public boolean isCanceled;

  public boolean isFinished;

  /**
   * Compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
   */
  public float decelerationRate;

  public boolean isUpdatedByScroll;

  public ScrollState(
      Point finalAnimatedPositionScroll,
      int scrollAwayPaddingTop,
      int scrollAwayPaddingBottom,
      Point lastStateUpdateScroll,
      boolean isCanceled,
      boolean isFinished,
      float decelerationRate,
      boolean isUpdatedByScroll) {
    this.finalAnimatedPositionScroll = finalAnimatedPositionScroll;
    this.scrollAwayPaddingTop = scrollAwayPaddingTop;
    this.scrollAwayPaddingBottom = scrollAwayPaddingBottom;
    this.lastStateUpdateScroll = lastStateUpdateScroll;
    this.isCanceled = isCanceled;
    this.isFinished = isFinished;
    this.decelerationRate = decelerationRate;
    this.isUpdatedByScroll = isUpdatedByScroll;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ScrollState)) {
      return false;
    }

    ScrollState other = (ScrollState) o;
    // Points are compared through Equality.areEqual, but hashCode calls hashCode on both points,
    // so they must be non-null whenever the state is hashed.
    if (!Equality.areEqual(finalAnimatedPositionScroll, other.finalAnimatedPositionScroll)) {
      return false;
    }
    if (scrollAwayPaddingTop != other.scrollAwayPaddingTop) {
      return false;
    }
    if (scrollAwayPaddingBottom != other.scrollAwayPaddingBottom) {
      return false;
    }
    if (!Equality.areEqual(lastStateUpdateScroll, other.lastStateUpdateScroll)) {
      return false;
    }
    if (isCanceled != other.isCanceled) {
      return false;
    }
    if (isFinished != other.isFinished) {
      return false;
    }
    if (Float.compare(decelerationRate, other.decelerationRate) != 0) {
      return false;
    }
    if (isUpdatedByScroll != other.isUpdatedByScroll) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order, each step multiplying the running value by 31 before
    // adding the next field.
    int a = finalAnimatedPositionScroll.hashCode() * 31;
    int b = HashCodes.combineInt(scrollAwayPaddingTop, a, 31);
    int c = HashCodes.combineInt(scrollAwayPaddingBottom, b, 31);
    int e =
        HashHelpers.combineBoolean(
            HashHelpers.combineBoolean((lastStateUpdateScroll.hashCode() + c) * 31, 31, isCanceled),
            31,
            isFinished);
    int g = HashCodes.combineFloat(decelerationRate, e, 31);
    return Boolean.hashCode(isUpdatedByScroll) + g;
  }

  @Override
  public String toString() {
    return "ReactScrollViewScrollState(finalAnimatedPositionScroll="
        + finalAnimatedPositionScroll
        + ", scrollAwayPaddingTop="
        + scrollAwayPaddingTop
        + ", scrollAwayPaddingBottom="
        + scrollAwayPaddingBottom
        + ", lastStateUpdateScroll="
        + lastStateUpdateScroll
        + ", isCanceled="
        + isCanceled
        + ", isFinished="
        + isFinished
        + ", decelerationRate="
        + decelerationRate
        + ", isUpdatedByScroll="
        + isUpdatedByScroll
        + ")";
  }

  public ScrollState() {
    // Defaults: final position at the origin, no padding, last update (-1, -1), not canceled,
    // already finished, rate 0.985, not updated by scroll.
    this(new Point(), 0, 0, new Point(-1, -1), false, true, (float) 0.985, false);
  }
}
