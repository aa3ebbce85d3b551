// Stand-in for Minecraft's StructurePiecesBuilder: used only as a type.
package net.minecraft.world.level.levelgen.structure.pieces;

public class StructurePiecesBuilder {
}
