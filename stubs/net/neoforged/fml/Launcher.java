// Stand-in for the hosts' part (NeoForge's loader with the game client, Jade's accessors, the input and render loop): starts the mod once and builds client levels.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.briveren.nautec.Nautec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.KnownPack;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

import snownee.jade.api.BlockAccessor;

public final class Launcher {
	// Vanilla's data-driven registries that the mod reads; the mod declares its own.
	private static final List<ResourceKey<?>> DATA_REGISTRIES = new ArrayList<>(List.of(Registries.DENSITY_FUNCTION, Registries.ENCHANTMENT));
	private static List<DataMapType<?, ?>> dataMapTypes;

	private Launcher() {}

	// Loads the mod once per JVM.
	public static LevelBuilder level() {
		if (dataMapTypes == null) {
			// Vanilla's own entries go in first, as the game's bootstrap does.
			List.of(Fluids.EMPTY, Blocks.AIR, Items.AIR);
			ModList.instance = new ModList(Set.of("minecraft", "neoforge", Nautec.MODID, "emi", "jei", "jade"));
			IEventBus bus = new IEventBus();
			ModContainer container = new ModContainer();
			new Nautec(bus, container);
			DATA_REGISTRIES.addAll(bus.post(new DataPackRegistryEvent.NewRegistry()).getKeys());
			// Fluids, blocks and items first, so that blocks can name fluids and items can name blocks.
			Set<Registry<?>> registries = new LinkedHashSet<>(List.of(BuiltInRegistries.FLUID, BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM));
			BuiltInRegistries.REGISTRY.forEach(registries::add);
			registries.forEach(registry -> bus.post(new RegisterEvent(registry)));
			container.configs.forEach(config -> bus.post(new ModConfigEvent.Loading(config)));
			bus.post(new RegisterCapabilitiesEvent());
			dataMapTypes = bus.post(new RegisterDataMapTypesEvent()).getTypes();
			bus.post(new RegisterPayloadHandlersEvent());
			bus.post(new FMLClientSetupEvent());
			bus.post(new RegisterMenuScreensEvent());
		}
		return new LevelBuilder();
	}

	// The engine's mouse handling: the game bus sees a click before the screen does, and may cancel it.
	public static boolean click(Screen screen, double mouseX, double mouseY, int button) {
		// Unlike the game, no ScreenEvent.MouseButtonPressed.Post is posted after the screen
		// handles the click.
		return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button)).isCanceled()
				|| screen.mouseClicked(mouseX, mouseY, button);
	}

	// The engine's frame: the screen draws, then the game bus draws over it.
	public static void render(Screen screen, GuiGraphics graphics, int mouseX, int mouseY) {
		// Unlike the game, no ScreenEvent.Render.Pre is posted first, and the partial tick is
		// always 0.
		screen.render(graphics, mouseX, mouseY, 0);
		NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY));
	}

	// What Jade builds for the block the player looks at.
	public static BlockAccessor blockAccessor(Level level, BlockPos pos) { return new LookedAt(level, pos); }

	private record LookedAt(Level getLevel, BlockPos getPosition) implements BlockAccessor {}

	// A world's data-pack contents: data-driven registry entries, recipes, tags and data maps.
	public static final class LevelBuilder {
		private final Map<ResourceKey<?>, MappedRegistry<?>> dataRegistries = new LinkedHashMap<>();
		private final List<RecipeHolder<?>> recipes = new ArrayList<>();
		private final Map<TagKey<?>, List<Object>> tags = new HashMap<>();
		private final Map<DataMapType<?, ?>, Map<ResourceKey<?>, Object>> dataMaps = new HashMap<>();

		@SuppressWarnings({"unchecked", "rawtypes"})
		private LevelBuilder() { DATA_REGISTRIES.forEach(key -> dataRegistries.put(key, new MappedRegistry(key))); }

		// An entry from a pack the game does not know, such as a world's own data pack.
		public <T> LevelBuilder entry(ResourceKey<T> key, T value) { return entry(key, value, null); }

		@SuppressWarnings("unchecked")
		public <T> LevelBuilder entry(ResourceKey<T> key, T value, KnownPack pack) {
			((MappedRegistry<T>) dataRegistries.get(ResourceKey.createRegistryKey(key.registry()))).register(key, value, new RegistrationInfo(Optional.ofNullable(pack)));
			return this;
		}

		public LevelBuilder recipe(ResourceLocation id, Recipe<?> recipe) {
			recipes.add(new RecipeHolder<>(id, recipe));
			return this;
		}

		@SafeVarargs
		public final <T> LevelBuilder tag(TagKey<T> tag, T... values) {
			tags.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(List.of(values));
			return this;
		}

		public <T, A> LevelBuilder dataMap(DataMapType<T, A> type, ResourceKey<T> key, A value) {
			dataMaps.computeIfAbsent(type, t -> new HashMap<>()).put(key, value);
			return this;
		}

		// Builds the level and makes it the client's, with a fresh player. Tags and data maps replace those of an
		// earlier level, as a data-pack reload does.
		public ClientLevel build() {
			dataRegistries.values().forEach(this::bindTags);
			BuiltInRegistries.REGISTRY.forEach(registry -> bindTags((MappedRegistry<?>) registry));
			dataMapTypes.forEach(this::bindDataMap);
			RecipeManager recipeManager = new RecipeManager();
			recipeManager.replaceRecipes(recipes);
			ClientLevel level = new ClientLevel(Level.OVERWORLD, new RegistryAccess.ImmutableRegistryAccess(List.copyOf(dataRegistries.values())), recipeManager);
			Minecraft minecraft = Minecraft.getInstance();
			minecraft.setScreen(null);
			minecraft.level = level;
			minecraft.player = new LocalPlayer(level);
			return level;
		}

		@SuppressWarnings("unchecked")
		private <T> void bindTags(MappedRegistry<T> registry) {
			Map<TagKey<T>, List<Holder<T>>> bound = new HashMap<>();
			tags.forEach((tag, values) -> {
				if (tag.registry().equals(registry.key())) {
					bound.put((TagKey<T>) tag, values.stream().map(value -> registry.wrapAsHolder((T) value)).toList());
				}
			});
			registry.bindTags(bound);
		}

		@SuppressWarnings("unchecked")
		private <T, A> void bindDataMap(DataMapType<T, A> type) {
			((MappedRegistry<T>) BuiltInRegistries.REGISTRY.get(type.registryKey().location())).bindDataMap(type, (Map<ResourceKey<T>, A>) (Map<?, ?>) dataMaps.getOrDefault(type, Map.of()));
		}
	}
}
