// Stand-in for Minecraft 1.21.1 ClientWorld (intermediary class_638): particles go to the client's particle manager.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_310.method_1551().field_1713.method_3056(parameters, x, y, z, velocityX, velocityY, velocityZ);
    }
}
