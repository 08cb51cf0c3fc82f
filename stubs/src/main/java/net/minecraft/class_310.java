// Stand-in for Minecraft 1.21.1 MinecraftClient (intermediary class_310): the client singleton holding the world, the player,
// the camera entity, options and the renderers, particle and sound managers. The session sets the world and player.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_1297 field_1719;
    public final class_315 field_1690 = new class_315();
    private final class_1092 bakedModelManager = new class_1092();
    private final class_918 itemRenderer = new class_918(bakedModelManager);
    private final class_4599 bufferBuilders = new class_4599();
    public final class_759 heldItemRenderer = new class_759(itemRenderer);
    public final class_329 field_1705 = new class_329(this);
    public final class_757 field_1773 = new class_757(this, heldItemRenderer, bufferBuilders);
    public final class_761 field_1769 = new class_761(this, bufferBuilders);
    public final class_1144 soundManager = new class_1144();
    private final class_1041 window = new class_1041(854, 480);
    private final class_898 entityRenderDispatcher = new class_898(itemRenderer);
    public class_702 field_1713;
    private class_9779 renderTickCounter = new class_9779.class_9780(0.0F);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Joins a world as the given player, who is also the camera entity. */
    public void joinWorld(class_638 world, class_746 player) {
        this.field_1687 = world;
        this.field_1724 = player;
        this.field_1719 = player;
        this.field_1713 = new class_702(world);
    }

    public class_1297 method_1560() { return field_1719; }
    public class_1041 method_22683() { return window; }
    public class_898 method_1561() { return entityRenderDispatcher; }
    public class_918 method_1480() { return itemRenderer; }
    public class_1092 method_1554() { return bakedModelManager; }
    public class_1144 method_1483() { return soundManager; }
    public class_9779 method_60646() { return renderTickCounter; }

    public boolean method_27022(class_1297 entity) {
        return false;
    }

    /** One client tick: the world, then the renderers, particles and sounds, as the game's client tick does. */
    public void tick() {
        if (field_1687 == null) return;
        field_1773.method_3182();
        field_1769.method_3252();
        field_1687.tick();
        field_1713.method_3057();
        soundManager.method_18670(false);
    }
}
