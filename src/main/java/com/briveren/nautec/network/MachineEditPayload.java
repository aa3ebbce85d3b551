package com.briveren.nautec.network;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.blockentities.ConduitTapBlockEntity;
import com.briveren.nautec.content.blockentities.DistributorBlockEntity;
import com.briveren.nautec.content.spawner.ConfinedSpawnerBlockEntity;
import com.briveren.nautec.content.spawner.SpawnerFilterEntry;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A filter or request edit made in a screen, kept by the block entity at {@code pos}.
 * {@code target} is the distributor target the request belongs to; other kinds leave it 0.
 */
public record MachineEditPayload(BlockPos pos, Kind kind, int target, int slot, ItemStack item, FluidStack fluid)
        implements CustomPacketPayload {
    public static final Type<MachineEditPayload> TYPE = new Type<>(Nautec.rl("machine_edit"));
    private static final double REACH_BUFFER = 1.0;

    public enum Kind {
        SPAWNER_FILTER, ITEM_REQUEST, FLUID_REQUEST, ITEM_FILTER, FLUID_FILTER
    }

    public static void send(BlockPos pos, Kind kind, int target, int slot, ItemStack item) {
        PacketDistributor.sendToServer(new MachineEditPayload(pos, kind, target, slot, item, FluidStack.EMPTY));
    }

    public static void send(BlockPos pos, Kind kind, int target, int slot, FluidStack fluid) {
        PacketDistributor.sendToServer(new MachineEditPayload(pos, kind, target, slot, ItemStack.EMPTY, fluid));
    }

    @Override
    public Type<MachineEditPayload> type() {
        return TYPE;
    }

    // An edit out of the player's reach, or whose block entity is gone or of another kind, is dropped.
    public static void handle(MachineEditPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player.canInteractWithBlock(payload.pos(), REACH_BUFFER)) {
                payload.apply(player.level().getBlockEntity(payload.pos()));
            }
        });
    }

    private void apply(BlockEntity blockEntity) {
        switch (kind) {
            case SPAWNER_FILTER -> {
                if (blockEntity instanceof ConfinedSpawnerBlockEntity spawner) spawner.setFilter(slot, SpawnerFilterEntry.of(item));
            }
            case ITEM_REQUEST -> {
                if (blockEntity instanceof DistributorBlockEntity distributor) distributor.setItemRequest(target, slot, item);
            }
            case FLUID_REQUEST -> {
                if (blockEntity instanceof DistributorBlockEntity distributor) distributor.setFluidRequest(target, slot, fluid);
            }
            case ITEM_FILTER -> {
                if (blockEntity instanceof ConduitTapBlockEntity tap) tap.setItemFilter(slot, item);
            }
            case FLUID_FILTER -> {
                if (blockEntity instanceof ConduitTapBlockEntity tap) tap.setFluidFilter(slot, fluid);
            }
        }
    }
}
