package com.briveren.nautec.content.bacteria;

import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.content.recipes.BacteriaMutationRecipe;
import com.briveren.nautec.data.NTDataMaps;
import com.briveren.nautec.data.maps.BacteriaObtainValue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

// How strains descend from the graftable ones through mutations
public final class BacteriaLineage {
    private BacteriaLineage() {
    }

    // The strains grafting yields (the obtaining data map's values), sorted by id so ties between equally short paths resolve alike
    public static Set<ResourceKey<Bacteria>> graftable() {
        Set<ResourceKey<Bacteria>> roots = new TreeSet<>(Comparator.comparing((ResourceKey<Bacteria> key) -> key.location().toString()));
        for (BacteriaObtainValue value : BuiltInRegistries.BLOCK.getDataMap(NTDataMaps.BACTERIA_OBTAINING).values()) {
            roots.add(value.bacteria());
        }
        return roots;
    }

    // The fewest-step path to every strain mutations reach from the roots, keyed by target; roots get none
    public static Map<ResourceKey<Bacteria>, Path> fastest(List<BacteriaMutationRecipe> mutations, Collection<ResourceKey<Bacteria>> roots) {
        // Breadth first from all roots at once: the first path to reach a strain is a shortest one (earlier roots and
        // recipes win ties), and a reached strain is never entered again, so cycles end.
        Map<ResourceKey<Bacteria>, Path> paths = new LinkedHashMap<>();
        // Roots are marked reached before the search, so a mutation back into a root never gets a
        // path.
        Set<ResourceKey<Bacteria>> reached = new HashSet<>(roots);
        Deque<Path> queue = new ArrayDeque<>();
        roots.forEach(root -> queue.add(new Path(root, List.of())));
        while (!queue.isEmpty()) {
            Path path = queue.poll();
            for (BacteriaMutationRecipe mutation : mutations) {
                if (!mutation.inputBacteria().equals(path.target()) || !reached.add(mutation.resultBacteria())) continue;
                // Steps are copied, so paths branching from one strain never share a list.
                List<BacteriaMutationRecipe> steps = new ArrayList<>(path.steps());
                steps.add(mutation);
                Path next = new Path(mutation.resultBacteria(), steps);
                // Insertion follows the search, so strains with fewer steps come first in the map.
                paths.put(next.target(), next);
                queue.add(next);
            }
        }
        // Strains that no mutation chain reaches from a root are absent.
        return paths;
    }

    // The mutations leading to target, from a root on
    public record Path(ResourceKey<Bacteria> target, List<BacteriaMutationRecipe> steps) {
    }
}
