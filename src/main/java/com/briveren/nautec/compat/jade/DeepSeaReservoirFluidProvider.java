/*
 * Gives Jade a fluid view of a deep sea reservoir. On the server, getGroups resolves the reservoir
 * block entity from the accessor, either directly or through the core of a part block, and writes
 * a single fluid view of its contents against its capacity. On the client, getClientGroups reads
 * those groups back into fluid views. When no reservoir resolves, getGroups returns null instead
 * of a group.
 */
package com.briveren.nautec.compat.jade;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirBlockEntity;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirPartBlock;
import com.briveren.nautec.content.reservoir.ReservoirFluid;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.fluid.JadeFluidObject;
import snownee.jade.api.view.ClientViewGroup;
import snownee.jade.api.view.FluidView;
import snownee.jade.api.view.IClientExtensionProvider;
import snownee.jade.api.view.IServerExtensionProvider;
import snownee.jade.api.view.ViewGroup;

/**
 * Shows the fluid stored in a deep sea reservoir in Jade, also when looking at one of its part
 * blocks.
 */
public enum DeepSeaReservoirFluidProvider
        implements IServerExtensionProvider<CompoundTag>, IClientExtensionProvider<CompoundTag, FluidView> {
    /**
     * Single enum constant, used as the one provider instance.
     */
    INSTANCE;

    /**
     * Returned by getUid to identify this provider.
     */
    private static final ResourceLocation UID = Nautec.rl("deep_sea_reservoir");

    @Nullable
    private static DeepSeaReservoirBlockEntity reservoir(Accessor<?> accessor) {
        // Accessors that are not block accessors yield no reservoir.
        if (!(accessor instanceof BlockAccessor blockAccessor)) {
            return null;
        }
        if (blockAccessor.getBlockEntity() instanceof DeepSeaReservoirBlockEntity be) {
            return be;
        }
        // Part blocks are resolved to their core reservoir from the level, block state and
        // position; that lookup's result is returned as is, including null.
        if (blockAccessor.getBlock() instanceof DeepSeaReservoirPartBlock) {
            return DeepSeaReservoirPartBlock.core(
                    blockAccessor.getLevel(), blockAccessor.getBlockState(), blockAccessor.getPosition());
        }
        return null;
    }

    @Override
    @Nullable
    public List<ViewGroup<CompoundTag>> getGroups(Accessor<?> accessor) {
        DeepSeaReservoirBlockEntity reservoir = reservoir(accessor);
        if (reservoir == null) {
            return null;
        }
        ReservoirFluid fluid = reservoir.contents();
        // Empty contents are written as the empty fluid with amount 0, so a view is still written
        // with the reservoir's capacity; otherwise the fluid, amount and component patch are
        // carried over.
        JadeFluidObject jadeFluid = fluid.isEmpty()
                ? JadeFluidObject.of(Fluids.EMPTY, 0L)
                : JadeFluidObject.of(fluid.resource().getFluid(), fluid.amount(),
                        fluid.resource().getComponentsPatch());
        return List.of(new ViewGroup<>(List.of(FluidView.writeDefault(jadeFluid, reservoir.capacity()))));
    }

    @Override
    public List<ClientViewGroup<FluidView>> getClientGroups(
            Accessor<?> accessor, List<ViewGroup<CompoundTag>> groups) {
        // readDefault is the client counterpart of the writeDefault call in getGroups.
        return ClientViewGroup.map(groups, FluidView::readDefault, null);
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
