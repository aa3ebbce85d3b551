package com.briveren.nautec.compat.jade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.briveren.nautec.content.reservoir.DeepSeaReservoirBlockEntity;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.transfer.resource.FluidResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.view.FluidView;
import snownee.jade.api.view.IClientExtensionProvider;
import snownee.jade.api.view.IServerExtensionProvider;
import snownee.jade.api.view.ViewGroup;

class DeepSeaReservoirFluidProviderTest {
    private final Map<Class<? extends Block>, IServerExtensionProvider<CompoundTag>> server = new HashMap<>();
    private final List<IClientExtensionProvider<CompoundTag, FluidView>> client = new ArrayList<>();

    @Test
    void jadeShowsTheReservoirFluidOnItsCoreAndParts() {
        // Jade's part: load the plugin, ask the providers registered for the looked-at block.
        NTJadePlugin plugin = new NTJadePlugin();
        plugin.register((provider, block) -> server.put(block, provider));
        plugin.registerClient(client::add);
        ClientLevel level = Launcher.level().build();
        BlockPos core = new BlockPos(0, 20, 0);
        level.setBlock(core, NTBlocks.DEEP_SEA_RESERVOIR.get().defaultBlockState(), 3);
        level.setBlock(core.offset(1, 1, -1), NTBlocks.DEEP_SEA_RESERVOIR_PART.get().defaultBlockState(), 3);
        level.setBlock(core.offset(3, 0, 0), NTBlocks.DEEP_SEA_RESERVOIR_PART.get().defaultBlockState(), 3);

        // Empty: an empty bar against the full capacity.
        assertView(view(level, core), Fluids.EMPTY, 0);
        ((DeepSeaReservoirBlockEntity) level.getBlockEntity(core)).fill(new FluidResource(Fluids.WATER, DataComponentPatch.EMPTY), 4_000);
        assertView(view(level, core), Fluids.WATER, 4_000);
        assertView(view(level, core.offset(1, 1, -1)), Fluids.WATER, 4_000);
        // Nothing for a part with no core in reach, nor for a block that is no reservoir (air).
        assertNull(DeepSeaReservoirFluidProvider.INSTANCE.getGroups(Launcher.blockAccessor(level, core.offset(3, 0, 0))));
        assertNull(DeepSeaReservoirFluidProvider.INSTANCE.getGroups(Launcher.blockAccessor(level, core.offset(-1, 0, 0))));
    }

    private FluidView view(ClientLevel level, BlockPos pos) {
        BlockAccessor accessor = Launcher.blockAccessor(level, pos);
        List<ViewGroup<CompoundTag>> groups = server.get(accessor.getBlock().getClass()).getGroups(accessor);
        return client.getFirst().getClientGroups(accessor, groups).getFirst().views.getFirst();
    }

    private static void assertView(FluidView view, Fluid fluid, long amount) {
        assertEquals(List.of(fluid, amount, DeepSeaReservoirBlockEntity.CAPACITY), List.of(view.fluid.getType(), view.current, view.max));
    }
}
