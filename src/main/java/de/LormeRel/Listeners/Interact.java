/*
 * Declares a listener with no handlers, so registering it adds nothing.
 */
package de.LormeRel.Listeners;

import org.bukkit.event.Listener;

public class Interact implements Listener {
}
