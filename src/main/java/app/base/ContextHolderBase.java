package app.base;

/**
 * Base of the holders that keep a context (ContextHolder); it holds nothing itself.
 */
public abstract class ContextHolderBase {
}
