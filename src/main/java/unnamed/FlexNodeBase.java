/*
 * Base for a layout node backed by Yoga's native library. Each instance allocates its own native
 * node, and every node uses one shared config created when the class is first loaded. Each style
 * setter sends the option's int value through JNI to the native node handle. Allocation is checked
 * for a zero pointer both for the config and for each node, and ErrorHelper.fail is called when
 * one comes back zero.
 */
package unnamed;

import com.facebook.yoga.YogaNative;

import java.util.Arrays;

public abstract class FlexNodeBase implements FlexNodeStyle {

  /**
   * Holds the native node handle; every setter writes through it, so it must be set before any of
   * them is called.
   */
  public final NativeYogaNode node;

  public final void setPositionType(PositionTypeValue positionType) {
    // Each setter sends only the option's intValue, so the enum values must match the native
    // constants.
    YogaNative.jni_YGNodeStyleSetPositionTypeJNI(node.c, positionType.intValue);
  }

  public final void setAlignItems(AlignValue alignItems) {
    YogaNative.jni_YGNodeStyleSetAlignItemsJNI(node.c, alignItems.intValue);
  }

  public final void setAlignSelf(AlignValue alignSelf) {
    YogaNative.jni_YGNodeStyleSetAlignSelfJNI(node.c, alignSelf.intValue);
  }

  public final void setAlignContent(AlignValue alignContent) {
    YogaNative.jni_YGNodeStyleSetAlignContentJNI(node.c, alignContent.intValue);
  }

  public final void setFlexDirection(FlexDirectionValue flexDirection) {
    YogaNative.jni_YGNodeStyleSetFlexDirectionJNI(node.c, flexDirection.intValue);
  }

  public final void setJustifyContent(JustifyValue justifyContent) {
    YogaNative.jni_YGNodeStyleSetJustifyContentJNI(node.c, justifyContent.intValue);
  }

  public final void setFlexWrap(WrapValue flexWrap) {
    YogaNative.jni_YGNodeStyleSetFlexWrapJNI(node.c, flexWrap.intValue);
  }

  public final void setDisplay(DisplayValue display) {
    YogaNative.jni_YGNodeStyleSetDisplayJNI(node.c, display.intValue);
  }

  public final void setOverflow(OverflowValue overflow) {
    YogaNative.jni_YGNodeStyleSetOverflowJNI(node.c, overflow.intValue);
  }

  @Override
  public final String toString() {
    return "[null 0]";
  }

  /**
   * Created once and shared by every node of every subclass.
   */
  public static final YogaConfigHandle defaultConfig;

  static {
    long configPtr = YogaNative.jni_YGConfigNewJNI();
    YogaConfigHandle config = new YogaConfigHandle();
    config.nativePointer = configPtr;
    // A zero pointer means the native side could not allocate the config.
    if (configPtr != 0L) {
      defaultConfig = config;
      YogaNative.jni_YGConfigSetPointScaleFactorJNI(configPtr, 0.0f);
      // Integer.MAX_VALUE sets every bit of the errata mask passed to the config.
      YogaNative.jni_YGConfigSetErrataJNI(
        defaultConfig.nativePointer,
        Integer.MAX_VALUE
      );
    } else {
      ErrorHelper.fail("Failed to allocate native memory");
      throw null;
    }
  }

  public FlexNodeBase() {
    float[] buffer;
    buffer = new float[9];
    YogaConfigHandle config = defaultConfig;
    // Each node is created under the shared config, so the config settings above apply to all
    // nodes.
    long node = YogaNative.jni_YGNodeNewWithConfigJNI(config.nativePointer);
    NativeYogaNode nativeNode = new NativeYogaNode();
    if (node != 0L) {
      nativeNode.c = node;
      nativeNode.a = config;
      this.node = nativeNode;
    } else {
      ErrorHelper.fail("Failed to allocate native memory" 
      );
      throw null;
    }
    Arrays.fill(buffer, Float.NaN);
  }
}
