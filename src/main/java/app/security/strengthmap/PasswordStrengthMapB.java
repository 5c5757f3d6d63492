/*
 * Fills an int table indexed by StrengthLevel ordinal, giving EASY 1, MIDIUM 2, STRONG 3,
 * VERY_STRONG 4 and EXTREMELY_STRONG 5.
 */
package app.security.strengthmap;

import app.core.strength.StrengthLevel;

/**
 * Maps {@link StrengthLevel} ordinals to the case numbers used by switches over it.
 */
public final class PasswordStrengthMapB {
    /**
     * Its length equals the number of enum constants, and unset slots keep the default 0; for
     * example, the slot at VERY_STRONG.ordinal() holds 4.
     */
    public static final int[] $SwitchMap$app$core$strength$StrengthLevel = new int[StrengthLevel.values().length];

    static {
        $SwitchMap$app$core$strength$StrengthLevel[StrengthLevel.EASY.ordinal()] = 1;
        $SwitchMap$app$core$strength$StrengthLevel[StrengthLevel.MIDIUM.ordinal()] = 2;
        $SwitchMap$app$core$strength$StrengthLevel[StrengthLevel.STRONG.ordinal()] = 3;
        $SwitchMap$app$core$strength$StrengthLevel[StrengthLevel.VERY_STRONG.ordinal()] = 4;
        $SwitchMap$app$core$strength$StrengthLevel[StrengthLevel.EXTREMELY_STRONG.ordinal()] = 5;
    }
}
