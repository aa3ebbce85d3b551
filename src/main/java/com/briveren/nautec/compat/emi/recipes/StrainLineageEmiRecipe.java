/*
 * Builds one EMI display per bacteria lineage path rather than per recipe. The id comes from the
 * target strain, the only registered stack is a dish of that strain as the output, and the height
 * grows with the number of mutation steps drawn. addWidgets draws a header line and then one
 * 20-pixel row per step, holding the input strain, the catalyst slot, the arrow, the rounded
 * chance and the result strain.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.bacteria.BacteriaLineage;
import com.briveren.nautec.content.recipes.BacteriaMutationRecipe;

import dev.emi.emi.api.stack.EmiIngredient;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A synthetic per-strain screen: the mutation path as a column of rows, each showing the input
 * strain, the catalyst, the chance and the resulting strain.
 */
public class StrainLineageEmiRecipe extends NTEmiRecipe<BacteriaLineage.Path> {
    private static final ResourceLocation ARROW_SPRITE =
            Nautec.rl("container/bio_reactor/progress_arrow_off");

    /** Most mutation steps shown; longer paths keep only their last steps. */
    public static final int MAX_ROWS = 8;

    /**
     * HEADER is the height taken by the header line, ROW the height of each step row; the X
     * constants place the columns within the 120-pixel width.
     */
    private static final int HEADER = 12;
    private static final int ROW = 20;
    private static final int CATALYST_X = 22;
    private static final int ARROW_X = 44;
    private static final int CHANCE_X = 72;
    private static final int OUTPUT_X = 102;
    private static final int WIDTH = 120;

    public StrainLineageEmiRecipe(BacteriaLineage.Path path) {
        // Height is 12 plus 20 per drawn row, with at least one row: 3 steps give 72, an empty
        // path still gives 32, and 12 steps are capped to 8 rows for 172.
        super(NTEmiPlugin.STRAIN_LINEAGE, id(path), path, WIDTH,
                HEADER + ROW * Math.max(1, rows(path).size()));

        // Nothing is added to inputs; the per-step strains and catalysts appear only as widgets.
        outputs.add(NTEmiStacks.dish(path.target()));

        fit(0, header(path));
    }

    private static Component header(BacteriaLineage.Path path) {
        // Counts every step of the path, not just the drawn rows, so a 12-step path reads 12 while
        // showing 8.
        return Component.translatable("nautec.jei.lineage.header", path.steps().size());
    }

    private static ResourceLocation id(BacteriaLineage.Path path) {
        ResourceLocation target = path.target().location();
        // A target of nautec:foo gives the path "/strain_lineage/nautec/foo" under the nautec
        // namespace, one id per target strain.
        return ResourceLocation.fromNamespaceAndPath("nautec",
                "/strain_lineage/" + target.getNamespace() + "/" + target.getPath());
    }

    /**
     * The steps to draw: past {@link #MAX_ROWS} only the trailing steps of the path are kept.
     */
    private static List<BacteriaMutationRecipe> rows(BacteriaLineage.Path path) {
        List<BacteriaMutationRecipe> steps = path.steps();
        // With 10 steps this returns the view of indices 2 to 9; shorter paths are returned as
        // they are.
        return steps.size() > MAX_ROWS ? steps.subList(steps.size() - MAX_ROWS, steps.size()) : steps;
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int line = EmiCanvas.lineHeight();
        canvas.text(header(recipe), 0, 0, layoutWidth(), EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);

        List<BacteriaMutationRecipe> rows = rows(recipe);
        for (int i = 0; i < rows.size(); i++) {
            BacteriaMutationRecipe step = rows.get(i);
            // Row i starts at 12 + 20 * i, so the first row sits right below the header.
            int y = HEADER + i * ROW;

            canvas.sprite(ARROW_SPRITE, ARROW_X, y + 4, 24, 10);
            canvas.bacteria(step.inputBacteria(), 0, y);
            canvas.bacteria(step.resultBacteria(), OUTPUT_X, y);
            // The one-pixel offsets move the catalyst slot off the row's top-left corner.
            canvas.slot(EmiIngredient.of(step.catalyst()), CATALYST_X + 1, y + 1);
            // Math.round turns a chance of 12.5 into 13 before the percent sign is added.
            canvas.text(Component.literal(Math.round(step.chance()) + "%"),
                    CHANCE_X, y + 5, 30, line, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
        }
    }
}
