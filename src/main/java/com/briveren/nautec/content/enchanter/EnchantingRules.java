/*
 * Turns an enchantment and a target level into the laser enchanter's limits and costs: every cost
 * is a per-level base times the level, the recipe's cost multiplier and an overenchant factor,
 * rounded to a long.
 */
package com.briveren.nautec.content.enchanter;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

// Costs and caps of laser enchanting; curses are not offered. Each level past the max multiplies all costs by OVERENCHANT_FACTOR.
public final class EnchantingRules {
    private static final int OVERENCHANT_LEVELS = 2;
    private static final int POWER_PER_LEVEL = 500;
    private static final int ENCHANT_TICKS = 100;
    private static final int EXPERIENCE_PER_LEVEL = 250;
    private static final double OVERENCHANT_FACTOR = 10;

    private static final TagKey<Enchantment> CURSE = TagKey.create(Registries.ENCHANTMENT,
            ResourceLocation.withDefaultNamespace("curse"));

    private EnchantingRules() {
    }

    public static boolean allowed(Holder<Enchantment> enchantment) {
        return !enchantment.is(CURSE);
    }

    public static int maxLevel(Holder<Enchantment> enchantment) {
        return enchantment.value().getMaxLevel();
    }

    public static int levelCap(Holder<Enchantment> enchantment) {
        return maxLevel(enchantment) + OVERENCHANT_LEVELS;
    }

    public static double overFactor(Holder<Enchantment> enchantment, int level) {
        // Levels at or below the max use 10^0 = 1, so the factor only grows once the level passes
        // the max.
        return Math.pow(OVERENCHANT_FACTOR, Math.max(0, level - maxLevel(enchantment)));
    }

    public static int sustainedPower(Holder<Enchantment> enchantment, int level, double costMultiplier) {
        // Narrowed to int by clamping, so a long cost above Integer.MAX_VALUE becomes that value
        // instead of wrapping.
        return (int) Math.min(Integer.MAX_VALUE, cost(enchantment, level, costMultiplier, POWER_PER_LEVEL));
    }

    public static long totalPower(Holder<Enchantment> enchantment, int level, double costMultiplier) {
        // The per-tick base carried over 100 ticks: 50,000 per level before the multipliers.
        return cost(enchantment, level, costMultiplier, POWER_PER_LEVEL * ENCHANT_TICKS);
    }

    public static int experienceMb(Holder<Enchantment> enchantment, int level, double costMultiplier) {
        return (int) Math.min(Integer.MAX_VALUE, cost(enchantment, level, costMultiplier, EXPERIENCE_PER_LEVEL));
    }

    // Math.round saturates at Long.MAX_VALUE, so huge overenchant costs stay positive
    private static long cost(Holder<Enchantment> enchantment, int level, double costMultiplier, double perLevel) {
        // Example: max 3, level 5 and multiplier 1.0 give 500 × 5 × 1.0 × 100 = 250,000 sustained
        // power.
        return Math.round(perLevel * level * costMultiplier * overFactor(enchantment, level));
    }
}
