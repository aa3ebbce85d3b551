/*
 * Declares every common setting on one builder in the static block, and pairs each with a setter
 * for a public static field. define stores a task that copies the value's current setting into its
 * field. onLoad runs all the tasks, in declaration order, when the event is for this spec. Until
 * then the list fields are null and the numbers zero. Static initialisers run in the order they
 * appear, so SPEC is built only after every define has run.
 */
package com.briveren.nautec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

// The mod's common settings: the code reads these fields, copied from the spec on every load and reload
public final class NTConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * One copy task per setting, in declaration order.
     */
    private static final List<Runnable> COPIES = new ArrayList<>();

    public static List<String> monumentLoweringDimensionBlacklist;
    public static List<String> deeperOceanDimensionBlacklist;
    public static double abyssalEnchanterStablePurity;
    public static double bioReactorBaseSpeed;
    public static int bacteriaColonySizeCap;
    public static int pressureForgeAcidUsage;
    public static int pressureForgeDepth;
    public static int pressureForgeWaterColumn;
    public static int pressureForgePowerUsage;
    public static int combustionDynamoWaterPerTick;
    public static int advancedCatalystFuelMultiplier;
    public static double advancedCatalystPurityMultiplier;
    public static int crystalGrowthPower;
    public static double enrichmentMinCrystalPurity;
    public static double enrichmentMaxPurity;
    public static int enrichmentMinPower;
    public static double enrichmentStep;
    public static double enrichmentRegression;
    public static double enrichmentMaxOverreach;

    static {
        // New list elements default to "", and the validator accepts strings only; List.copyOf
        // stores an immutable copy.
        define(BUILDER.comment("Dimension ids (e.g. minecraft:overworld) where ocean monuments keep their vanilla height")
                .defineListAllowEmpty("monumentLoweringDimensionBlacklist", List.of(), () -> "", o -> o instanceof String),
                v -> monumentLoweringDimensionBlacklist = List.copyOf(v));
        define(BUILDER.comment("Dimension ids where the vanilla ocean depth is kept")
                .defineListAllowEmpty("deeperOceanDimensionBlacklist", List.of(), () -> "", o -> o instanceof String),
                v -> deeperOceanDimensionBlacklist = List.copyOf(v));
        // Each defineInRange takes the default first, then the lowest and highest allowed value.
        define(BUILDER.defineInRange("abyssalEnchanterStablePurity", 90.0, 0.0, 100.0), v -> abyssalEnchanterStablePurity = v);
        define(BUILDER.defineInRange("bioReactorBaseSpeed", 1.0, 0.0, 64.0), v -> bioReactorBaseSpeed = v);
        define(BUILDER.defineInRange("bacteriaColonySizeCap", 100, 1, 10_000), v -> bacteriaColonySizeCap = v);
        define(BUILDER.defineInRange("pressureForgeAcidUsage", 100, 0, 16_000), v -> pressureForgeAcidUsage = v);
        define(BUILDER.defineInRange("pressureForgeDepth", 64, 1, 384), v -> pressureForgeDepth = v);
        define(BUILDER.defineInRange("pressureForgeWaterColumn", 16, 0, 384), v -> pressureForgeWaterColumn = v);
        define(BUILDER.defineInRange("pressureForgePowerUsage", 40, 0, 100_000), v -> pressureForgePowerUsage = v);
        define(BUILDER.defineInRange("combustionDynamoWaterPerTick", 5, 0, 1_000), v -> combustionDynamoWaterPerTick = v);
        define(BUILDER.defineInRange("advancedCatalystFuelMultiplier", 2, 1, 100), v -> advancedCatalystFuelMultiplier = v);
        define(BUILDER.defineInRange("advancedCatalystPurityMultiplier", 1.5, 0.0, 100.0), v -> advancedCatalystPurityMultiplier = v);
        // With Integer.MAX_VALUE as the top, the only limit is that the value is not negative.
        define(BUILDER.defineInRange("crystalGrowthPower", 200, 0, Integer.MAX_VALUE), v -> crystalGrowthPower = v);
        define(BUILDER.defineInRange("enrichmentMinCrystalPurity", 50.0, 0.0, 100.0), v -> enrichmentMinCrystalPurity = v);
        define(BUILDER.defineInRange("enrichmentMaxPurity", 100.0, 0.0, 100.0), v -> enrichmentMaxPurity = v);
        define(BUILDER.defineInRange("enrichmentMinPower", 500, 0, Integer.MAX_VALUE), v -> enrichmentMinPower = v);
        define(BUILDER.defineInRange("enrichmentStep", 0.5, 0.0, 100.0), v -> enrichmentStep = v);
        define(BUILDER.defineInRange("enrichmentRegression", 0.25, 0.0, 100.0), v -> enrichmentRegression = v);
        define(BUILDER.defineInRange("enrichmentMaxOverreach", 5.0, 0.0, 100.0), v -> enrichmentMaxOverreach = v);
    }

    /**
     * Must stay below the static block; built any earlier, the spec would miss every setting the
     * block defines.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private NTConfig() {
    }

    /**
     * The value is read only when the task runs, so nothing reads the spec before a config has
     * been loaded.
     */
    private static <T> void define(ModConfigSpec.ConfigValue<T> value, Consumer<T> field) {
        COPIES.add(() -> field.accept(value.get()));
    }

    static void onLoad(ModConfigEvent event) {
        // Any other spec's load is ignored, so another config cannot overwrite these fields.
        if (event.getConfig().getSpec() == SPEC) {
            COPIES.forEach(Runnable::run);
        }
    }
}
