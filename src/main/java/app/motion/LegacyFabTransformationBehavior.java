package app.motion;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Deprecated alias of {@link FabTransformationBehavior}.
 */
@Deprecated
public abstract class LegacyFabTransformationBehavior extends FabTransformationBehavior {}
