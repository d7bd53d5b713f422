/*
 * Declares an empty class with no fields or methods.
 */
package de.ValviRix.NewReload;

public class Restart {
}
