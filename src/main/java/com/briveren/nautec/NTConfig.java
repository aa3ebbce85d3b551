package com.briveren.nautec;

import java.util.List;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's common settings. The code reads the static fields, which are copied from the spec
 * whenever the config is loaded or reloaded.
 */
public final class NTConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.ConfigValue<List<? extends String>> MONUMENT_LOWERING_DIMENSION_BLACKLIST = BUILDER
            .comment("Dimension ids (e.g. minecraft:overworld) where ocean monuments keep their vanilla height")
            .defineListAllowEmpty("monumentLoweringDimensionBlacklist", List.of(), () -> "", o -> o instanceof String);
    private static final ModConfigSpec.ConfigValue<List<? extends String>> DEEPER_OCEAN_DIMENSION_BLACKLIST = BUILDER
            .comment("Dimension ids where the vanilla ocean depth is kept")
            .defineListAllowEmpty("deeperOceanDimensionBlacklist", List.of(), () -> "", o -> o instanceof String);

    private static final ModConfigSpec.DoubleValue ABYSSAL_ENCHANTER_STABLE_PURITY = BUILDER
            .comment("Purity at or above which the abyssal enchanter works without instability")
            .defineInRange("abyssalEnchanterStablePurity", 90.0, 0.0, 100.0);
    private static final ModConfigSpec.DoubleValue BIO_REACTOR_BASE_SPEED = BUILDER
            .comment("Items a bio reactor produces per cycle before the strain's multiplier")
            .defineInRange("bioReactorBaseSpeed", 1.0, 0.0, 64.0);
    private static final ModConfigSpec.IntValue BACTERIA_COLONY_SIZE_CAP = BUILDER
            .comment("Colony size at which bacteria produce at their full rate")
            .defineInRange("bacteriaColonySizeCap", 100, 1, 10_000);

    private static final ModConfigSpec.IntValue PRESSURE_FORGE_ACID_USAGE = BUILDER
            .comment("Etching acid (mB) a pressure forge uses per craft; 0 uses none")
            .defineInRange("pressureForgeAcidUsage", 100, 0, 16_000);
    private static final ModConfigSpec.IntValue PRESSURE_FORGE_DEPTH = BUILDER
            .comment("Deepest water depth a pressure forge recipe can ask for")
            .defineInRange("pressureForgeDepth", 64, 1, 384);
    private static final ModConfigSpec.IntValue PRESSURE_FORGE_WATER_COLUMN = BUILDER
            .comment("Water blocks needed above a pressure forge")
            .defineInRange("pressureForgeWaterColumn", 16, 0, 384);
    private static final ModConfigSpec.IntValue PRESSURE_FORGE_POWER_USAGE = BUILDER
            .comment("Power (FE/t) a pressure forge uses")
            .defineInRange("pressureForgePowerUsage", 40, 0, 100_000);
    private static final ModConfigSpec.IntValue COMBUSTION_DYNAMO_WATER_PER_TICK = BUILDER
            .comment("Water (mB) a combustion dynamo uses per tick")
            .defineInRange("combustionDynamoWaterPerTick", 5, 0, 1_000);

    private static final ModConfigSpec.IntValue ADVANCED_CATALYST_FUEL_MULTIPLIER = BUILDER
            .comment("Power (FE/t) multiplier of the advanced aquatic catalyst")
            .defineInRange("advancedCatalystFuelMultiplier", 2, 1, 100);
    private static final ModConfigSpec.DoubleValue ADVANCED_CATALYST_PURITY_MULTIPLIER = BUILDER
            .comment("Purity multiplier of the advanced aquatic catalyst")
            .defineInRange("advancedCatalystPurityMultiplier", 1.5, 0.0, 100.0);

    private static final ModConfigSpec.IntValue CRYSTAL_GROWTH_POWER = BUILDER
            .comment("Power (FE/t) a crystal cradle uses while growing a crystal seed")
            .defineInRange("crystalGrowthPower", 200, 0, Integer.MAX_VALUE);
    private static final ModConfigSpec.DoubleValue ENRICHMENT_MIN_CRYSTAL_PURITY = BUILDER
            .comment("Purity a crystal starts at in the bacterial enrichment catalyst")
            .defineInRange("enrichmentMinCrystalPurity", 50.0, 0.0, 100.0);
    private static final ModConfigSpec.DoubleValue ENRICHMENT_MAX_PURITY = BUILDER
            .comment("Purity the bacterial enrichment catalyst can reach at most")
            .defineInRange("enrichmentMaxPurity", 100.0, 0.0, 100.0);
    private static final ModConfigSpec.IntValue ENRICHMENT_MIN_POWER = BUILDER
            .comment("Power (FE/t) the bacterial enrichment catalyst needs")
            .defineInRange("enrichmentMinPower", 500, 0, Integer.MAX_VALUE);
    private static final ModConfigSpec.DoubleValue ENRICHMENT_STEP = BUILDER
            .comment("Purity gained per enrichment cycle")
            .defineInRange("enrichmentStep", 0.5, 0.0, 100.0);
    private static final ModConfigSpec.DoubleValue ENRICHMENT_REGRESSION = BUILDER
            .comment("Purity lost per cycle without enough power")
            .defineInRange("enrichmentRegression", 0.25, 0.0, 100.0);
    private static final ModConfigSpec.DoubleValue ENRICHMENT_MAX_OVERREACH = BUILDER
            .comment("How far above the maximum purity an enrichment may overshoot")
            .defineInRange("enrichmentMaxOverreach", 5.0, 0.0, 100.0);

    public static final ModConfigSpec SPEC = BUILDER.build();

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

    private NTConfig() {
    }

    // Listens to both Loading and Reloading.
    static void onLoad(ModConfigEvent event) {
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }
        monumentLoweringDimensionBlacklist = List.copyOf(MONUMENT_LOWERING_DIMENSION_BLACKLIST.get());
        deeperOceanDimensionBlacklist = List.copyOf(DEEPER_OCEAN_DIMENSION_BLACKLIST.get());
        abyssalEnchanterStablePurity = ABYSSAL_ENCHANTER_STABLE_PURITY.get();
        bioReactorBaseSpeed = BIO_REACTOR_BASE_SPEED.get();
        bacteriaColonySizeCap = BACTERIA_COLONY_SIZE_CAP.get();
        pressureForgeAcidUsage = PRESSURE_FORGE_ACID_USAGE.get();
        pressureForgeDepth = PRESSURE_FORGE_DEPTH.get();
        pressureForgeWaterColumn = PRESSURE_FORGE_WATER_COLUMN.get();
        pressureForgePowerUsage = PRESSURE_FORGE_POWER_USAGE.get();
        combustionDynamoWaterPerTick = COMBUSTION_DYNAMO_WATER_PER_TICK.get();
        advancedCatalystFuelMultiplier = ADVANCED_CATALYST_FUEL_MULTIPLIER.get();
        advancedCatalystPurityMultiplier = ADVANCED_CATALYST_PURITY_MULTIPLIER.get();
        crystalGrowthPower = CRYSTAL_GROWTH_POWER.get();
        enrichmentMinCrystalPurity = ENRICHMENT_MIN_CRYSTAL_PURITY.get();
        enrichmentMaxPurity = ENRICHMENT_MAX_PURITY.get();
        enrichmentMinPower = ENRICHMENT_MIN_POWER.get();
        enrichmentStep = ENRICHMENT_STEP.get();
        enrichmentRegression = ENRICHMENT_REGRESSION.get();
        enrichmentMaxOverreach = ENRICHMENT_MAX_OVERREACH.get();
    }
}
