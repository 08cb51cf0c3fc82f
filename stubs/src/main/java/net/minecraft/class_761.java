// Stand-in for Minecraft 1.21.1 WorldRenderer (intermediary class_761); the world pass itself is in GameRenderer.method_3188.
package net.minecraft;

public class class_761 {
    private final class_310 field_4088;
    private final class_4599 field_20951;
    private int field_4073;

    public class_761(class_310 client, class_4599 bufferBuilders) {
        this.field_4088 = client;
        this.field_20951 = bufferBuilders;
    }

    public void method_3252() {
        ++this.field_4073;
    }
}
