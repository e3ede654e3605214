/*
 * A single-method callback that passes an Action on to its implementer.
 */
package app.listeners;

import actions.Action;

public interface ItemActionListener {
    void onItemAction(Action action);
}
