// Stand-in for Minecraft's StructurePiecesBuilder (not served here): used only as a type.
package net.minecraft.world.level.levelgen.structure.pieces;

public class StructurePiecesBuilder {
}
