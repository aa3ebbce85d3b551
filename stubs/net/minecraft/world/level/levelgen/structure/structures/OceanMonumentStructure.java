// Stand-in for Minecraft's OceanMonumentStructure.
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.world.level.levelgen.structure.Structure;

public class OceanMonumentStructure extends Structure {
}
