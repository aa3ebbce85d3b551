package com.briveren.nautec.network;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.blockentities.FilterBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// A filter or request edit made in a screen for the block entity at pos; target is the distributor's target, else 0.
public record MachineEditPayload(BlockPos pos, int target, int slot, ItemStack item, FluidStack fluid) implements CustomPacketPayload {
    public static final Type<MachineEditPayload> TYPE = new Type<>(Nautec.rl("machine_edit"));

    /**
     * These senders set exactly one of item or fluid. The other is sent empty. Both go from client
     * to server only.
     */
    public static void send(BlockPos pos, int target, int slot, ItemStack item) {
        PacketDistributor.sendToServer(new MachineEditPayload(pos, target, slot, item, FluidStack.EMPTY));
    }

    public static void send(BlockPos pos, int target, int slot, FluidStack fluid) {
        PacketDistributor.sendToServer(new MachineEditPayload(pos, target, slot, ItemStack.EMPTY, fluid));
    }

    @Override
    public Type<MachineEditPayload> type() {
        return TYPE;
    }

    // An edit out of the player's reach, or whose block entity is gone, is dropped.
    public static void handle(MachineEditPayload payload, IPayloadContext context) {
        // Runs on the main thread, because it reads the level and changes the block entity.
        context.enqueueWork(() -> {
            Player player = context.player();
            // The 1.0 adds one block to the player's interaction range for this check.
            if (player.canInteractWithBlock(payload.pos(), 1.0)
                    && player.level().getBlockEntity(payload.pos()) instanceof FilterBlockEntity filters) {
                filters.edit(payload.target(), payload.slot(), payload.item(), payload.fluid());
            }
        });
    }
}
