/*
 * Moves a tracked float toward a target while an animation runs, and is built once per animation
 * with one of two step behaviours chosen by mode. On each frame it receives an AnimationScope,
 * takes the scope's current animated value, and converts the change since the last frame into a
 * delta. It hands that delta to FlingMath.applyDelta or to the DeltaConsumer and reports it
 * through onUpdate. It then records the new position in the shared FloatHolder, so the next
 * frame's delta is measured from there.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimateToValueAction implements Function1 {
  /**
   * Limit the animated value is compared against and coerced toward; in mode 0 only its magnitude
   * decides whether the limit has been reached.
   */
  public final float target;
  /**
   * Last position already applied; each frame's delta is measured from it, and each frame updates
   * it.
   */
  public final FloatHolder state;
  public final DeltaConsumer animation;
  public final Function1 onUpdate;

  /**
   * 0 selects the threshold branch; every other value selects the consume-and-check branch.
   */
  public final int mode;

  public AnimateToValueAction(
      float target,
      FloatHolder state,
      DeltaConsumer animation,
      Function1 onUpdate,
      int mode) 
  {
    this.mode = mode;
    this.target = target;
    this.state = state;
    this.animation = animation;
    this.onUpdate = onUpdate;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object p0) {
    switch (mode) {
      case 0:
        AnimationScope animEvaluator = (AnimationScope)p0;
        float absVel = Math.abs(
          ((Number) animEvaluator.valueState.getValue()).floatValue()
        );
        float absTargetValue = Math.abs(target);

        // Compares magnitudes only, so a target of -20 is reached once the value is at 20 or -20.
        if (absVel >= absTargetValue) {
          float animTarget = FlingMath.coerceToTarget(
            ((Number) animEvaluator.valueState.getValue()).floatValue(),
            target
          );
          FlingMath.applyDelta(
            animEvaluator,
            animation,
            onUpdate,
            animTarget - state.value
          );
          // Stops the animation once the limit is reached, so no frame runs past it; state is then
          // pinned to the coerced value.
          animEvaluator.cancelAnimation();
          state.value = animTarget;
        } else {
          FlingMath.applyDelta(
            animEvaluator,
            animation,
            onUpdate,
            ((Number) animEvaluator.valueState.getValue()).floatValue() - state.value
          );
          // Reads the live value again rather than adding the delta, so state matches the
          // animation exactly even if applyDelta fell short.
          state.value = ((Number) animEvaluator.valueState.getValue()).floatValue();
        }
        break;
      default:
        AnimationScope animEval = (AnimationScope)p0;
        float animTarget2 = FlingMath.coerceToTarget(
          ((Number) animEval.valueState.getValue()).floatValue(),
          target
        );
        // For example, with state 10 and coerced value 15, diff is 5.
        float diff = animTarget2 - state.value;
        float finalDelta;
        try {
          // The consumer returns how much of diff it used; a CancellationException counts as
          // nothing used and also stops the animation.
          finalDelta = animation.consume(diff);
        } catch (CancellationException expected) {
          animEval.cancelAnimation();
          finalDelta = 0.0f;
        }
        onUpdate.invoke(finalDelta);
        // stop when not everything was consumed or the value moved past the target
        if (Math.abs(
          diff - finalDelta
        ) > 0.5f || animTarget2 != ((Number) animEval.valueState.getValue()).floatValue()) {
          animEval.cancelAnimation();
        }
        // Adds only the consumed part: with diff 5 and 3 consumed, the gap is 2, which exceeds
        // 0.5, so the animation is cancelled and state becomes 13.
        state.value += finalDelta;
        break;
    }
    return Unit.INSTANCE;
  }
}
