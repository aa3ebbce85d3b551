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

// A filter or request edit made in a screen, kept by the block entity at pos: an item edit when fluid is empty, else a fluid edit.
// target is the distributor target the request belongs to; other block entities leave it 0.
public record MachineEditPayload(BlockPos pos, int target, int slot, ItemStack item, FluidStack fluid) implements CustomPacketPayload {
    public static final Type<MachineEditPayload> TYPE = new Type<>(Nautec.rl("machine_edit"));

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

    // An edit out of the player's reach, or whose block entity is gone or takes no such edit, is dropped.
    public static void handle(MachineEditPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player.canInteractWithBlock(payload.pos(), 1.0)) {
                payload.apply(player.level().getBlockEntity(payload.pos()));
            }
        });
    }

    private void apply(BlockEntity blockEntity) {
        switch (blockEntity) {
            case ConfinedSpawnerBlockEntity spawner when fluid.isEmpty() -> spawner.setFilter(slot, SpawnerFilterEntry.of(item));
            case DistributorBlockEntity distributor when fluid.isEmpty() -> distributor.setItemRequest(target, slot, item);
            case DistributorBlockEntity distributor -> distributor.setFluidRequest(target, slot, fluid);
            case ConduitTapBlockEntity tap when fluid.isEmpty() -> tap.setItemFilter(slot, item);
            case ConduitTapBlockEntity tap -> tap.setFluidFilter(slot, fluid);
            case null, default -> {
            }
        }
    }
}
