/*
 * Lists the head categories that openSkullsInventory can be given.
 */
package net.dalvodor.utils;

public enum SkullCategory {
    DECORATION,
    ANIMALS,
    PLANTS,
    BLOCKS,
    NUMBERS
}
