package com.briveren.nautec.content.blockentities.generators;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;
import com.briveren.nautec.registries.NTBlockEntities;
import com.briveren.nautec.tags.NTTags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** Slot 0 takes the combustion additive. */
public class CombustionDynamoBlockEntity extends ContainerBlockEntity {
    /** Power per tick while burning oil; refined fuel burns at twice the output and lasts twice as long per mB. */
    public static final int OIL_RATE = 40;
    public static final int OIL_TICKS_PER_MB = 2;

    private static final List<FuelTag> FUELS = List.of(
            new FuelTag(NTTags.Fluids.OIL, new Fuel(OIL_RATE, OIL_TICKS_PER_MB)),
            new FuelTag(NTTags.Fluids.FUEL, new Fuel(OIL_RATE * 2, OIL_TICKS_PER_MB * 2)));

    public CombustionDynamoBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.COMBUSTION_DYNAMO.get(), pos, state, 1);
    }

    public static int oilRate() {
        return OIL_RATE;
    }

    // One group per fuel tag, holding its source fluids; tags without any are left out
    public static List<FuelGroup> fuelGroups() {
        List<FuelGroup> groups = new ArrayList<>();
        for (FuelTag fuel : FUELS) {
            List<Fluid> fluids = new ArrayList<>();
            for (Holder<Fluid> fluid : BuiltInRegistries.FLUID.getTagOrEmpty(fuel.tag())) {
                if (fluid.value().isSource(fluid.value().defaultFluidState())) fluids.add(fluid.value());
            }
            if (!fluids.isEmpty()) groups.add(new FuelGroup(List.copyOf(fluids), fuel.fuel()));
        }
        return groups;
    }

    public record Fuel(int output, int ticksPerMb) {
    }

    public record FuelGroup(List<Fluid> fluids, Fuel fuel) {
    }

    private record FuelTag(TagKey<Fluid> tag, Fuel fuel) {
    }
}
