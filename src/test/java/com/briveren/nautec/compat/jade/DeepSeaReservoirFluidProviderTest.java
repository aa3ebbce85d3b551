/*
 * Checks the Jade integration for the deep-sea reservoir. The plugin's registration callbacks are
 * captured into a map of server providers keyed by block class and a list of client providers. The
 * test then places a reservoir core with two part blocks and asks those providers for the fluid
 * view at a position, as Jade would. An empty core must report no fluid. The part one block
 * diagonally off the core must report the core's water after filling. The provider must return
 * null for the part three blocks away and for an air position.
 */
package com.briveren.nautec.compat.jade;

import static org.junit.jupiter.api.Assertions.*;

import com.briveren.nautec.content.reservoir.DeepSeaReservoirBlockEntity;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.transfer.resource.FluidResource;

import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

import snownee.jade.api.view.*;

class DeepSeaReservoirFluidProviderTest {
    /**
     * Server providers keyed by the block class they were registered for, as view() looks them up.
     */
    private final Map<Class<? extends Block>, IServerExtensionProvider<CompoundTag>> server = new HashMap<>();
    private final List<IClientExtensionProvider<CompoundTag, FluidView>> client = new ArrayList<>();
    private final ClientLevel level = Launcher.level().build();
    private final BlockPos core = new BlockPos(0, 20, 0);

    @Test
    void jadeShowsTheReservoirFluidOnItsCoreAndParts() {
        var plugin = new NTJadePlugin();
        plugin.register((provider, block) -> server.put(block, provider));
        plugin.registerClient(client::add);
        level.setBlock(core, NTBlocks.DEEP_SEA_RESERVOIR.get().defaultBlockState(), 3);
        var part = NTBlocks.DEEP_SEA_RESERVOIR_PART.get().defaultBlockState();
        level.setBlock(core.offset(1, 1, -1), part, 3);
        level.setBlock(core.offset(3, 0, 0), part, 3);

        assertEquals(List.of(Fluids.EMPTY, 0L), view(core));
        var reservoir = (DeepSeaReservoirBlockEntity) level.getBlockEntity(core);
        // Filling with the empty resource accepts nothing, even with 9,000 offered.
        assertEquals(0, reservoir.fill(FluidResource.EMPTY, 9_000));
        reservoir.fill(new FluidResource(Fluids.WATER, DataComponentPatch.EMPTY), 4_000);
        // The part reports the core's 4,000 of water, not a tank of its own.
        assertEquals(List.of(Fluids.WATER, 4_000L), view(core.offset(1, 1, -1)));
        // Nothing for a part with no core in reach, nor for a block that is no reservoir (air).
        for (var pos : List.of(core.offset(3, 0, 0), core.offset(-1, 0, 0)))
            assertNull(DeepSeaReservoirFluidProvider.INSTANCE.getGroups(Launcher.blockAccessor(level, pos)));
    }

    // Jade's part: ask the providers registered for the looked-at block.
    private List<Object> view(BlockPos pos) {
        var accessor = Launcher.blockAccessor(level, pos);
        // Server groups come from the provider registered for the looked-at block's class, then
        // the first client provider turns them into views; only the first view of the first group
        // is read.
        var view = client.getFirst().getClientGroups(accessor, server.get(accessor.getBlock().getClass()).getGroups(accessor)).getFirst().views.getFirst();
        // Every view must report the reservoir's full capacity as its maximum, however full it is.
        assertEquals(DeepSeaReservoirBlockEntity.CAPACITY, view.max);
        return List.of(view.fluid.getType(), view.current);
    }
}
