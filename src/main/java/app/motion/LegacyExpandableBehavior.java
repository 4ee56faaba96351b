package app.motion;

import com.google.android.material.transformation.ExpandableBehavior;

/**
 * Deprecated alias of {@link ExpandableBehavior}.
 */
@Deprecated
public abstract class LegacyExpandableBehavior extends ExpandableBehavior {}
