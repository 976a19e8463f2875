package i.a.a;

/**
 * STAND-IN (see b): the listener the update dialog calls when its button is pressed.
 */
public interface a {
    void a(b dialog);
}
