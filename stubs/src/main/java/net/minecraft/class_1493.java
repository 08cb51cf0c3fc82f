// Stand-in for Minecraft 1.21.1 WolfEntity (intermediary class_1493): a tameable animal whose owner is a living entity.
package net.minecraft;

public class class_1493 extends class_1308 implements class_6025 {
    private class_1309 owner;

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    public void method_6170(class_1657 player) {
        this.owner = player;
    }

    @Override
    public class_1309 method_35057() {
        return owner;
    }
}
