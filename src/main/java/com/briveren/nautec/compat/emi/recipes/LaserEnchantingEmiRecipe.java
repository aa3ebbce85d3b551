/*
 * Shows an EMI view for one enchantment applied by the laser enchanter, where the cost depends on
 * a level the player picks inside the view. A Selection object is the recipe the base class holds,
 * and it carries the mutable chosen level. Every slot, the tank, the text and the level buttons
 * read from that one object, so clicking a button changes what all of them show on the next
 * render. Costs come from EnchantingRules and the recipe's reagent scaling. The constructor fixes
 * lookup data: books for every regular level as outputs, and the plain book, reagent and
 * experience at the maximum level as inputs.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.NTConfig;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.content.enchanter.EnchantingRules;
import com.briveren.nautec.content.menus.RecipeTransfer;
import com.briveren.nautec.content.recipes.LaserEnchantingRecipe;
import com.briveren.nautec.content.reservoir.ReservoirText;
import com.briveren.nautec.tags.NTTags;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.Bounds;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.TankWidget;
import dev.emi.emi.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.material.Fluid;

/**
 * Laser enchanting for one enchantment: a book, or a supported item when overenchanting, plus reagent
 * and experience. A selector inside the canvas picks the level, and the slots, tank and text follow it.
 */
public class LaserEnchantingEmiRecipe extends NTEmiRecipe<LaserEnchantingEmiRecipe.Selection> {
    private static final int WIDTH = 176;
    private static final int HEIGHT = 52;

    /**
     * TOP leaves room above for the enchantment name, which LevelText draws at TOP - 8.
     */
    private static final int TOP = 10;
    /**
     * The tank sits between the left slot column at x 1 and the arrow at x 38; its frame fills
     * from x 20 to 34.
     */
    private static final int TANK_X = 21;
    private static final int TANK_Y = TOP + 1;
    private static final int TANK_WIDTH = 12;
    private static final int TANK_HEIGHT = 36;
    private static final int ARROW_X = 38;
    private static final int ARROW_Y = 21;
    private static final int OUTPUT_X = 66;
    /**
     * Cost text starts one pixel right of TEXT_X and is trimmed to WIDTH - TEXT_X, 88 pixels.
     */
    private static final int TEXT_X = 88;

    /**
     * The selector spans x 38 to 84 below the arrow; with 11 pixel buttons, the down button starts
     * at 39 and the up button at 74.
     */
    private static final int SELECTOR_X = 38;
    private static final int SELECTOR_Y = 41;
    private static final int SELECTOR_WIDTH = 46;
    private static final int BUTTON_SIZE = 11;

    /**
     * The arrow animates over a fixed 100 ticks rather than a per-level duration.
     */
    private static final int ARROW_TICKS = 100;
    private static final int TEXT_COLOR = EmiCanvas.DARK;
    private static final int OVERENCHANT_COLOR = 0xFFB07A10;

    // Values under a million are written out in full, larger ones compacted.
    private static final long COMPACT_FROM = 1_000_000L;

    /**
     * The level chosen in the canvas, and everything that depends on it.
     */
    public static final class Selection {
        /**
         * The underlying recipe, read for the cost multiplier, the reagent ingredient and the
         * reagent scaling.
         */
        private final LaserEnchantingRecipe recipe;
        private final Holder<Enchantment> enchantment;
        /**
         * Raw level as last set; it can sit outside the valid range, so readers go through
         * level(), which clamps it.
         */
        private int level;

        private Selection(LaserEnchantingRecipe recipe, Holder<Enchantment> enchantment) {
            this.recipe = recipe;
            this.enchantment = enchantment;
            // Starts at the highest regular level, so a new view shows the strongest book without
            // overenchanting.
            this.level = maxLevel();
        }

        /** The chosen level, held inside the range the selector allows. */
        public int level() {
            // With a cap of 7, a stored 9 reads as 7 and a stored 0 as 1; Math.clamp throws if the
            // cap is below 1.
            return Math.clamp(this.level, 1, levelCap());
        }

        private void setLevel(int level) {
            this.level = level;
        }

        /** The highest level reached without overenchanting. */
        public int maxLevel() {
            return EnchantingRules.maxLevel(this.enchantment);
        }

        /** The highest level the selector reaches. */
        public int levelCap() {
            return EnchantingRules.levelCap(this.enchantment);
        }

        /** Whether the chosen level is past the maximum and so asks for a supported item. */
        public boolean overenchanted() {
            // With a maximum of 5, levels 6 and up count as overenchanted.
            return level() > maxLevel();
        }

        /** Power drawn per tick at the chosen level. */
        public int sustained() {
            // This and the other costs are recomputed from the clamped level on each call, so
            // nothing goes stale after setLevel.
            return EnchantingRules.sustainedPower(this.enchantment, level(), this.recipe.costMultiplier());
        }

        /** Total power at the chosen level. */
        public long total() {
            return EnchantingRules.totalPower(this.enchantment, level(), this.recipe.costMultiplier());
        }

        /** Experience in mB at the chosen level. */
        public int experience() {
            return EnchantingRules.experienceMb(this.enchantment, level(), this.recipe.costMultiplier());
        }

        /** The reagent count, scaled no further than the maximum level. */
        public int reagentCount() {
            // With a maximum of 5 and a chosen 7, the reagent is priced as for level 5.
            return this.recipe.reagentCount(Math.min(level(), maxLevel()));
        }

        /** Transfer entries for the chosen level: a book or a supported item, and the reagent. */
        public List<RecipeTransfer.Entry> transfer() {
            // Slot 0 takes a plain book at regular levels; when overenchanted it instead accepts
            // any supported item, built fresh on each call.
            Ingredient target = Ingredient.of(Items.BOOK);
            if (overenchanted()) {
                List<ItemStack> items = new ArrayList<>();
                for (Holder<Item> item : this.enchantment.value().getSupportedItems()) {
                    items.add(new ItemStack(item));
                }
                target = Ingredient.of(items.toArray(ItemStack[]::new));
            }
            // Entry indices 0 and 1 name the target and reagent positions; the reagent count
            // follows the chosen level.
            return List.of(
                    new RecipeTransfer.Entry(0, target, 1),
                    new RecipeTransfer.Entry(1, this.recipe.input().ingredient(), reagentCount())
            );
        }
    }

    /**
     * One enchanted book per regular level, indexed by level - 1, which result() relies on.
     */
    private final List<EmiStack> books = new ArrayList<>();
    /**
     * Each item the enchantment supports, used both as overenchanting targets and as the base for
     * overenchanted results.
     */
    private final List<ItemStack> targets = new ArrayList<>();
    private final EmiStack book = EmiStack.of(Items.BOOK);

    public LaserEnchantingEmiRecipe(ResourceLocation id, LaserEnchantingRecipe recipe, Holder<Enchantment> enchantment) {
        super(NTEmiPlugin.LASER_ENCHANTING, id, new Selection(recipe, enchantment), WIDTH, HEIGHT);
        // this.recipe is the Selection here, so the loop runs up to its maximum regular level.
        for (int level = 1; level <= this.recipe.maxLevel(); level++) {
            books.add(EmiStack.of(book(level)));
        }
        for (Holder<Item> item : enchantment.value().getSupportedItems()) {
            targets.add(new ItemStack(item));
        }
        // Reagent and experience are computed now, at the starting maximum level, so lookups carry
        // the regular maximum cost.
        inputs.add(book);
        inputs.add(reagent());
        inputs.add(experience());
        // Books of every regular level count as outputs.
        outputs.addAll(books);
    }

    private ItemStack book(int level) {
        // this.recipe.enchantment reads the Selection's private field, which the enclosing class
        // may access.
        return EnchantedBookItem.createForEnchantment(new EnchantmentInstance(this.recipe.enchantment, level));
    }

    /** What goes on the left: the supported items when overenchanting, a book otherwise. */
    private EmiIngredient target() {
        if (!this.recipe.overenchanted()) {
            return book;
        }
        // Supported items are offered together as one ingredient, so the slot cycles through them.
        List<EmiStack> stacks = new ArrayList<>();
        for (ItemStack target : targets) {
            stacks.add(EmiStack.of(target));
        }
        return EmiIngredient.of(stacks);
    }

    private EmiIngredient result() {
        int level = this.recipe.level();
        if (!this.recipe.overenchanted()) {
            // Not overenchanted means 1 <= level <= maxLevel, so index level - 1 always falls
            // within books.
            return books.get(level - 1);
        }
        List<EmiStack> stacks = new ArrayList<>();
        for (ItemStack target : targets) {
            // Each target is copied before enchanting so the shared targets list keeps unenchanted
            // stacks across level changes.
            ItemStack result = target.copy();
            result.enchant(this.recipe.enchantment, level);
            stacks.add(EmiStack.of(result));
        }
        return EmiIngredient.of(stacks);
    }

    private EmiIngredient reagent() {
        // The count follows the chosen level through reagentCount, which stops scaling at the
        // maximum.
        return EmiIngredient.of(this.recipe.recipe.input().ingredient(), this.recipe.reagentCount());
    }

    private EmiIngredient experience() {
        List<EmiStack> stacks = new ArrayList<>();
        // Every fluid in the experience tag is offered, keeping only source forms so flowing
        // variants are left out.
        for (Holder<Fluid> fluid : BuiltInRegistries.FLUID.getTagOrEmpty(NTTags.Fluids.EXPERIENCE)) {
            if (fluid.value().isSource(fluid.value().defaultFluidState())) {
                // The amount is at least 1 mB, so a level costing zero experience still shows its
                // fluids.
                stacks.add(EmiStack.of(fluid.value(), Math.max(1, this.recipe.experience())));
            }
        }
        return EmiIngredient.of(stacks);
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        // Each time the widgets are built the selection starts at the maximum level.
        this.recipe.setLevel(this.recipe.maxLevel());

        // Frame and background for the tank are drawn first so the tank widget paints over them;
        // the tank skips its own back.
        canvas.fill(TANK_X - 1, TOP, TANK_X + TANK_WIDTH + 1, TOP + TANK_HEIGHT + 2, 0xFF1E2221);
        canvas.fill(TANK_X, TANK_Y, TANK_X + TANK_WIDTH, TANK_Y + TANK_HEIGHT, 0xFF16201F);
        // Each LevelSlot gets a starting stack but shows whatever its supplier returns, so target,
        // reagent and result change with the level.
        canvas.add(new LevelSlot(book, this::target, 1, TANK_Y));
        canvas.add(new LevelSlot(reagent(), this::reagent, 1, TANK_Y + 20));
        canvas.add(new LevelTank(experience(), this::experience, TANK_X, TANK_Y)).drawBack(false);
        // The result slot starts with the highest regular book; its tooltip adds the configured
        // stable purity at one decimal.
        canvas.add(new LevelSlot(books.get(books.size() - 1), this::result, OUTPUT_X, ARROW_Y))
                .recipeContext(this)
                .appendTooltip(Component.translatable("nautec.jei.laser_enchanting.stable",
                        String.format(Locale.ROOT, "%.1f", NTConfig.abyssalEnchanterStablePurity)
                ).withStyle(ChatFormatting.GRAY));

        canvas.arrow(ARROW_X, ARROW_Y, ARROW_TICKS);

        // Text and selector share the same Selection, so a click in the selector changes the costs
        // drawn by LevelText.
        canvas.add(new LevelText(this.recipe));
        canvas.add(new LevelSelector(this.recipe));
    }

    private static String format(long value) {
        // Below a million, values get grouping commas, so 123456 reads 123,456; from a million on
        // ReservoirText.compact shortens them.
        return value < COMPACT_FROM ? String.format(Locale.ROOT, "%,d", value) : ReservoirText.compact(value);
    }

    private static String factor(double value) {
        // Rounds a double factor for display, pinning values at or past the long range to
        // Long.MAX_VALUE first; 2.6 shows as 3.
        return format(value >= Long.MAX_VALUE ? Long.MAX_VALUE : Math.round(value));
    }

    /** The enchantment name and what the chosen level costs, recalculated as the level moves. */
    private static final class LevelText extends Widget {
        /**
         * Empty bounds give this text widget no area for tooltips or clicks.
         */
        private static final Bounds NONE = new Bounds(0, 0, 0, 0);

        private final Selection selection;

        private LevelText(Selection selection) {
            this.selection = selection;
        }

        @Override
        public Bounds getBounds() {
            return NONE;
        }

        @Override
        public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
            Font font = Minecraft.getInstance().font;
            int lineHeight = font.lineHeight;
            // The name is trimmed to the full view width and drawn above the slots.
            graphics.drawString(font,
                    font.plainSubstrByWidth(this.selection.enchantment.value().description().getString(), WIDTH),
                    1, TOP - 8, TEXT_COLOR, false);
            // Each cost line sits one font line below the last, starting at TOP + 2, and all are
            // recomputed from the Selection on every render.
            line(graphics, font, Component.translatable("nautec.jei.laser_enchanting.sustained",
                            format(this.selection.sustained())),
                    TOP + 2, TEXT_COLOR);
            line(graphics, font, Component.translatable("nautec.jei.laser_enchanting.total",
                            format(this.selection.total())),
                    TOP + 2 + lineHeight, TEXT_COLOR);
            line(graphics, font, Component.translatable("nautec.jei.laser_enchanting.experience",
                            format(this.selection.experience())),
                    TOP + 2 + 2 * lineHeight, TEXT_COLOR);
            // The overenchanting factor line appears only past the maximum level, in the warning
            // color.
            if (this.selection.overenchanted()) {
                line(graphics, font, Component.translatable("nautec.jei.laser_enchanting.overenchant",
                                factor(EnchantingRules.overFactor(this.selection.enchantment, this.selection.level()))),
                        TOP + 2 + 3 * lineHeight, OVERENCHANT_COLOR);
            }
        }

        private static void line(GuiGraphics graphics, Font font, Component text, int y, int color) {
            // Lines are cut to the 88 pixels right of TEXT_X so they stay inside the view.
            graphics.drawString(font, font.plainSubstrByWidth(text.getString(), WIDTH - TEXT_X), TEXT_X + 1, y + 1, color, false);
        }
    }

    /** A slot that shows whatever the supplier gives for the chosen level. */
    private static final class LevelSlot extends SlotWidget {
        /**
         * Queried each time EMI asks for the stack, so the slot follows the current selection.
         */
        private final Supplier<EmiIngredient> shown;

        private LevelSlot(EmiIngredient stack, Supplier<EmiIngredient> shown, int x, int y) {
            // The padding nets to zero, so the slot sits exactly at x and y.
            super(stack, x - EmiCanvas.PAD + EmiCanvas.PAD, y - EmiCanvas.PAD + EmiCanvas.PAD);
            this.shown = shown;
        }

        @Override
        public EmiIngredient getStack() {
            return this.shown.get();
        }
    }

    // The experience tank, fed from the chosen level like LevelSlot.
    private static final class LevelTank extends TankWidget {
        private final Supplier<EmiIngredient> shown;

        private LevelTank(EmiIngredient stack, Supplier<EmiIngredient> shown, int x, int y) {
            super(stack, x - EmiCanvas.PAD + EmiCanvas.PAD, y - EmiCanvas.PAD + EmiCanvas.PAD,
                    TANK_WIDTH + EmiCanvas.PAD * 2, TANK_HEIGHT + EmiCanvas.PAD * 2, 1);
            this.shown = shown;
        }

        @Override
        public EmiIngredient getStack() {
            return this.shown.get();
        }
    }

    /** Buttons that step the level down and up, wrapping around at the ends. */
    private static final class LevelSelector extends Widget {
        /**
         * The down button sits at x 39 and the up button at x 74; TOP here is 42 and shadows the
         * outer TOP.
         */
        private static final int DOWN_X = SELECTOR_X + 1;
        private static final int UP_X = SELECTOR_X + SELECTOR_WIDTH - BUTTON_SIZE + 1;
        private static final int TOP = SELECTOR_Y + 1;

        private final Selection selection;

        private LevelSelector(Selection selection) {
            this.selection = selection;
        }

        @Override
        public Bounds getBounds() {
            // Bounds run from the down button across the full 46 pixel width, covering both
            // buttons and the label between them.
            return new Bounds(DOWN_X, TOP, SELECTOR_WIDTH, BUTTON_SIZE);
        }

        @Override
        public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
            Font font = Minecraft.getInstance().font;
            button(graphics, font, DOWN_X, "<", mouseX, mouseY);
            button(graphics, font, UP_X, ">", mouseX, mouseY);
            Component label = Component.translatable("enchantment.level." + this.selection.level());
            // The label is centred on the selector's middle, x 62, and turns the warning color
            // once overenchanted.
            graphics.drawString(font, label,
                    DOWN_X + SELECTOR_WIDTH / 2 - font.width(label) / 2, TOP + 2,
                    this.selection.overenchanted() ? OVERENCHANT_COLOR : TEXT_COLOR, false);
        }

        private static void button(GuiGraphics graphics, Font font, int x, String symbol, int mouseX, int mouseY) {
            graphics.fill(x, TOP, x + BUTTON_SIZE, TOP + BUTTON_SIZE, 0xFF1E2221);
            // The inner face lights up while the pointer is over that button.
            graphics.fill(x + 1, TOP + 1, x + BUTTON_SIZE - 1, TOP + BUTTON_SIZE - 1,
                    inside(x, mouseX, mouseY) ? 0xFF2F6E73 : 0xFF2A3634);
            graphics.drawString(font, symbol, x + BUTTON_SIZE / 2 - font.width(symbol) / 2 + 1,
                    TOP + 2, 0xFFE0F4F2, false);
        }

        private static boolean inside(int x, int mouseX, int mouseY) {
            return mouseX >= x && mouseX < x + BUTTON_SIZE && mouseY >= TOP && mouseY < TOP + BUTTON_SIZE;
        }

        private static boolean onSelector(int mouseX, int mouseY) {
            // Covers the strip from the down button's left edge to the up button's right edge,
            // label included.
            return mouseX >= DOWN_X && mouseX < UP_X + BUTTON_SIZE && mouseY >= TOP && mouseY < TOP + BUTTON_SIZE;
        }

        @Override
        public List<ClientTooltipComponent> getTooltip(int mouseX, int mouseY) {
            if (!onSelector(mouseX, mouseY)) {
                return List.of();
            }
            Component text = Component.translatable("nautec.jei.laser_enchanting.level",
                    Component.translatable("enchantment.level." + this.selection.level()),
                    Component.translatable("enchantment.level." + this.selection.levelCap()));
            return List.of(ClientTooltipComponent.create(text.getVisualOrderText()));
        }

        @Override
        public boolean mouseClicked(int mouseX, int mouseY, int button) {
            // The step is -1 on the down button, +1 on the up button and 0 elsewhere; only a left
            // click with a nonzero step acts.
            int delta = inside(DOWN_X, mouseX, mouseY) ? -1 : inside(UP_X, mouseX, mouseY) ? 1 : 0;
            if (button == 0 && delta != 0) {
                int cap = this.selection.levelCap();
                // The step starts from the clamped level and wraps: with a cap of 7, up from 7
                // goes to 1 and down from 1 goes to 7.
                int next = this.selection.level() + delta;
                if (next > cap) {
                    next = 1;
                } else if (next < 1) {
                    next = cap;
                }
                this.selection.setLevel(next);
                Minecraft.getInstance().getSoundManager()
                        .play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0f));
                // Returning true consumes the click; other clicks return false and stay unhandled
                // here.
                return true;
            }
            return false;
        }
    }
}
