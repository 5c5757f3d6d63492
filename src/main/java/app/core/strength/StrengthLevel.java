package app.core.strength;

/**
 * Password strength, weakest first.
 */
public enum StrengthLevel {
    EASY, MIDIUM, STRONG, VERY_STRONG, EXTREMELY_STRONG
}
