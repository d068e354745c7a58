package org.bukkit;

/** Stand-in for the Bukkit API. */
public enum Material {
	DIAMOND_BOOTS, STONE_SWORD, PAPER, FLINT_AND_STEEL, IRON_FENCE
}
