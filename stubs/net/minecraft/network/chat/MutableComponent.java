// Stand-in for Minecraft's MutableComponent: literal or translated text with a style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
	@Nullable
	private final String literal;
	@Nullable
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(@Nullable String literal, @Nullable String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		style = style.applyFormat(format);
		return this;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	@Override
	public Style getStyle() { return style; }

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(literal != null ? literal : translate());
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	// Fills %s and %n$s with the arguments (components as their text) and turns %% into %;
	// a pattern that does not fit its arguments is shown as it stands.
	private String translate() {
		String pattern = Language.getInstance().getOrDefault(key);
		StringBuilder out = new StringBuilder();
		int next = 0;
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (c != '%') {
				out.append(c);
				continue;
			}
			int end = pattern.indexOf('s', i + 1);
			String spec = end < 0 ? "?" : pattern.substring(i + 1, end);
			if (pattern.startsWith("%%", i)) {
				out.append('%');
				i++;
				continue;
			}
			if (!spec.isEmpty() && !spec.matches("\\d+\\$")) {
				return pattern;
			}
			int index = spec.isEmpty() ? next++ : Integer.parseInt(spec.substring(0, spec.length() - 1)) - 1;
			if (index < 0 || index >= args.length) {
				return pattern;
			}
			out.append(args[index] instanceof Component component ? component.getString() : String.valueOf(args[index]));
			i = end;
		}
		return out.toString();
	}

	@Override
	public String toString() { return getString(); }
}
