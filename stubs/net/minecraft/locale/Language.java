// Stand-in for Minecraft's Language: the mod's en_us lang file, read with Gson from the classpath.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class Language {
	private static Language instance;

	private final Map<String, String> entries;

	private Language(Map<String, String> entries) { this.entries = entries; }

	public static synchronized Language getInstance() {
		if (instance == null) {
			try (InputStream in = Language.class.getResourceAsStream("/assets/nautec/lang/en_us.json")) {
				Map<String, String> read = in == null ? null
						: new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
				instance = new Language(read == null ? Map.of() : read);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return instance;
	}

	public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
