// Stand-in for Minecraft's MutableComponent: literal text, or text translated from the mod's en_us lang file (read with Gson).
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
	private static final Map<String, String> LANG = new Gson().fromJson(new InputStreamReader(MutableComponent.class.getResourceAsStream("/assets/nautec/lang/en_us.json"), StandardCharsets.UTF_8),
			new TypeToken<Map<String, String>>() { }.getType());

	@Nullable
	private final String literal;
	@Nullable
	private final String key;
	private final Object[] args;

	MutableComponent(@Nullable String literal, @Nullable String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	// Styles are not modelled: the stand-in renderer draws plain text.
	public MutableComponent withStyle(ChatFormatting format) { return this; }

	// Fills %s and %n$s with the arguments (components as their text); a pattern that does not fit them is shown as it stands.
	@Override
	public String getString() {
		if (literal != null) {
			return literal;
		}
		String pattern = LANG.getOrDefault(key, key);
		try {
			return String.format(pattern, Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
		} catch (IllegalFormatException e) {
			return pattern;
		}
	}
}
