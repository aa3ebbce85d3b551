// Stand-in for Minecraft's OceanMonumentStructure: the target class of a mixin.
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.world.level.levelgen.structure.Structure;

public class OceanMonumentStructure extends Structure {
}
