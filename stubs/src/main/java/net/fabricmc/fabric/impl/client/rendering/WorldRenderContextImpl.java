// Stand-in for Fabric API WorldRenderContextImpl: what a world render event hands to its listeners.
package net.fabricmc.fabric.impl.client.rendering;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_9779;

public record WorldRenderContextImpl(class_4587 matrixStack, class_4597 consumers, class_638 world, class_4184 camera, class_9779 tickCounter) implements WorldRenderContext {
}
