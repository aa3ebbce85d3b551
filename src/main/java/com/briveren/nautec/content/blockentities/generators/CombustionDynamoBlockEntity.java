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

// Slot 0 takes the combustion additive.
public class CombustionDynamoBlockEntity extends ContainerBlockEntity {
    // Power per tick while burning oil; refined fuel burns at twice the output and lasts twice as long per mB
    private static final Fuel OIL = new Fuel(40, 2);

    public CombustionDynamoBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.COMBUSTION_DYNAMO.get(), pos, state, 1);
    }

    public static int oilRate() {
        // 40 per tick, the output of the oil group.
        return OIL.output();
    }

    // One group per fuel tag, holding its source fluids; tags without any are left out
    public static List<FuelGroup> fuelGroups() {
        List<FuelGroup> groups = new ArrayList<>();
        // Oil is listed before fuel.
        group(groups, NTTags.Fluids.OIL, OIL);
        // Refined fuel doubles both values: 80 per tick, for 4 ticks per mB.
        group(groups, NTTags.Fluids.FUEL, new Fuel(OIL.output() * 2, OIL.ticksPerMb() * 2));
        return groups;
    }

    private static void group(List<FuelGroup> groups, TagKey<Fluid> tag, Fuel fuel) {
        List<Fluid> fluids = new ArrayList<>();
        for (Holder<Fluid> fluid : BuiltInRegistries.FLUID.getTagOrEmpty(tag)) {
            // Only source fluids are listed, so a tag's flowing variants never show up as separate
            // fuels.
            if (fluid.value().isSource(fluid.value().defaultFluidState())) fluids.add(fluid.value());
        }
        // A tag with no source fluid adds no group, so the list can hold fewer than two groups or
        // none.
        if (!fluids.isEmpty()) groups.add(new FuelGroup(fluids, fuel));
    }

    public record Fuel(int output, int ticksPerMb) {
    }

    public record FuelGroup(List<Fluid> fluids, Fuel fuel) {
    }
}
