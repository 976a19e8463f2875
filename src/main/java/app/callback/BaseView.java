/*
 * Empty interface with no methods, so it sets no contract.
 */
package app.callback;

public interface BaseView  {
}
