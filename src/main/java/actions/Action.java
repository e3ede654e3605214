package actions;

/**
 * An action on an item, handed to an ItemActionListener.
 */
public class Action {
}
