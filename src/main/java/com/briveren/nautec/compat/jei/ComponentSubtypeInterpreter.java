package com.briveren.nautec.compat.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Splits a stack into JEI ingredient entries by chosen data-component values, so variants of the
 * same item that carry different components show separately.
 *
 * <p>Only the given components take part in the key; each is read from the defaulted stack rather
 * than the patch, so an explicit value that merely restates its default still collapses to one
 * entry.
 */
public final class ComponentSubtypeInterpreter implements ISubtypeInterpreter<ItemStack> {
    private final DataComponentType<?>[] types;

    public ComponentSubtypeInterpreter(DataComponentType<?>[] types) {
        this.types = types;
    }

    @Override
    @Nullable
    public Object getSubtypeData(ItemStack stack, UidContext context) {
        List<Object> values = new ArrayList<>(types.length);
        boolean any = false;
        for (DataComponentType<?> type : types) {
            Object value = stack.get(type);
            // A missing component is kept as a null in the list so positions stay aligned with the
            // type order.
            any |= value != null;
            values.add(value);
        }
        // Null when none of the types are present, so stacks without any of them count as having
        // no subtype.
        return any ? values : null;
    }

    @Override
    public String getLegacyStringSubtypeInfo(ItemStack stack, UidContext context) {
        Object data = getSubtypeData(stack, context);
        // Stacks with no subtype data map to an empty string.
        return data == null ? "" : data.toString();
    }
}
