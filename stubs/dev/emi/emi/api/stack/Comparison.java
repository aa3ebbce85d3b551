// Stand-in for EMI's Comparison: the two comparisons this mod builds, and the test EMI applies.
package dev.emi.emi.api.stack;

import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Function;

public final class Comparison {
	private final BiPredicate<EmiStack, EmiStack> predicate;

	private Comparison(BiPredicate<EmiStack, EmiStack> predicate) { this.predicate = predicate; }

	public static Comparison compareData(Function<EmiStack, Object> data) {
		return new Comparison((a, b) -> Objects.equals(data.apply(a), data.apply(b)));
	}

	public static Comparison compareComponents() {
		return new Comparison((a, b) -> a.getComponentChanges().equals(b.getComponentChanges()));
	}

	public boolean compare(EmiStack a, EmiStack b) { return predicate.test(a, b); }
}
