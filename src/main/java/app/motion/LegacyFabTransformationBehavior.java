package app.motion;

import reveal.TransformationBehaviorBase;

/**
 * Deprecated alias of {@link TransformationBehaviorBase}.
 */
@Deprecated
public class LegacyFabTransformationBehavior extends TransformationBehaviorBase {}
