// Stand-in for Minecraft's MutableComponent: literal text, or text translated from the mod's en_us lang file (read with Gson).
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private static final Map<String, String> LANG = new Gson().fromJson(new InputStreamReader(MutableComponent.class.getResourceAsStream("/assets/nautec/lang/en_us.json")),
			new TypeToken<Map<String, String>>() { }.getType());

	private final Supplier<String> text;

	MutableComponent(Supplier<String> text) { this.text = text; }

	// Styles are not modelled: the stand-in renderer draws plain text.
	public MutableComponent withStyle(ChatFormatting format) { return this; }

	@Override
	public String getString() { return text.get(); }

	// Fills %s and %n$s with the arguments (components as their text); a pattern that does not fit them is shown as it stands.
	static String translate(String key, Object[] args) {
		String pattern = LANG.getOrDefault(key, key);
		try {
			return String.format(pattern, Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
		} catch (IllegalFormatException e) {
			return pattern;
		}
	}
}
