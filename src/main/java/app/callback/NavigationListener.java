/*
 * Callback asking its implementer to open an activity class under a tag.
 */
package app.callback;

public interface NavigationListener {
     void startActivity(String tag, Class<?> cls);
}
