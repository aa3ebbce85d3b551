// Stand-in for JEI's ISubtypeInterpreter.
package mezz.jei.api.ingredients.subtypes;

import org.jetbrains.annotations.Nullable;

public interface ISubtypeInterpreter<T> {
	@Nullable
	Object getSubtypeData(T ingredient, UidContext context);

	String getLegacyStringSubtypeInfo(T ingredient, UidContext context);
}
