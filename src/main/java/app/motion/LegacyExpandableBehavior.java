package app.motion;

import behavior.ExpandableBehaviorBase;

/**
 * Deprecated alias of {@link ExpandableBehaviorBase}.
 */
@Deprecated
public class LegacyExpandableBehavior extends ExpandableBehaviorBase {}
