// Stand-in for the Bukkit server API: a place in a world; each block stands at its own.
package org.bukkit;

/**
 * Keeps no coordinates and compares by identity, unlike Bukkit's Location.
 */
public class Location {
}
